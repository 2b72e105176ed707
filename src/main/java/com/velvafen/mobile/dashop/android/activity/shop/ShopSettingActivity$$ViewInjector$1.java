/*
 * Forwards a tap on the operate-status row to the activity's clickShopOperateStatus, holding the
 * activity it was built with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ShopSettingActivity$$ViewInjector$1 implements View.OnClickListener {
  final ShopSettingActivity activity;

  ShopSettingActivity$$ViewInjector$1(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.clickShopOperateStatus();
  }
}
