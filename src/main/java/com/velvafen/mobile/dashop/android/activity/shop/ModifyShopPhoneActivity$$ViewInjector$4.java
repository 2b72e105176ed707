/*
 * Click listener for the header save view: each click calls the activity's savePhone, which
 * collects the fields and asks for confirmation before any request is sent.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

final class ModifyShopPhoneActivity$$ViewInjector$4 implements android.view.View.OnClickListener {
  final ModifyShopPhoneActivity activity;

  ModifyShopPhoneActivity$$ViewInjector$4(ModifyShopPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.savePhone();
  }
}
