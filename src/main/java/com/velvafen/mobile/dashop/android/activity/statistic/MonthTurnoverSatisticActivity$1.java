/*
 * Handles the finance bill response for the expandable turnover list. On success it clears the
 * saved expansion state, replaces the adapter's items with the bills and shows the list. On a
 * failed response or a transport error, the base handling runs first and then the retry state is
 * shown.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class MonthTurnoverSatisticActivity$1 extends DaShopCallback {
    final MonthTurnoverSatisticActivity activity;

    MonthTurnoverSatisticActivity$1(MonthTurnoverSatisticActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody responseBody) {
        // Cleared before the new items arrive, because positions saved for the old list would
        // otherwise open the wrong rows.
        MonthTurnoverSatisticActivity.expandedPositions.clear();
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
