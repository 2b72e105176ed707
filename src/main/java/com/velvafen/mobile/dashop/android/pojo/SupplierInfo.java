/*
 * Keeps the logged-in supplier's profile in a static cache and as JSON under
 * PreferenceKeys.DA_SUPPLIER_INFO. It follows the same get, put and logout pattern as ShopInfo but
 * does not touch PhoneInfo or HttpInterceptor.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelbeza.commons.tools.Container;

public class SupplierInfo {

    private static SupplierInfo instance;
    private String address;
    private String shopLogo;
    private String supplierName;
    private String realName;
    private int openShop; // 店铺是否审核通过 1、通过 0、未通过

    /**
     * Reads preferences only while the cache is null; empty stored text returns null and is
     * retried on the next call, while a parsed object is reused.
     */
    public static SupplierInfo get() {
        if (instance == null) {
            String json = Container.getPreference().getString(PreferenceKeys.DA_SUPPLIER_INFO, "");
            if (!TextUtils.isEmpty(json))
                instance = JSON.parseObject(json, SupplierInfo.class);
        }
        return instance;
    }

    public static void put(SupplierInfo supplierInfo) {
        instance = supplierInfo;
        Container.getPreference().edit().putString(PreferenceKeys.DA_SUPPLIER_INFO, JSON.toJSONString(supplierInfo)).commit();
    }

    /**
     * Clears only the supplier entry and cache; ShopInfo.logout is separate and does not call
     * this.
     */
    public static void logout() {
        Container.getPreference().edit().remove(PreferenceKeys.DA_SUPPLIER_INFO).commit();
        instance = null;
    }


    public int getOpenShop() {
        return openShop;
    }

    public void setOpenShop(int openShop) {
        this.openShop = openShop;
    }


    /**
     * True only for 1; 0 or any other code counts as not approved, e.g. 2 gives false.
     */
    public boolean hasOpenShop() {
        return openShop == 1;
    }

    public String getAddress() {
        return address;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
