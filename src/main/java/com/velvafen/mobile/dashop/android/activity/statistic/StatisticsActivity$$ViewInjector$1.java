/*
 * Click listener that passes taps to the activity's `onClickWatchTurnoverList`, which opens the
 * expandable month turnover screen.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

final class StatisticsActivity$$ViewInjector$1 implements View.OnClickListener {
    final StatisticsActivity target;

    StatisticsActivity$$ViewInjector$1(StatisticsActivity activity) {
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        this.target.onClickWatchTurnoverList();
    }
}
