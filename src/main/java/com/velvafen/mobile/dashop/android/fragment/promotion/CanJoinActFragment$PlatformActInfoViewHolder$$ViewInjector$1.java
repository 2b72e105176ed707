/*
 * Click listener for a can-join row's join button; it calls the holder's onClickJoinAct with the
 * clicked view.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;

final class CanJoinActFragment$PlatformActInfoViewHolder$$ViewInjector$1 implements View.OnClickListener {
  final CanJoinActFragment$PlatformActInfoViewHolder target;

  CanJoinActFragment$PlatformActInfoViewHolder$$ViewInjector$1(CanJoinActFragment$PlatformActInfoViewHolder target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.onClickJoinAct(view);
  }
}
