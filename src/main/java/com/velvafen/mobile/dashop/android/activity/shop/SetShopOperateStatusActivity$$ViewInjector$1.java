/*
 * Click listener that forwards a tap on its view to selectOpenStatus on the activity it was
 * created with.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class SetShopOperateStatusActivity$$ViewInjector$1 implements View.OnClickListener {
  final SetShopOperateStatusActivity activity;

  SetShopOperateStatusActivity$$ViewInjector$1(SetShopOperateStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.selectOpenStatus();
  }
}
