/*
 * Binds the phone text view of a PhoneViewHolder row, and reset nulls it.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ShopPhoneActivity$PhoneViewHolder$$ViewInjector {

  public static void inject(Finder finder, ShopPhoneActivity.PhoneViewHolder target, Object source) {
    target.mPhoneTv = (TextView) finder.findRequiredView(source, 2131493102, "field 'mPhoneTv'");
  }

  public static void reset(ShopPhoneActivity.PhoneViewHolder target) {
    target.mPhoneTv = null;
  }
}
