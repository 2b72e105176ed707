/*
 * Holds supplier status flags, a status note and a nested Statistic with order and business
 * totals, each field with a getter and a setter. The status and blocked flags are plain ints
 * rather than booleans, and no code here interprets their values.
 */
package com.velvafen.mobile.dashop.android.pojo;

public class SupplierIndex {
    private int operateStatus;
    private int shopStatus;
    private int isBlocked;
    private String statusNote;
    /**
     * Null until setStatistic is called, so code reading getStatistic must allow for null.
     */
    private Statistic statistic;

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getStatusNote() {
        return statusNote;
    }

    public void setStatusNote(String statusNote) {
        this.statusNote = statusNote;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }


    /**
     * Static nested, so it can be built without a SupplierIndex; the order total is an int count,
     * while the business total is a float.
     */
    public static class Statistic {
        private int orderAmount;
        private float businessAmount;

        public int getOrderAmount() {
            return orderAmount;
        }

        public float getBusinessAmount() {
            return businessAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setBusinessAmount(float businessAmount) {
            this.businessAmount = businessAmount;
        }

    }
}
