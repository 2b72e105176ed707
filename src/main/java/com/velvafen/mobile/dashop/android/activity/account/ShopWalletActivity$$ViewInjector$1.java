/*
 * Calls ShopWalletActivity.clickGoodPayment whenever the goods-payment button is clicked, ignoring
 * which view was clicked.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;

final class ShopWalletActivity$$ViewInjector$1 implements View.OnClickListener {
  final ShopWalletActivity activity;

  ShopWalletActivity$$ViewInjector$1(ShopWalletActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.clickGoodPayment();
  }
}
