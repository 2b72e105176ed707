/*
 * Plain serializable record of one bill. Counts are kept as ints, money amounts as floats and
 * dates as strings, each behind a getter and setter with no checks. No field is derived from
 * another, so a figure such as billAmount only reflects what was set.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * Its fields overlap BillDetail, but the two classes share no supertype, so moving data between
 * them means copying field by field.
 */
public class Bill implements Serializable {

    /**
     * Kept fixed so that instances serialized before a compatible change, such as an added field,
     * still deserialize. Changing it makes old serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -9218702026881858822L;
    /**
     * 结算状态
     */
    private int status;
    /**
     * Amount without its own comment; it is stored and returned as given, with no rounding or sign
     * check.
     */
    private float onlinePay;
    /**
     * 转款订单数
     */
    private int cashOrder;
    /**
     * 订单数
     */
    private int orderAmount;
    /**
     * Kept apart from billDate. Neither string is parsed or validated here, so each holds whatever
     * text was set.
     */
    private String date;
    /**
     * 在线支付订单数
     */
    private int onlinePayOrder;
    /**
     * 转款
     */
    private float cash;
    /**
     * 营收
     */
    private float businessAmount;
    /**
     * bill主键
     */
    private int id;
    /**
     * 补贴
     */
    private float allowance;
    /**
     * 账单时间
     */
    private String billDate;

    /**
     * 补贴订单数
     */
    private int allowanceOrder;
    /**
     * 账单金额
     */
    private float billAmount;

    /**
     * 商家补贴
     */
    private float supplierAllowance;

    /**
     * 平台补贴
     */
    private float platformAllowance;

    /**
     * 佣金
     */
    private float commission;

    /**
     * 入账金额
     */
    private float enterAccountAmount;

    /**
     * Returns the raw status int; this class defines no constants for its values.
     */
    public int getStatus() {
        return status;
    }

    public float getOnlinePay() {
        return onlinePay;
    }

    public int getCashOrder() {
        return cashOrder;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getDate() {
        return date;
    }

    public int getOnlinePayOrder() {
        return onlinePayOrder;
    }

    public float getCash() {
        return cash;
    }

    public float getBusinessAmount() {
        return businessAmount;
    }

    public int getId() {
        return id;
    }

    public float getAllowance() {
        return allowance;
    }

    /**
     * Setters assign directly, accepting negative amounts and counts, and null for the String
     * fields.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setOnlinePay(float onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setCashOrder(int cashOrder) {
        this.cashOrder = cashOrder;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOnlinePayOrder(int onlinePayOrder) {
        this.onlinePayOrder = onlinePayOrder;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public void setBusinessAmount(float businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAllowance(float allowance) {
        this.allowance = allowance;
    }

    public int getAllowanceOrder() {
        return allowanceOrder;
    }

    public float getBillAmount() {
        return billAmount;
    }

    public void setAllowanceOrder(int allowanceOrder) {
        this.allowanceOrder = allowanceOrder;
    }

    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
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
}
