/*
 * Hosts three robot tabs (devices, control, speech) as child fragments switched by a radio group,
 * and sets up the BLE manager that feeds them. initData sets the BLE config, builds the tab map
 * keyed by radio button id, shows the left tab, hooks up the radio group, and then asks for
 * Bluetooth permissions. On grant the manager is obtained and mListener registered. Listener
 * callbacks post scan results and connection changes to the devices and control tabs on the UI
 * thread, so the map must be filled before the listener is registered. onStop stops scanning, and
 * onDestroy clears the map, resets the shared instance and releases the manager.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.com.heaton.blelibrary.ble.BleConfig;
import cn.com.heaton.blelibrary.ble.BleDevice;
import cn.com.heaton.blelibrary.ble.BleLisenter;
import cn.com.heaton.blelibrary.ble.BleManager;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotBaseFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotControlFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotDevicesFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotSpeechFragment;
import com.gz.tfw.healthysports.utils.BleUtils;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.utils.permission.XPermission;

import java.util.HashMap;

public class RobotsFragment extends RobotBaseFragment {
    private static final String TAG = "RobotsFragment";
    /**
     * Tabs keyed by radio button id; the listener casts entries by key, so each key must keep its
     * tab type.
     */
    private HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();
    /**
     * Holds what switchFragment returned last and is passed back as the tab to switch away from.
     */
    private Fragment currentFragment;
    @BindView(R.id.rg_robot)
    RadioGroup mRobotRadioGroup;
    /**
     * Permissions asked for before each scan in startScanBle, separate from those asked for in
     * initData.
     */
    private String[] blePermissions = new String[]{Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * One shared instance until it is destroyed: later newInstance calls return it unchanged and
     * ignore their arguments.
     */
    static RobotsFragment fragment;
    public static RobotsFragment newInstance(String param1, String param2) {
        if (fragment == null) {
            fragment = new RobotsFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the arguments stored by newInstance into the base class fields; a fragment built
        // without arguments skips this.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        // Order matters: initDefaultFragment reads the map that initFragment fills, and the
        // listener callbacks read the same map.
        initBle();
        initFragment();
        initDefaultFragment();
        initRadio();

        // On denial nothing is done, so no manager is obtained here and no listener is registered.
        XPermission.requestPermissions(getActivity(), 100, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                bleManager();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * The left tab is shown first, replacing any tab restored with this fragment, through its child
     * fragment manager.
     */
    private void initDefaultFragment() {
        currentFragment = mFragmentMaps.get(R.id.rb_left);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_robot_content, currentFragment);
        transaction.commit();
    }

    private void initFragment() {
        mFragmentMaps.put(R.id.rb_left, new RobotDevicesFragment());
        mFragmentMaps.put(R.id.rb_center, new RobotControlFragment());
        mFragmentMaps.put(R.id.rb_right, new RobotSpeechFragment());
    }

    private void initRadio() {
        mRobotRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is looked up in the map; an id missing from it would pass null as
                // the new tab.
                currentFragment = switchFragment(currentFragment, mFragmentMaps.get(checkedId), R.id.rl_robot_content);
            }
        });
    }

    /**
     * 初始化蓝牙配置
     */
    private void initBle() {
        //若为true则为自动连接
        BleConfig.isAutoConnect = true;
        //设置蓝牙扫描最长时间
        BleConfig.SCAN_PERIOD = 10000;
        //设置连接超时时间
        BleConfig.setConnectTimeOut(10000);

        //数据交互的service的uuid
        BleConfig.setUuidServiceText("0000fff0-0000-1000-8000-00805f9b34fb");
        //往设备写数据的uuid
        BleConfig.setUuidCharacteristicText("0000fff6-0000-1000-8000-00805f9b34fb");
        //接收设备回调的uuid
        BleConfig.setUuidNotifyText("0000fff6-0000-1000-8000-00805f9b34fb");
        // All UUIDs and timeouts are set through static BleConfig calls before the manager is
        // obtained in bleManager.
        BleConfig.setUuidDescriptorText("00002901-0000-1000-8000-00805f9b34fb");

    }
    /**
     * 蓝牙管理初始化
     */
    private void bleManager() {
        mManager = BleManager.getInstance(getActivity());
        Log.i(TAG, "mManager=" + mManager);
        // Without BLE support a toast is shown and no listener is registered, so no scan or
        // connection callbacks reach the tabs.
        if (!mManager.isSupportBle()) {
            ToastUtils.show(getActivity(), "该设备不支持低功耗蓝牙");
            return;
        }
        //注册蓝牙状态变化监听器
        mManager.registerBleListener(mListener);
    }
    /**
     * 扫描蓝牙
     */
    public void startScanBle() {
        // Does nothing until the manager exists. If Bluetooth is off it only asks to turn it on
        // and does not scan, so the caller must call again; otherwise it asks for blePermissions
        // and scans on grant.
        if (mManager != null) {
            mManager.startService();
            if (!mManager.isBleEnable()) {
                mManager.turnOnBlueTooth(getActivity());
            } else {
                XPermission.requestPermissions(getActivity(), 1, blePermissions, new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        mManager.scanLeDevice(true);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.show(getActivity(), "没有蓝牙权限");
                    }
                });
            }
        }
    }

    /**
     * Library callbacks; those that touch views or toasts post their work to the UI thread through
     * getActivity().
     */
    private BleLisenter mListener = new BleLisenter() {
        @Override
        public void onStart() {
            // Scan start and stop are forwarded to the devices tab so it can show the scanning
            // state.
            super.onStart();
            ((RobotDevicesFragment)mFragmentMaps.get(R.id.rb_left)).scanStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            ((RobotDevicesFragment)mFragmentMaps.get(R.id.rb_left)).scanStop();
        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            super.onConnectException(device, errorCode);
            // Each known error code gets its own toast; any other code is shown as a number.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "errorCode: " + errorCode + "--------蓝牙名称：" + device.getmBleName());
                    //根据错误类型自行处理
                    if (errorCode == 2521) {
                        Toast.makeText(getActivity(), "连接失败", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 2522) {
                        Toast.makeText(getActivity(), "连接状态异常", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 2523) {
                        Toast.makeText(getActivity(), "连接断开或者信号弱", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 2510) {
                        Toast.makeText(getActivity(), "连接超时", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "连接错误，错误码：" + errorCode, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * 扫描到蓝牙设备时回调
         */
        @Override
        public void onLeScan(final BleDevice device, int rssi, byte[] scanRecord) {
            Log.i(TAG, "ble getBleAddress=" + device.getBleAddress());
            // The lock is held only while posting; the runnable runs later on the UI thread,
            // outside it.
            synchronized (mManager.getLocker()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //把扫描到的设备加入设备列表
                        ((RobotDevicesFragment)mFragmentMaps.get(R.id.rb_left)).addBleDevices(device);
                    }
                });
            }
        }

        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.i(TAG, "连接状态发生变化onConnectionChanged=" + device);
            // A connection change refreshes both the device list and the control tab's connection
            // state.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((RobotDevicesFragment)mFragmentMaps.get(R.id.rb_left)).notifyBleDevices();
                    ((RobotControlFragment)mFragmentMaps.get(R.id.rb_center)).connectState();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt) {
            super.onServicesDiscovered(gatt);
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
        }

        /**
         * 蓝牙返回的数据在此回调，以十六进制提示出来
         *
         * @param characteristic
         */
        @Override
        public void onChanged(final BluetoothGattCharacteristic characteristic) {
            // The raw characteristic value is hex-encoded and shown as a toast.
            String data = BleUtils.bytesToHexString(characteristic.getValue());
            Log.i(TAG, "onChanged data=" + data);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(getActivity(),data+"");
                }
            });

        }

        /**
         * 返回 read 回来的数据
         *
         * @param device
         */
        @Override
        public void onRead(BleDevice device) {
            super.onRead(device);
        }

        @Override
        public void onDescriptorWriter(BluetoothGatt gatt) {
            super.onDescriptorWriter(gatt);
        }


        /**
         * 数据是否成功发送
         */
        @Override
        public void onWrite(BluetoothGatt gatt) {

        }
    };

    @Override
    public void onStop() {
        super.onStop();
        if (mManager != null) {
            // Leaving the screen stops scanning; a new scan needs another startScanBle call.
            mManager.scanLeDevice(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragmentMaps.clear();
        // Clearing the shared instance lets the next newInstance build a fresh fragment with new
        // arguments.
        fragment = null;
        if (mManager != null) {
            // Releases the manager and drops the reference, so later null checks skip it.
            mManager.clear();
            mManager = null;
        }
    }
}
