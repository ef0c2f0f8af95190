package com.gz.tfw.healthysports.utils;

public class BleUtils {
    /**
     * Two lower-case hex digits a byte, e.g. {0x0a, (byte) 0xff} gives "0aff"; null gives null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
