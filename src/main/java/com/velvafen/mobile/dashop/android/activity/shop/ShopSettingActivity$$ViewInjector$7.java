/*
 * Forwards a tap on the shop-share row to the activity's clickShopShare, holding the activity it
 * was built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ShopSettingActivity$$ViewInjector$7 implements View.OnClickListener {
  final ShopSettingActivity activity;

  ShopSettingActivity$$ViewInjector$7(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.clickShopShare();
  }
}
