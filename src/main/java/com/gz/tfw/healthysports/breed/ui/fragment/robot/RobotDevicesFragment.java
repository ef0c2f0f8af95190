/*
 * The device list of the robot panel. initData builds a vertical list whose adapter starts empty;
 * tapping a row asks BleManager to connect to that device. Scan results come in through
 * addBleDevices, which skips addresses already listed, and scanStart and scanStop set the state
 * text. The scan button starts a scan through RobotsFragment.
 */
package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleManager;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.fragment.RobotsFragment;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.Collections;

/**
 * The devices tab: the scan button, the scan state and the devices found; a tapped device is
 * connected.
 */
public class RobotDevicesFragment extends RobotBaseFragment {
    @BindView(R.id.tv_scan_state)
    TextView scanStateTv;
    @BindView(R.id.rlv_devices)
    RecyclerView devicesRlv;
    /**
     * Created in initData; every method below assumes initData has already run.
     */
    private XRecyclerViewAdapter<BleDevice> mDevicesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_devices;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mManager = BleManager.getInstance(getActivity());
        devicesRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With null data the list starts empty and fills only through addAll. Each row is a single
        // TextView holding the name, the address and the connection state on three lines.
        mDevicesAdapter = new XRecyclerViewAdapter<BleDevice>(devicesRlv, null, R.layout.item_ble_device) {
            @Override
            protected void bindData(View itemView, BleDevice device, int position) {
                ((TextView) itemView).setText(device.getmBleName() + "\n" + device.getBleAddress()
                        + "\n" + (device.isConnected() ? "已连接" : "未连接"));
            }
        };
        mDevicesAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row shows isConnected as it was at its last bind, so the row text changes only
                // when rows are rebound, for example by notifyBleDevices.
                mManager.connect(mDevicesAdapter.getItem(position));
            }
        });
        devicesRlv.setAdapter(mDevicesAdapter);
    }

    public void scanStart() {
        scanStateTv.setText("正在扫描...");
    }

    public void scanStop() {
        scanStateTv.setText("扫描结束");
    }

    /**
     * Lists a device once: one found again is left where it is.
     */
    public void addBleDevices(BleDevice device) {
        // Devices are matched by address, not by object identity, so a device reported twice under
        // the same address stays as one row.
        for (int i = 0; i < mDevicesAdapter.getItemCount(); i++) {
            if (mDevicesAdapter.getItem(i).getBleAddress().equals(device.getBleAddress())) {
                return;
            }
        }
        // addAll takes a list, so the single device is wrapped in one.
        mDevicesAdapter.addAll(Collections.singletonList(device));
    }

    public void notifyBleDevices() {
        mDevicesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_scan)
    public void onClick(View v) {
        // Builds a RobotsFragment from this fragment's two params and calls startScanBle on it.
        RobotsFragment.newInstance(mParam1, mParam2).startScanBle();
    }
}
