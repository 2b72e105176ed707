/*
 * Binds the product type screen's views: inject finds the list and the empty-state text view in
 * source, stores them on the target and routes list item clicks to the activity, while reset
 * clears both fields.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectProductTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectProductTypeActivity target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, and the description string names the field and
    // method for that message.
    view = finder.findRequiredView(source, 2131493042, "field 'mLstv' and method 'onItemClick'");
    target.mLstv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
        new SelectProductTypeActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, 16908292, "field 'emptyViewTV'");
    target.emptyViewTV = (TextView) view;
  }

  public static void reset(SelectProductTypeActivity target) {
    target.mLstv = null;
    target.emptyViewTV = null;
  }
}
