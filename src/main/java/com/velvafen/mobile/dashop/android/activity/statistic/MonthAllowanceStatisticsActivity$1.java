/*
 * Handles the monthly bill request. On success it replaces the adapter's rows with the response's
 * bill list and shows content. On failure or a network error it runs the base handling and then
 * shows the retry state.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class MonthAllowanceStatisticsActivity$1 extends DaShopCallback {
        final MonthAllowanceStatisticsActivity activity;

        MonthAllowanceStatisticsActivity$1(MonthAllowanceStatisticsActivity activity, Activity context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onOk(ResponseBody response) {
            // The whole list is replaced rather than appended, so a retry after a failure starts
            // from a fresh set of rows.
            List bills = response.getContentChildsAs("bill", Bill.class);
            this.activity.adapter.setItems(bills);
            this.activity.showContent();
        }
        @Override
        public void handleFailure(ResponseBody response) {
            super.handleFailure(response);
            this.activity.showRetry();
        }
        @Override
        protected void onError(RetrofitError error) {
            super.onError(error);
            this.activity.showRetry();
        }
    }
