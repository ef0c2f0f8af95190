package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import android.widget.TextView;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleManager;

import com.gz.tfw.healthysports.breed.R;

/**
 * The control tab: whether a robot is connected.
 */
public class RobotControlFragment extends RobotBaseFragment {
    @BindView(R.id.tv_connect_state)
    TextView connectStateTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_control;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mManager = BleManager.getInstance(getActivity());
        connectState();
    }

    /**
     * Shows whether a device is connected. Before the view exists there is nothing to show:
     * initData shows the state then.
     */
    public void connectState() {
        if (connectStateTv != null) {
            connectStateTv.setText(mManager.getConnectedDevices().isEmpty() ? "未连接" : "已连接");
        }
    }
}
