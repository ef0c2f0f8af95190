package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the BLE library's BleManager (the library is not served here), over the real
 * android.bluetooth API: it scans with the BluetoothAdapter, connects with BluetoothGatt, turns
 * on the notifications of BleConfig's characteristic and reports it all to the listener.
 */
public class BleManager {
    public static final int REQUEST_ENABLE_BT = 1;
    private static BleManager sInstance;
    private final Context mContext;
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Object mLocker = new Object();
    private final Map<String, BleDevice> mDevices = new HashMap<>();
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    private BleLisenter mListener = new BleLisenter() {
    };
    private boolean mScanning;
    private final Runnable mStopScan = () -> scanLeDevice(false);
    private final BluetoothAdapter.LeScanCallback mScanCallback = (device, rssi, scanRecord) ->
            mListener.onLeScan(getBleDevice(device), rssi, scanRecord);

    private BleManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BleManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BleManager(context);
        }
        return sInstance;
    }

    public boolean isSupportBle() {
        return mAdapter != null && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public void registerBleListener(BleLisenter listener) {
        mListener = listener;
    }

    /** The library binds its BLE service here; this stand-in holds the GATT connections itself. */
    public void startService() {
    }

    public boolean isBleEnable() {
        return mAdapter.isEnabled();
    }

    /** Asks the user to turn Bluetooth on. */
    public void turnOnBlueTooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    /** Starts a scan that stops by itself after BleConfig.SCAN_PERIOD, or stops the running one. */
    public void scanLeDevice(boolean enable) {
        if (enable == mScanning) {
            return;
        }
        mScanning = enable;
        if (enable) {
            mHandler.postDelayed(mStopScan, BleConfig.SCAN_PERIOD);
            mAdapter.startLeScan(mScanCallback);
            mListener.onStart();
        } else {
            mHandler.removeCallbacks(mStopScan);
            mAdapter.stopLeScan(mScanCallback);
            mListener.onStop();
        }
    }

    public Object getLocker() {
        return mLocker;
    }

    public List<BleDevice> getConnectedDevices() {
        List<BleDevice> connected = new ArrayList<>();
        synchronized (mLocker) {
            for (BleDevice device : mDevices.values()) {
                if (device.isConnected()) {
                    connected.add(device);
                }
            }
        }
        return connected;
    }

    /** Connects to a scanned device; without an answer within the connect time-out, 2510. */
    public void connect(BleDevice device) {
        if (mGatts.containsKey(device.getBleAddress())) {
            return;
        }
        BluetoothDevice remote = mAdapter.getRemoteDevice(device.getBleAddress());
        mGatts.put(device.getBleAddress(), remote.connectGatt(mContext, BleConfig.isAutoConnect, mGattCallback));
        mHandler.postAtTime(() -> {
            BluetoothGatt gatt = mGatts.remove(device.getBleAddress());
            if (gatt != null) {
                gatt.close();
            }
            mListener.onConnectException(device, 2510);
        }, device, SystemClock.uptimeMillis() + BleConfig.sConnectTimeOut);
    }

    /** Stops the scan, closes every connection and forgets this manager. */
    public void clear() {
        mListener = new BleLisenter() {
        };
        scanLeDevice(false);
        for (BluetoothGatt gatt : mGatts.values()) {
            gatt.close();
        }
        mGatts.clear();
        mHandler.removeCallbacksAndMessages(null);
        sInstance = null;
    }

    private BleDevice getBleDevice(BluetoothDevice device) {
        synchronized (mLocker) {
            BleDevice bleDevice = mDevices.get(device.getAddress());
            if (bleDevice == null) {
                bleDevice = new BleDevice(device.getName(), device.getAddress());
                mDevices.put(device.getAddress(), bleDevice);
            }
            return bleDevice;
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleDevice device = getBleDevice(gatt.getDevice());
            mHandler.removeCallbacksAndMessages(device);
            boolean wasConnected = device.isConnected();
            device.setConnected(newState == BluetoothProfile.STATE_CONNECTED);
            mListener.onConnectionChanged(device);
            if (device.isConnected()) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mGatts.remove(device.getBleAddress());
                gatt.close();
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    mListener.onConnectException(device, wasConnected ? 2523 : 2521);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mListener.onServicesDiscovered(gatt);
            BluetoothGattService service = gatt.getService(UUID.fromString(BleConfig.sUuidServiceText));
            BluetoothGattCharacteristic characteristic = service == null ? null
                    : service.getCharacteristic(UUID.fromString(BleConfig.sUuidNotifyText));
            if (characteristic != null && gatt.setCharacteristicNotification(characteristic, true)) {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleConfig.sUuidDescriptorText));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mListener.onDescriptorWriter(gatt);
            mListener.onReady(getBleDevice(gatt.getDevice()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mListener.onChanged(characteristic);
        }
    };
}
