/*
 * Connects the city list to SelectPayCityActivity. inject looks up lv_city in source, stores it in
 * mCityLv and attaches the click forwarder. reset drops that stored reference again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectPayCityActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SelectPayCityActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when lv_city is absent, so the layout must
    // contain that id.
    view = finder.findRequiredView(source, R.id.lv_city, "field 'mCityLv' and method 'onItemClick'");
    target.mCityLv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectPayCityActivity$$ViewInjector$1(target));
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SelectPayCityActivity target) {
    target.mCityLv = null;
  }
}
