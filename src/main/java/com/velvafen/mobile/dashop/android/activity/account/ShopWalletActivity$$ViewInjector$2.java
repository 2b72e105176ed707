/*
 * Calls ShopWalletActivity.clickDeliveryFee whenever the delivery-fee button is clicked, ignoring
 * which view was clicked.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;

final class ShopWalletActivity$$ViewInjector$2 implements View.OnClickListener {
  final ShopWalletActivity activity;

  ShopWalletActivity$$ViewInjector$2(ShopWalletActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.clickDeliveryFee();
  }
}
