/*
 * Injects the pager and tab strip of ProductListActivity and attaches the add-product click
 * listener. The button is not stored, so reset clears only the pager and tab fields.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.velvafen.mobile.library.view.ViewPagerFixed;

public class ProductListActivity$$ViewInjector {
  public static void inject(Finder finder, final ProductListActivity target, Object source) {
    View view;
    // Each lookup throws if its view is missing, and the message names the field or method it was
    // for.
    view = finder.findRequiredView(source, 2131493213, "field 'mPager'");
    target.mPager = (ViewPagerFixed) view;
    view = finder.findRequiredView(source, 2131493191, "field 'mSlidingTabs'");
    target.mSlidingTabs = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, 2131493205, "method 'addProduct'");
    view.setOnClickListener(
      new ProductListActivity$$ViewInjector$1(target)
    );
  }

  public static void reset(ProductListActivity target) {
    target.mPager = null;
    target.mSlidingTabs = null;
  }
}
