/*
 * Binds the activity list screen's views: inject finds the pager and the tab strip in source and
 * stores them on the target, and reset nulls both fields. No click listeners are attached here.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.velvafen.mobile.library.view.ViewPagerFixed;

public class PlatformActListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlatformActListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493192, "field 'mPager'");
    target.mPager = (ViewPagerFixed) view;
    view = finder.findRequiredView(source, 2131493191, "field 'mSlidingTabs'");
    target.mSlidingTabs = (PagerSlidingTabStrip) view;
  }

  public static void reset(PlatformActListActivity target) {
    target.mPager = null;
    target.mSlidingTabs = null;
  }
}
