/*
 * Click listener that passes a tap on the summary row to the holder's `clickStatisticLayout`,
 * which toggles that row's detail section.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

final class MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$1 implements View.OnClickListener {
    final MonthTurnoverSatisticActivity$TurnoverViewHolder target;

    MonthTurnoverSatisticActivity$TurnoverViewHolder$$ViewInjector$1(MonthTurnoverSatisticActivity$TurnoverViewHolder holder) {
        this.target = holder;
    }

    @Override
    public void onClick(View view) {
        this.target.clickStatisticLayout();
    }
}
