/*
 * Turns the week turnover response into today's figures on the statistics screen. The `today`
 * child is read as a Bill, and its turnover, order count and two allowances are written into the
 * activity's text fields before the content is shown. Failures go through the base handling first
 * and then to the retry state.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class StatisticsActivity$1 extends DaShopCallback {
    final StatisticsActivity activity;

    StatisticsActivity$1(StatisticsActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        Bill todayTurnover = responseBody.getContentChildAs("today", Bill.class);
        // Amounts pass through `Utils.floatToString` before the unit suffix, while the order count
        // is appended as it is.
        this.activity.mTodayTurnoverTv.setText(Utils.floatToString(todayTurnover.getBusinessAmount()) + "元");
        this.activity.mTodayOrdersNumTv.setText(todayTurnover.getOrderAmount() + "单");
        this.activity.mTodayPlatformAllowanceTv.setText(Utils.floatToString(todayTurnover.getPlatformAllowance()) + "元");
        this.activity.mTodaySupplierAllowanceTv.setText(Utils.floatToString(todayTurnover.getSupplierAllowance()) + "元");
        this.activity.showContent();
    }

    @Override
    public void handleFailure(ResponseBody responseBody) {
        super.handleFailure(responseBody);
        this.activity.showRetry();
    }

    @Override
    protected void onError(RetrofitError error) {
        super.onError(error);
        this.activity.showRetry();
    }
}
