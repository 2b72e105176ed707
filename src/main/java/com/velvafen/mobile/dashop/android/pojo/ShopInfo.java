/*
 * Holds the logged-in shop's profile and verification state, and keeps one process-wide copy both
 * in a static cache and as JSON in preferences under PreferenceKeys.SHOP_INFO. put() fills the
 * cache, passes the city id to PhoneInfo and the shop id to HttpInterceptor, then persists the
 * JSON. get() restores the cache from preferences on demand, logout() clears both copies, and
 * isLogin() looks only at the cache. The instance fields are plain bean properties whose getter
 * and setter names give the JSON keys.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;

public class ShopInfo {


    /**
     * Codes for the status field; this class only uses STATUS_NEED_VERIFY as the default, and
     * callers compare against the others.
     */
    public final static int STATUS_NEED_VERIFY = 0;
    public final static int STATUS_VERIFYING = 1;
    public final static int STATUS_VERIFIED = 2;
    public final static int STATUS_RE_VERIFY = 3;
    public final static int STATUS_IN_BLACK_LIST = 4;

    /**
     * Shared snapshot, null until get() finds stored JSON or put() supplies an object, and set
     * back to null by logout().
     */
    private static ShopInfo instance;
    private int id;
    private int category;
    private int city_id;
    private int area_id;
    private int block_id;
    private int province_id;
    private int head_supplier_id;
    private int source_id;
    private int country_id;
    private String phone;
    private String address;
    private String name;
    private String pinyin;
    private String short_pinyin;
    private String username;
    private String confirm_status;
    private String create_time;
    private String update_time;
    private double lng;
    private double lat;
    private double basePrice;
    /**
     * Starts at STATUS_NEED_VERIFY, so an object made by the default constructor, or parsed from
     * JSON that lacks a status key, reports that it needs verification.
     */
    private int status = STATUS_NEED_VERIFY;
    private String verifyInfo;
    private int is_setting_weight;
    private int cargoType;

    private int vf_count;// 审核成功次数
    private int is_station;// 是否是调度站
    private int is_catering;// 是否是餐饮 0否；1是
    private int name_verify_status; // 店铺名称审核状态
    private int identity_verify_status; // 法人身份证审核状态
    private String name_verify_info; //  店铺名称审核说明
    private String identity_verify_info; // 法人身份证审核说明

    /**
     * While the cache is null, each call reads the stored JSON; a missing or empty entry returns
     * null, and the next call tries again. Once parsed, the same object is returned without
     * rereading, so later changes to the stored entry go unseen until logout() clears the cache.
     * Loading here sets neither PhoneInfo.cityId nor the HttpInterceptor user id; only put() does.
     */
    public static ShopInfo get() {
        if (instance == null) {
            String json = Container.getPreference().getString(PreferenceKeys.SHOP_INFO, "");
            DevUtil.d("zf", json);
            if (!TextUtils.isEmpty(json))
                instance = JSON.parseObject(json, ShopInfo.class);
        }
        return instance;
    }

    /**
     * The argument must be non-null, since its city id and id are read right after it is cached.
     * The steps run in this order: cache, city id to PhoneInfo, user id to HttpInterceptor, then
     * the stored JSON that lets get() restore the shop in a later process.
     */
    public static void put(ShopInfo shopInfo) {
        instance = shopInfo;
        PhoneInfo.cityId = shopInfo.getCity_id();
        HttpInterceptor.setUserId(shopInfo.getId());
        // Keys come from the getter names, e.g. getCity_id writes city_id, which parseObject in
        // get() maps back through setCity_id.
        Container.getPreference().edit().putString(PreferenceKeys.SHOP_INFO, JSON.toJSONString(shopInfo)).commit();
    }

    /**
     * Sets the HttpInterceptor user id to 0 and removes the shop JSON and the default address in
     * two separate commits. It then drops the cache, so get() returns null and isLogin() returns
     * false. The SupplierInfo entry is left alone and needs its own logout().
     */
    public static void logout() {
        HttpInterceptor.setUserId(0);
        Container.getPreference().edit().remove(PreferenceKeys.SHOP_INFO).commit();
        Container.getPreference().edit().remove(PreferenceKeys.DEFAULT_ADDRESS).commit();
        instance = null;
    }

    /**
     * Reads only the cache and never the preferences, so in a fresh process this stays false until
     * get() or put() has run, even when shop JSON is stored.
     */
    public static boolean isLogin() {
        return instance != null;
    }


    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getHead_supplier_id() {
        return head_supplier_id;
    }

    public void setHead_supplier_id(int head_supplier_id) {
        this.head_supplier_id = head_supplier_id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(String confirm_status) {
        this.confirm_status = confirm_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShort_pinyin() {
        return short_pinyin;
    }

    public void setShort_pinyin(String short_pinyin) {
        this.short_pinyin = short_pinyin;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public int getIs_setting_weight() {
        return is_setting_weight;
    }

    public void setIs_setting_weight(int is_setting_weight) {
        this.is_setting_weight = is_setting_weight;
    }

    public int getCargoType() {
        return cargoType;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public int getVf_count() {
        return vf_count;
    }

    public void setVf_count(int vf_count) {
        this.vf_count = vf_count;
    }

    public int getIs_station() {
        return is_station;
    }

    public void setIs_station(int is_station) {
        this.is_station = is_station;
    }

    public int getIs_catering() {
        return is_catering;
    }

    public void setIs_catering(int is_catering) {
        this.is_catering = is_catering;
    }

    public int getName_verify_status() {
        return name_verify_status;
    }

    public void setName_verify_status(int name_verify_status) {
        this.name_verify_status = name_verify_status;
    }

    public int getIdentity_verify_status() {
        return identity_verify_status;
    }

    public void setIdentity_verify_status(int identity_verify_status) {
        this.identity_verify_status = identity_verify_status;
    }

    public String getName_verify_info() {
        return name_verify_info;
    }

    public void setName_verify_info(String name_verify_info) {
        this.name_verify_info = name_verify_info;
    }

    public String getIdentity_verify_info() {
        return identity_verify_info;
    }

    public void setIdentity_verify_info(String identity_verify_info) {
        this.identity_verify_info = identity_verify_info;
    }
}
