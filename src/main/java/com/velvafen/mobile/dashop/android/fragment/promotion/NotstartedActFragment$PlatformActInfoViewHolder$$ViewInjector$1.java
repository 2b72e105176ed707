/*
 * Click listener for a not-started row's modify view; it ignores the clicked view and calls the
 * holder's onClickModifyAct.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;

final class NotstartedActFragment$PlatformActInfoViewHolder$$ViewInjector$1 implements View.OnClickListener {
  final NotstartedActFragment$PlatformActInfoViewHolder target;

  NotstartedActFragment$PlatformActInfoViewHolder$$ViewInjector$1(NotstartedActFragment$PlatformActInfoViewHolder target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.onClickModifyAct();
  }
}
