package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One order of the new-order list (getNewOrderList, key "order"). It carries the fields of
 * OrderDetail that the row and the receipt show, plus abnormalInfo, which only the list gives.
 */
public class NewOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    private int orderId;
    private String shopOrderNum;
    private String createTime;
    private String orderTime;
    private String address;
    private String receiver;
    private String phone;
    private String note;
    private List<OrderContent> orderDetail;
    private String packageFee;
    private List<OrderCoupon> orderCouponList;
    private String payMethod;
    private String totalMoney;
    private int isBookingOrder;
    private String expectedDeliveryTime;
    private String abnormalInfo;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getShopOrderNum() {
        return shopOrderNum;
    }

    public void setShopOrderNum(String shopOrderNum) {
        this.shopOrderNum = shopOrderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<OrderContent> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderContent> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public List<OrderCoupon> getOrderCouponList() {
        return orderCouponList;
    }

    public void setOrderCouponList(List<OrderCoupon> orderCouponList) {
        this.orderCouponList = orderCouponList;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getIsBookingOrder() {
        return isBookingOrder;
    }

    public void setIsBookingOrder(int isBookingOrder) {
        this.isBookingOrder = isBookingOrder;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
    }
}
