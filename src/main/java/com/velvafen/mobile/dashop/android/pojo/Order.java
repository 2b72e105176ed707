/*
 * Holds one order as a plain Serializable record: identifiers, buyer contact and location,
 * payment, status and delivery settings, and its line items as a list of OrderContent. There is no
 * logic beyond getters and setters, so every value is stored exactly as supplied and nothing is
 * checked or converted.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    /**
     * A fixed UID keeps serialized Order instances readable after compatible field changes.
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6238299599449084977L;
    private int orderId;
    private String shopOrderNum;
    private String payMethod;
    private String receiver;
    private String address;
    /**
     * The money amount is kept as text, not as a number, so any arithmetic must parse it first;
     * this class does no parsing or formatting.
     */
    private String totalMoney;
    private String phone;
    /**
     * Raw int code; this class defines no named values for it, and the setter accepts any int.
     */
    private int orderStatus;
    /**
     * Here orderExpress is an int, whereas OrderDetail uses the same name for a Transporter object
     * and keeps an int under hasOrderExpress. Code moving values between the two classes must not
     * map them by name alone.
     */
    private int orderExpress;
    /**
     * Times are kept as strings in whatever form they arrive; nothing here parses them.
     */
    private String createTime;
    private String orderTime;
    private String orderNum;
    /**
     * Coordinates default to 0.0 when never set, which cannot be told apart from a real 0.0 value.
     */
    private double lat;
    private double lng;
    private int payType;
    private String callback;
    /**
     * This field is null until setOrderDetail is called. Serializing an Order also serializes this
     * list, so both the List implementation and each element must be Serializable.
     */
    private List<OrderContent> orderDetail;
    private int shippingMethod;
    private int useSelfExpress;
    private int changeToSelfExpress;
    private int expressId;
    private int countDown;
    private int inStationTime;
    /**
     * Flag-style int fields like this one and isBookingOrder start at 0, and the setters do not
     * limit them to 0 or 1.
     */
    private int isDelayPublish;
    private String abnormalInfo;
    private int isBookingOrder;
    private String expectedDeliveryTime;
    private String expressCallableTime;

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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderExpress() {
        return orderExpress;
    }

    public void setOrderExpress(int orderExpress) {
        this.orderExpress = orderExpress;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this Order.
     */
    public List<OrderContent> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes the caller makes to that list
     * are visible here.
     */
    public void setOrderDetail(List<OrderContent> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public int getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(int shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public int getUseSelfExpress() {
        return useSelfExpress;
    }

    public void setUseSelfExpress(int useSelfExpress) {
        this.useSelfExpress = useSelfExpress;
    }

    public int getChangeToSelfExpress() {
        return changeToSelfExpress;
    }

    public void setChangeToSelfExpress(int changeToSelfExpress) {
        this.changeToSelfExpress = changeToSelfExpress;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getInStationTime() {
        return inStationTime;
    }

    public void setInStationTime(int inStationTime) {
        this.inStationTime = inStationTime;
    }

    public int getIsDelayPublish() {
        return isDelayPublish;
    }

    public void setIsDelayPublish(int isDelayPublish) {
        this.isDelayPublish = isDelayPublish;
    }

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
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

    public String getExpressCallableTime() {
        return expressCallableTime;
    }

    public void setExpressCallableTime(String expressCallableTime) {
        this.expressCallableTime = expressCallableTime;
    }
}
