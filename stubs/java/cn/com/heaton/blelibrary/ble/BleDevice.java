package cn.com.heaton.blelibrary.ble;

/**
 * Stand-in for the BLE library's BleDevice (the library is not served here): a device found by
 * a scan, one object per address, whose connection state BleManager keeps.
 */
public class BleDevice {
    private final String mBleName;
    private final String mBleAddress;
    private boolean mConnected;

    BleDevice(String name, String address) {
        mBleName = name;
        mBleAddress = address;
    }

    public String getmBleName() {
        return mBleName;
    }

    public String getBleAddress() {
        return mBleAddress;
    }

    public boolean isConnected() {
        return mConnected;
    }

    void setConnected(boolean connected) {
        mConnected = connected;
    }
}
