package com.gz.tfw.healthysports.breed.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.bean.BleDeviceData;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;

/**
 * The order page of the BleDeviceData that came under "params".
 */
public class SumbitOrderActivity extends BaseTitleActivity {
    @BindView(R.id.tv_price)
    TextView priceTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sumbit_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("提交订单");
        BleDeviceData bleDeviceData = (BleDeviceData) getIntent().getSerializableExtra("params");
        // The detail page forwards what it got, null included.
        if (bleDeviceData != null) {
            priceTv.setText(bleDeviceData.getShopPrice());
        }
    }
}
