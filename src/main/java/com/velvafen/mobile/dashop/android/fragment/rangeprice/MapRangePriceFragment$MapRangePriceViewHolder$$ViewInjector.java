/*
 * Binds the holder's image and price views, looked up from the source through the Finder, into its
 * two fields; reset nulls both, so a holder must be injected again before its update code reads
 * them.
 */
package com.velvafen.mobile.dashop.android.fragment.rangeprice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.fragment.rangeprice.MapRangePriceFragment.MapRangePriceViewHolder;

public class MapRangePriceFragment$MapRangePriceViewHolder$$ViewInjector {
  public static void inject(Finder finder, final MapRangePriceViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493457, "field 'mapIv'");
    target.mapIv = (ImageView) view;
    view = finder.findRequiredView(source, 2131493458, "field 'priceTv'");
    target.priceTv = (TextView) view;
  }

  public static void reset(MapRangePriceViewHolder target) {
    target.mapIv = null;
    target.priceTv = null;
  }
}
