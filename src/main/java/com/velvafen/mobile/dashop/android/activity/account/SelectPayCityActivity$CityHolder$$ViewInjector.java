/*
 * Connects a city row holder to its row view. inject finds the required text1 view and assigns it
 * to mCityTv, and reset clears the field so the holder stops referring to the view.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SelectPayCityActivity$CityHolder$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SelectPayCityActivity$CityHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'mCityTv'");
    target.mCityTv = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SelectPayCityActivity$CityHolder target) {
    target.mCityTv = null;
  }
}
