/*
 * Looks up the broadcast EditText by its numeric id and stores it in the activity's field, and
 * reset clears that field. findRequiredView throws if the view is not found.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import butterknife.ButterKnife;

public class ShopBroadcastActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.velvafen.mobile.dashop.android.activity.shop.ShopBroadcastActivity target, Object source) {
    target.shopBroadcastEdt = (android.widget.EditText) finder.findRequiredView(source, 2131493280, "field 'shopBroadcastEdt'");
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.shop.ShopBroadcastActivity target) {
    target.shopBroadcastEdt = null;
  }
}
