/*
 * Binds the phone editing activity to its views: it looks up three phone edit fields and a save
 * view by resource id, stores each in the activity's field, and attaches one text watcher per
 * phone field plus a click listener on the save view. The watchers all call the same method, so
 * any field's edit updates the save view.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ModifyShopPhoneActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity target, Object source) {
    View view;
    // Each lookup passes a description naming the field and method, which ButterKnife puts in its
    // error when the required view is missing from the source.
    view = finder.findRequiredView(source, 2131493151, "field 'mShopPhoneEt1' and method 'onTextChanged'");
    target.mShopPhoneEt1 = (android.widget.EditText) view;
    ((android.widget.TextView) view).addTextChangedListener(new com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131493152, "field 'mShopPhoneEt2' and method 'onTextChanged'");
    target.mShopPhoneEt2 = (android.widget.EditText) view;
    ((android.widget.TextView) view).addTextChangedListener(new com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131493153, "field 'mShopPhoneEt3' and method 'onTextChanged'");
    target.mShopPhoneEt3 = (android.widget.EditText) view;
    ((android.widget.TextView) view).addTextChangedListener(new com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131493005, "field 'mSaveTv' and method 'savePhone'");
    target.mSaveTv = (android.widget.TextView) view;
    // Save is only triggered through this listener, which hands off to savePhone.
    view.setOnClickListener(new com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity$$ViewInjector$4(target));
  }

  /**
   * Clears only the view references; the watchers and click listener stay registered on the views
   * themselves.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.shop.ModifyShopPhoneActivity target) {
    target.mShopPhoneEt1 = null;
    target.mShopPhoneEt2 = null;
    target.mShopPhoneEt3 = null;
    target.mSaveTv = null;
  }
}
