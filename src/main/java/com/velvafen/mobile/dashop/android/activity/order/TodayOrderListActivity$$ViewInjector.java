/*
 * Binds TodayOrderListActivity's view fields at runtime. inject looks up each required view in
 * source through the finder, casts it into the target's field, and makes a click on the
 * notification text call loadOrder. reset nulls the same three fields so the activity no longer
 * holds the views.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TodayOrderListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity target, Object source) {
    target.mPager = (com.velvafen.mobile.library.view.ViewPagerFixed) finder.findRequiredView(source, 2131493213, "field 'mPager'");
    target.mSlidingTabs = (com.astuetz.PagerSlidingTabStrip) finder.findRequiredView(source, 2131493191, "field 'mSlidingTabs'");
    View view;
    // One lookup serves both the field assignment and the click listener below.
    view = finder.findRequiredView(source, 2131493337, "field 'notifyOrderTV' and method 'loadOrder'");
    target.notifyOrderTV = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.loadOrder();
        }
      }
    );
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity target) {
    target.mPager = null;
    target.mSlidingTabs = null;
    target.notifyOrderTV = null;
  }
}
