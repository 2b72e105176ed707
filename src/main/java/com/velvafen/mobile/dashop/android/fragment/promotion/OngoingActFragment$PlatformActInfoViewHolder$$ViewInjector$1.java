/*
 * Click listener that forwards a tap on the modify-settings view to the holder's onClickModifyAct.
 * The holder's view injector attaches it, and the tapped view itself is ignored.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;

final class OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$1 implements View.OnClickListener {
    final OngoingActFragment$PlatformActInfoViewHolder target;

    OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$1(OngoingActFragment$PlatformActInfoViewHolder holder) {
        target = holder;
    }

    @Override
    public void onClick(
            View view)
    {
        target.onClickModifyAct();
    }
}
