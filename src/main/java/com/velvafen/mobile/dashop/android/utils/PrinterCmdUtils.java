/*
 * Builds ESC/POS bytes: ESC a 0 or 1 for left or centre alignment, and a run of LF bytes that
 * feeds that many lines.
 */
package com.velvafen.mobile.dashop.android.utils;

public class PrinterCmdUtils {

    public static byte[] feedLines(int numberOfLinesToFeed) {
        byte[] feeding = new byte[numberOfLinesToFeed];
        for (int i = 0; i < numberOfLinesToFeed; i++) {
            feeding[i] = (byte) 0x0A;
        }
        return feeding;
    }

    public static byte[] alignLeftCommand() {
        return new byte[]{0x1B, 0x61, 0x00};
    }

    public static byte[] alignCenterCommand() {
        return new byte[]{0x1B, 0x61, 0x01};
    }
}
