/*
 * Binds the activity's list view field from the layout id orderlist_lz on inject and clears it on
 * reset, so inject must run once that view is in the layout.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

import net.neevek.android.lib.ptr.OverScrollListView;

public class AllowanceDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllowanceDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderlist_lz, "field 'mLstv'");
    target.mLstv = (OverScrollListView) view;
  }

  public static void reset(AllowanceDetailActivity target) {
    target.mLstv = null;
  }
}
