/*
 * Binds the operate-status screen. Each of the two CheckedTextViews is looked up once, stored in
 * the activity's field and given a click listener: the first calls selectOpenStatus and the second
 * calls selectCloseStatus. reset clears the two fields but leaves the listeners attached.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

public class SetShopOperateStatusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity target, Object source) {
    View view;
    // A single lookup serves both the field and the listener.
    view = finder.findRequiredView(source, 2131493259, "field 'shopOpenCTV' and method 'shopOpen'");
    target.shopOpenCTV = (android.widget.CheckedTextView) view;
    view.setOnClickListener(
      new com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131493260, "field 'shopCloseCTV' and method 'shopClose'");
    target.shopCloseCTV = (android.widget.CheckedTextView) view;
    view.setOnClickListener(
      new com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity$$ViewInjector$2(target));
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity target) {
    target.shopOpenCTV = null;
    target.shopCloseCTV = null;
  }
}
