/*
 * Binds the delivery activity's single container view into mFragmentContainer on inject, failing
 * with the given description if the view is missing, and nulls the field on reset.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import butterknife.ButterKnife.Finder;

public class SetDeliveryPriceActivity$$ViewInjector {
  public static void inject(Finder finder, com.velvafen.mobile.dashop.android.activity.shop.SetDeliveryPriceActivity target, Object source) {
    target.mFragmentContainer = (android.widget.LinearLayout) finder.findRequiredView(source, 2131493240, "field 'mFragmentContainer'");
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.shop.SetDeliveryPriceActivity target) {
    target.mFragmentContainer = null;
  }
}
