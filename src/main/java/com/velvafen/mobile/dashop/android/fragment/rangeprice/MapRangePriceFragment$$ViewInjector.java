/*
 * Looks up three required views from the source through the Finder, stores them in the fragment's
 * fields and wires the add view's click and the list's item clicks back to the fragment's
 * handlers. reset nulls the same three fields, so the fragment must not touch them after reset
 * until inject runs again.
 */
package com.velvafen.mobile.dashop.android.fragment.rangeprice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MapRangePriceFragment$$ViewInjector {
  public static void inject(Finder finder, final MapRangePriceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493399, "field 'mAddMapRangeTv' and method 'onClickAddMapRange'");
    target.mAddMapRangeTv = (TextView) view;
    // The anonymous listener reaches the fragment through the captured target, which is why target
    // is declared final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickAddMapRange();
        }
      });
    view = finder.findRequiredView(source, 2131493398, "field 'mapRangeLv' and method 'onItemClick'");
    target.mapRangeLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, 2131493208, "field 'emptyTv'");
    target.emptyTv = (TextView) view;
  }

  public static void reset(MapRangePriceFragment target) {
    target.mAddMapRangeTv = null;
    target.mapRangeLv = null;
    target.emptyTv = null;
  }
}
