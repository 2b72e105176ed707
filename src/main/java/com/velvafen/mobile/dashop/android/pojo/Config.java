/*
 * Holds two check intervals, for new orders and for abnormal orders, as plain int fields; their
 * unit is not set here and both stay 0 until set.
 */
package com.velvafen.mobile.dashop.android.pojo;

public class Config {
    private int checkNewOrderInterval;
    private int checkAbnormalOrderInterval;

    public int getCheckNewOrderInterval() {
        return checkNewOrderInterval;
    }

    public void setCheckNewOrderInterval(int checkNewOrderInterval) {
        this.checkNewOrderInterval = checkNewOrderInterval;
    }

    public int getCheckAbnormalOrderInterval() {
        return checkAbnormalOrderInterval;
    }

    public void setCheckAbnormalOrderInterval(int checkAbnormalOrderInterval) {
        this.checkAbnormalOrderInterval = checkAbnormalOrderInterval;
    }
}
