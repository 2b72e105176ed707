/*
 * Click listener that forwards a tap on the exit-activity view to the holder's onClickCancelAct,
 * passing the tapped view along. The holder's view injector attaches it.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;

final class OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$2 implements View.OnClickListener {
    final OngoingActFragment$PlatformActInfoViewHolder target;

    OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$2(OngoingActFragment$PlatformActInfoViewHolder holder) {
        target = holder;
    }

    @Override
    public void onClick(
            View view)
    {
        target.onClickCancelAct(view);
    }
}
