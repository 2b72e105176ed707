/*
 * Click listener that passes taps to the activity's `onClickWatchAllowanceList`, which opens the
 * month allowance statistics screen.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

final class StatisticsActivity$$ViewInjector$2 implements View.OnClickListener {
    final StatisticsActivity target;

    StatisticsActivity$$ViewInjector$2(StatisticsActivity activity) {
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        this.target.onClickWatchAllowanceList();
    }
}
