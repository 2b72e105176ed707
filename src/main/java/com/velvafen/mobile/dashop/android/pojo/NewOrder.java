package com.velvafen.mobile.dashop.android.pojo;

/**
 * One order of the new-order list (getNewOrderList, key "order"): the fields of OrderDetail that
 * the row and the receipt show, plus abnormalInfo, which only the list gives.
 */
public class NewOrder extends OrderDetail {
    private static final long serialVersionUID = 1L;
    private String abnormalInfo;

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
    }
}
