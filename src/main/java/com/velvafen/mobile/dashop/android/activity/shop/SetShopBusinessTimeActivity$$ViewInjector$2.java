/*
 * Click listener that forwards a tap on its view to showCloseTimePicker on the activity it was
 * built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class SetShopBusinessTimeActivity$$ViewInjector$2 implements View.OnClickListener {
  final SetShopBusinessTimeActivity activity;

  SetShopBusinessTimeActivity$$ViewInjector$2(SetShopBusinessTimeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.showCloseTimePicker();
  }
}
