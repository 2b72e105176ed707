/*
 * Click listener that passes a tap on the detail row to the holder's `clickLayoutDetail`, which
 * opens the order list for the row's bill date.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

final class MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$2 implements View.OnClickListener {
    final MonthTurnoverSatisticActivity$TurnoverViewHolder target;

    MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$2(MonthTurnoverSatisticActivity$TurnoverViewHolder holder) {
        this.target = holder;
    }

    @Override
    public void onClick(View view) {
        this.target.clickLayoutDetail();
    }
}
