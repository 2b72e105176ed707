/*
 * Forwards a tap on the QR-code row to the activity's clickShopQrcode, holding the activity it was
 * built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ShopSettingActivity$$ViewInjector$6 implements View.OnClickListener {
  final ShopSettingActivity activity;

  ShopSettingActivity$$ViewInjector$6(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.clickShopQrcode();
  }
}
