/*
 * Handles the finance bill response for the plain turnover list. On success, the bill children
 * replace the adapter's items and the content is shown. On a failed response or a transport error,
 * the base handling runs first and then the retry state is shown. No row state is reset here,
 * since these rows keep none.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class MonthTurnoverStatisticsActivity$1 extends DaShopCallback {
    final MonthTurnoverStatisticsActivity activity;

    MonthTurnoverStatisticsActivity$1(MonthTurnoverStatisticsActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        List bills = responseBody.getContentChildsAs("bill", Bill.class);
        this.activity.adapter.setItems(bills);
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
