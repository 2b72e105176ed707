/*
 * Forwards a tap on the delivery-price row to the activity's onClickDeliveryPrice, holding the
 * activity it was built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ShopSettingActivity$$ViewInjector$3 implements View.OnClickListener {
  final ShopSettingActivity activity;

  ShopSettingActivity$$ViewInjector$3(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClickDeliveryPrice();
  }
}
