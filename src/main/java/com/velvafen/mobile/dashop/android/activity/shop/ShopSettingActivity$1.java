/*
 * Receives the result of the shop-info request started by loadShopInfo and moves the activity into
 * its content or retry state.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.DaShopInfo;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class ShopSettingActivity$1 extends DaShopCallback {
    final ShopSettingActivity activity;

    ShopSettingActivity$1(ShopSettingActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        // The shop record is read from the "supplier" child of the response, then bound to the
        // views before the loading state is replaced by content.
        this.activity.shopInfo = responseBody.getContentChildAs("supplier", DaShopInfo.class);
        this.activity.bindShopInfo();
        this.activity.showContent();
    }

    @Override
    public void handleFailure(ResponseBody responseBody) {
        super.handleFailure(responseBody);
        // A failed reload keeps the content visible when an earlier load filled shopInfo, and only
        // a failed first load shows retry.
        if (this.activity.shopInfo == null) {
            this.activity.showRetry();
        } else {
            this.activity.showContent();
        }
    }

    @Override
    protected void onError(RetrofitError retrofitError) {
        super.onError(retrofitError);
        // A transport error shows retry even when data was loaded earlier.
        this.activity.showRetry();
    }
}
