/*
 * Holds the full view of one order as a Serializable record. It has the same basic fields as Order
 * plus a note, a package fee, a coupon list, a Transporter object, a timeline list and an
 * isDialable flag. Only getters and setters exist, so values are stored unchanged and nothing is
 * computed, checked or copied.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    /**
     * An explicit UID lets serialized instances still load after compatible field changes;
     * altering it breaks reading data written under the old value.
     */
    private static final long serialVersionUID = -4366872023553596087L;

    private int orderId;
    private String shopOrderNum;
    private String payMethod;
    private String receiver;
    private String address;
    private String totalMoney;
    private String phone;
    private int orderStatus;
    /**
     * The int lives under hasOrderExpress, while the name orderExpress holds a Transporter below.
     * Order uses orderExpress for an int, so values must not be copied between the two classes by
     * field name.
     */
    private int hasOrderExpress;
    private String createTime;
    private String orderTime;
    private String orderNum;
    /**
     * Coordinates default to 0.0 if never set, which cannot be told apart from a real zero.
     */
    private double lat;
    private double lng;
    private int payType;
    private String callback;
    /**
     * Free text, null when absent. The package fee below is also text, so any sum with totalMoney
     * needs both parsed first.
     */
    private String note;
    private String packageFee;
    /**
     * Line items, typed the same as the orderDetail list in Order; null until set.
     */
    private List<OrderContent> orderDetail;
    /**
     * Coupons for the order; null until set, since no default empty list is created.
     */
    private List<OrderCoupon> orderCouponList;
    /**
     * Serializing an OrderDetail whose orderExpress is non-null requires Transporter to be
     * Serializable, otherwise writeObject throws NotSerializableException. The same holds for the
     * OrderTimeline elements below.
     */
    private Transporter orderExpress;
    private List<OrderTimeline> orderTimeline;
    private int shippingMethod;
    private int useSelfExpress;
    private int changeToSelfExpress;
    /**
     * countDown and inStationTime are plain ints, and their setters accept any value, including
     * negatives.
     */
    private int countDown;
    private int inStationTime;
    private int expressId;
    private int isDelayPublish;
    private int isBookingOrder;
    /**
     * Delivery and callable times are plain strings that are parsed nowhere in this class.
     */
    private String expectedDeliveryTime;
    private String expressCallableTime;
    /**
     * Plain int flag; the setter accepts any value, not just 0 or 1.
     */
    private int isDialable;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored Transporter reference, not a copy, so changes made through it affect this
     * order.
     */
    public Transporter getOrderExpress() {
        return orderExpress;
    }

    public void setOrderExpress(Transporter orderExpress) {
        this.orderExpress = orderExpress;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the live list, so callers that modify it change this object's timeline.
     */
    public List<OrderTimeline> getOrderTimeline() {
        return orderTimeline;
    }

    public void setOrderTimeline(List<OrderTimeline> orderTimeline) {
        this.orderTimeline = orderTimeline;
    }

    public List<OrderContent> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setOrderDetail(List<OrderContent> orderDetail) {
        this.orderDetail = orderDetail;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns the live coupon list, which may be null.
     */
    public List<OrderCoupon> getOrderCouponList() {
        return orderCouponList;
    }

    public void setOrderCouponList(List<OrderCoupon> orderCouponList) {
        this.orderCouponList = orderCouponList;
    }

    /**
     * Returns the int flag, which is separate from getOrderExpress and the Transporter it returns.
     */
    public int getHasOrderExpress() {
        return hasOrderExpress;
    }

    public void setHasOrderExpress(int hasOrderExpress) {
        this.hasOrderExpress = hasOrderExpress;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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
     * Returned as stored text; no default such as an empty string or zero is applied.
     */
    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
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

    public int getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(int shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public int getIsDelayPublish() {
        return isDelayPublish;
    }

    public void setIsDelayPublish(int isDelayPublish) {
        this.isDelayPublish = isDelayPublish;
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

    public int getIsDialable() {
        return isDialable;
    }

    public void setIsDialable(int isDialable) {
        this.isDialable = isDialable;
    }
}
