package cn.com.heaton.blelibrary.ble;

/**
 * Stand-in for the BLE library's BleConfig (the library is not served here): the settings that
 * BleManager reads when it scans, connects and turns on notifications.
 */
public class BleConfig {
    /** Passed to connectGatt: connect as soon as the device is in reach. */
    public static boolean isAutoConnect;
    public static long SCAN_PERIOD = 10000;
    static long sConnectTimeOut = 10000;
    static String sUuidServiceText;
    static String sUuidCharacteristicText;
    static String sUuidNotifyText;
    static String sUuidDescriptorText;

    public static void setConnectTimeOut(long connectTimeOut) {
        sConnectTimeOut = connectTimeOut;
    }

    public static void setUuidServiceText(String uuid) {
        sUuidServiceText = uuid;
    }

    /** The characteristic that data is written to. */
    public static void setUuidCharacteristicText(String uuid) {
        sUuidCharacteristicText = uuid;
    }

    public static void setUuidNotifyText(String uuid) {
        sUuidNotifyText = uuid;
    }

    public static void setUuidDescriptorText(String uuid) {
        sUuidDescriptorText = uuid;
    }
}
