/*
 * Gives ShopWalletActivity's two buttons their click handlers. inject finds btn_good_payment and
 * btn_delivery_fee in source and attaches a forwarder to each. Both views are required.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class ShopWalletActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_good_payment, "method 'clickGoodPayment'");
    view.setOnClickListener(new ShopWalletActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.btn_delivery_fee, "method 'clickDeliveryFee'");
    view.setOnClickListener(new ShopWalletActivity$$ViewInjector$2(target));
  }

  /**
   * No fields are bound, only listeners, so there is nothing to clear.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity target) {
  }
}
