/*
 * Binds the business-time screen's views. It looks up the two time TextViews and stores them in
 * the activity's fields, then finds two more views and attaches listeners that open the open-time
 * and close-time pickers. reset nulls only the two text fields and leaves the click listeners on
 * their views.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

public class SetShopBusinessTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velvafen.mobile.dashop.android.activity.shop.SetShopBusinessTimeActivity target, Object source) {
    // findRequiredView throws when a view is not found, so the layout must contain all four views
    // before any of these lines succeed.
    target.shopOpenTimeTV = (android.widget.TextView) finder.findRequiredView(source, 2131493256, "field 'shopOpenTimeTV'");
    target.shopCloseTimeTV = (android.widget.TextView) finder.findRequiredView(source, 2131493258, "field 'shopCloseTimeTV'");
    View view;
    view = finder.findRequiredView(source, 2131493255, "method 'setShopOpenTime'");
    view.setOnClickListener(
      new com.velvafen.mobile.dashop.android.activity.shop.SetShopBusinessTimeActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131493257, "method 'setShopCloseTime'");
    view.setOnClickListener(
      new com.velvafen.mobile.dashop.android.activity.shop.SetShopBusinessTimeActivity$$ViewInjector$2(target));
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.shop.SetShopBusinessTimeActivity target) {
    target.shopOpenTimeTV = null;
    target.shopCloseTimeTV = null;
  }
}
