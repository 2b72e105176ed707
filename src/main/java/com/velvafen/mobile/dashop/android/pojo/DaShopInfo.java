/*
 * Serializable profile of one shop: names, address, phones, logo, page links, opening times,
 * broadcast text, status flags and delivery settings. It has no logic; every field has a getter
 * and setter that store or return the value as given. Many int fields carry coded states, and only
 * operateStatus has named values here, OPERATE_STATUS_CLOSE 0 and OPERATE_STATUS_OPEN 1.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;
import java.util.List;

public class DaShopInfo implements Serializable {
    /**
     * Fixed serialization version id; changing it breaks reading of previously serialized copies.
     */
    private static final long serialVersionUID = -8336763379401795428L;
    private String broadcast;
    private String supplierName;
    /**
     * Times are kept as Strings and are not parsed or checked here; operateStartTime/EndTime and
     * the setOperate* pair are separate fields that nothing in this class keeps in sync.
     */
    private String operateStartTime;
    /**
     * Coded int with no constants in this class; stored exactly as set.
     */
    private int shopStatus;
    private String address;
    private int userId;
    private String logoImage;
    private int delivery;
    private String phone;
    /**
     * Compared against the OPERATE_STATUS_* constants declared below.
     */
    private int operateStatus;
    private String operateEndTime;
    /**
     * The setter stores the caller's list reference, not a copy; null until set.
     */
    private List<String> contactPhone;
    private String setOperateStartTime;
    private String setOperateEndTime;
    private String shopUrl;
    private String shopPreviewUrl;
    /*大达配送开关*/
    private int dadaExpress;
    /*商家用户是否被拉黑*/
    private int isBlocked;
    /*抽成拉黑状态接触日期*/
    private String unblockDate;
    /*配送范围*/
    private int deliveryRange;
    /*是否有配送费提成规则*/
    private int hasCommissionRule;

    public String getBroadcast() {
        return broadcast;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getOperateStartTime() {
        return operateStartTime;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public String getAddress() {
        return address;
    }

    public int getUserId() {
        return userId;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getDelivery() {
        return delivery;
    }

    public String getPhone() {
        return phone;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public String getOperateEndTime() {
        return operateEndTime;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setOperateStartTime(String operateStartTime) {
        this.operateStartTime = operateStartTime;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }

    public void setOperateEndTime(String operateEndTime) {
        this.operateEndTime = operateEndTime;
    }

    /**
     * Values for operateStatus; setOperateStatus does not check them, so any int can be stored.
     */
    public static final int OPERATE_STATUS_CLOSE = 0;
    public static final int OPERATE_STATUS_OPEN = 1;

    public List<String> getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(List<String> contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSetOperateStartTime() {
        return setOperateStartTime;
    }

    public void setSetOperateStartTime(String setOperateStartTime) {
        this.setOperateStartTime = setOperateStartTime;
    }

    public String getSetOperateEndTime() {
        return setOperateEndTime;
    }

    public void setSetOperateEndTime(String setOperateEndTime) {
        this.setOperateEndTime = setOperateEndTime;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getShopPreviewUrl() {
        return shopPreviewUrl;
    }

    public void setShopPreviewUrl(String shopPreviewUrl) {
        this.shopPreviewUrl = shopPreviewUrl;
    }

    public int getDadaExpress() {
        return dadaExpress;
    }

    public void setDadaExpress(int dadaExpress) {
        this.dadaExpress = dadaExpress;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    /**
     * isBlocked is an int flag paired with unblockDate below; the two are set independently with
     * no check between them.
     */
    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getUnblockDate() {
        return unblockDate;
    }

    public void setUnblockDate(String unblockDate) {
        this.unblockDate = unblockDate;
    }

    public int getDeliveryRange() {
        return deliveryRange;
    }

    /**
     * deliveryRange is a plain int; its unit is not fixed in this class.
     */
    public void setDeliveryRange(int deliveryRange) {
        this.deliveryRange = deliveryRange;
    }

    public int getHasCommissionRule() {
        return hasCommissionRule;
    }

    /**
     * Stored as given; any int is accepted, not only 0 or 1.
     */
    public void setHasCommissionRule(int hasCommissionRule) {
        this.hasCommissionRule = hasCommissionRule;
    }
}
