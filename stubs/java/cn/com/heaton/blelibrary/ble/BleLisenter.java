package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Stand-in for the BLE library's BleLisenter (the library is not served here): what BleManager
 * reports; every callback does nothing unless overridden.
 */
public abstract class BleLisenter {
    public void onStart() {
    }

    public void onStop() {
    }

    /** A connection failed (2521), timed out (2510) or was lost (2523). */
    public void onConnectException(BleDevice device, int errorCode) {
    }

    public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
    }

    public void onConnectionChanged(BleDevice device) {
    }

    public void onServicesDiscovered(BluetoothGatt gatt) {
    }

    public void onReady(BleDevice device) {
    }

    public void onChanged(BluetoothGattCharacteristic characteristic) {
    }

    public void onRead(BleDevice device) {
    }

    public void onDescriptorWriter(BluetoothGatt gatt) {
    }

    public void onWrite(BluetoothGatt gatt) {
    }
}
