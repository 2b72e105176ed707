/*
 * Binds the list fragment's five view fields by looking up each one by resource id in the source.
 * It also forwards item clicks on the list to the fragment's onItemClick. reset clears the same
 * fields, so the fragment no longer references the views.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class FragmentListBase$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.fragment.FragmentListBase target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, 2131493385, "field 'contentRL'");
    target.contentRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131493042, "field 'mLstv' and method 'onItemClick'");
    target.mLstv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, 16908292, "field 'emptyViewTV'");
    target.emptyViewTV = (TextView) view;
    view = finder.findRequiredView(source, 2131493163, "field 'waitProgressLL'");
    target.waitProgressLL = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493386, "field 'loadTV'");
    target.loadTV = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.fragment.FragmentListBase target) {
    // Nulls the same five fields that inject sets.
    target.contentRL = null;
    target.mLstv = null;
    target.emptyViewTV = null;
    target.waitProgressLL = null;
    target.loadTV = null;
  }
}
