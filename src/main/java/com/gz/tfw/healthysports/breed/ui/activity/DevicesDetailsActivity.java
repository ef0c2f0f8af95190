/*
 * Shows a device's detail image and price from a BleDeviceData taken from the "params" extra, and
 * passes the same object to SumbitOrderActivity when the buy button is tapped. onCreate finishes
 * at once when no network is available. Otherwise it fills the price and downloads the image named
 * by getGoodsContent through showDetail. mBleDeviceData is shared between onCreate and the click
 * handler.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.bean.BleDeviceData;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.utils.NetworkUtils;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.widget.XLoadingDialog;

import java.io.File;

/**
 * 设备详情
 */
public class DevicesDetailsActivity extends BaseTitleActivity {
    private static final String TAG = "DevicesDetailsActivity";
    @BindView(R.id.iv_big)
    ImageView deviceIV;
    @BindView(R.id.tv_price)
    TextView priceTv;
    BleDeviceData mBleDeviceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return stops the extra from being read and the download from starting after
        // finish().
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
            finish();
            return;
        }
        // A missing extra gives null. The else branch then only shows a toast and the screen stays
        // open without an image or price.
        mBleDeviceData = (BleDeviceData) getIntent().getSerializableExtra("params");
        Log.i(TAG, "mBleDeviceData=" + mBleDeviceData);
        if (mBleDeviceData != null) {
            priceTv.setText(mBleDeviceData.getShopPrice());
            // getGoodsContent is used as the image URL.
            showDetail(mBleDeviceData.getGoodsContent());
        } else {
            ToastUtils.show(this, "传入参数有误！");
        }
    }

    /**
     * Downloads the image file through Glide and decodes it directly, instead of letting Glide
     * size it to the view. The loading dialog is dismissed when the download succeeds or fails.
     */
    private void showDetail(String url) {
        XLoadingDialog.with(this).show();
        Glide.with(this).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // The downloaded file is decoded at full size. decodeFile returns null when the
                // file cannot be decoded, which leaves the image view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                deviceIV.setImageBitmap(bitmap);
                XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                XLoadingDialog.with(DevicesDetailsActivity.this).dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("详情");
    }

    @OnClick(R.id.btn_buy)
    public void onClick(View v) {
        // Only btn_buy is bound to this handler, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.btn_buy:
                Intent intent = new Intent(DevicesDetailsActivity.this, SumbitOrderActivity.class);
                // The object read in onCreate is passed on; it is null when the extra was missing.
                intent.putExtra("params", mBleDeviceData);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
