/*
 * Connects a province row holder to its row view. inject finds the required text1 view and assigns
 * it to mProvinceTv, and reset clears the field so the holder no longer refers to the view.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SelectPayProvinceActivity$ProvinceHolder$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SelectPayProvinceActivity$ProvinceHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'mProvinceTv'");
    target.mProvinceTv = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SelectPayProvinceActivity$ProvinceHolder target) {
    target.mProvinceTv = null;
  }
}
