/*
 * Connects the province list to SelectPayProvinceActivity. inject finds the required lv_province
 * view in source, stores it in mProvinceLv and attaches the click forwarder. reset drops that
 * reference again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectPayProvinceActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SelectPayProvinceActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when lv_province is absent, so the layout must
    // contain that id.
    view = finder.findRequiredView(source, R.id.lv_province, "field 'mProvinceLv' and method 'onItemClick'");
    target.mProvinceLv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectPayProvinceActivity$$ViewInjector$1(target));
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SelectPayProvinceActivity target) {
    target.mProvinceLv = null;
  }
}
