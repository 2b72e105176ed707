/*
 * Serializable record with nearly the same fields as Bill, minus billDate and billAmount and plus
 * deliveryFee. It has its own serialVersionUID and no shared supertype. Every member is a plain
 * getter or setter, so values come back exactly as set.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class BillDetail implements Serializable {

    /**
     * Differs from Bill's value. Keep it fixed so that BillDetail instances serialized earlier
     * still load after compatible changes.
     */
    private static final long serialVersionUID = -9158373623156725694L;

    /**
     * Amount without its own comment, kept as given with no rounding.
     */
    private float onlinePay;
    /**
     * Int count. Like cashOrder and onlinePayOrder below, it has no range check and stays 0 when
     * never set.
     */
    private int allowanceOrder;

    /**
     * 平台补贴费
     */
    private float platformAllowance;

    /**
     * 结算状态
     */
    private int status;

    /**
     * 补贴金额
     */
    private float allowance;

    /**
     * Float amount, stored unchanged; it defaults to 0.0 when never set.
     */
    private float businessAmount;

    private int cashOrder;

    /**
     * billId
     */
    private int id;

    private int onlinePayOrder;

    /**
     * 订单数
     */
    private int orderAmount;

    /**
     * 转款金额
     */
    private float cash;

    /**
     * 配送费
     */
    private float deliveryFee;

    /**
     * 商家补贴费
     */
    private float supplierAllowance;

    /**
     * 佣金
     */
    private float commission;

    /**
     * 入账金额
     */
    private float enterAccountAmount;

    /**
     * Plain text that nothing here parses; it stays null until setDate is called.
     */
    private String date;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getCashOrder() {
        return cashOrder;
    }

    public int getOnlinePayOrder() {
        return onlinePayOrder;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getDate() {
        return date;
    }

    public float getOnlinePay() {
        return onlinePay;
    }

    public float getAllowance() {
        return allowance;
    }

    public float getBusinessAmount() {
        return businessAmount;
    }

    /**
     * Setters assign directly, so negative amounts or counts pass through unchanged.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCashOrder(int cashOrder) {
        this.cashOrder = cashOrder;
    }

    public void setOnlinePayOrder(int onlinePayOrder) {
        this.onlinePayOrder = onlinePayOrder;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOnlinePay(float onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setAllowance(float allowance) {
        this.allowance = allowance;
    }

    public void setBusinessAmount(float businessAmount) {
        this.businessAmount = businessAmount;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public int getAllowanceOrder() {
        return allowanceOrder;
    }

    public void setAllowanceOrder(int allowanceOrder) {
        this.allowanceOrder = allowanceOrder;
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

    public float getEnterAccountAmount() {
        return enterAccountAmount;
    }

    public void setEnterAccountAmount(float enterAccountAmount) {
        this.enterAccountAmount = enterAccountAmount;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
