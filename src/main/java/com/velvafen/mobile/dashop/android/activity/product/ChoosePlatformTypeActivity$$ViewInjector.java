/*
 * Binds the platform list of ChoosePlatformTypeActivity. inject looks up the required view, stores
 * it in mLstv and attaches the click forwarder. reset clears the field so the activity no longer
 * holds the view.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class ChoosePlatformTypeActivity$$ViewInjector {
  public static void inject(Finder finder, final ChoosePlatformTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493042, "field 'mLstv' and method 'onItemClick'");
    target.mLstv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new ChoosePlatformTypeActivity$$ViewInjector$1(target)
    );
  }

  public static void reset(ChoosePlatformTypeActivity target) {
    target.mLstv = null;
  }
}
