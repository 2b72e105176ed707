/*
 * Serializable record of one order within a bill. It holds float amounts plus an int id and a
 * String number, with plain accessors and no derived values.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class BillOrder implements Serializable {

    /**
     * Keep fixed so that BillOrder data serialized earlier still deserializes after compatible
     * changes.
     */
    private static final long serialVersionUID = -5815596325259165001L;

    /**
     * Amounts are stored as given; no sum or total is computed from them here.
     */
    private float deliveryFee;
    private float onlinePay;
    private float allowance;

    /**
     * 商家补贴费
     */
    private float supplierAllowance;

    /**
     * 平台补贴费
     */
    private float platformAllowance;

    /**
     * 佣金
     */
    private float commission;

    /**
     * 订单id
     */
    private int orderId;
    /**
     * 订单号
     */
    private String orderNum;

    /**
     * orderId defaults to 0 and orderNum to null until set. Nothing in this class keeps the two
     * consistent.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public float getOnlinePay() {
        return onlinePay;
    }

    public float getAllowance() {
        return allowance;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOnlinePay(float onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setAllowance(float allowance) {
        this.allowance = allowance;
    }

    public float getSupplierAllowance() {
        return supplierAllowance;
    }

    public void setSupplierAllowance(float supplierAllowance) {
        this.supplierAllowance = supplierAllowance;
    }

    public float getPlatformAllowance() {
        return platformAllowance;
    }

    public void setPlatformAllowance(float platformAllowance) {
        this.platformAllowance = platformAllowance;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
