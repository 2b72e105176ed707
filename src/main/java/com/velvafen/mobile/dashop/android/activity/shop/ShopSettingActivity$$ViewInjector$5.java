/*
 * Forwards a tap on the shop-preview row to the activity's clickShopPreview, holding the activity
 * it was built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ShopSettingActivity$$ViewInjector$5 implements View.OnClickListener {
  final ShopSettingActivity activity;

  ShopSettingActivity$$ViewInjector$5(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.clickShopPreview();
  }
}
