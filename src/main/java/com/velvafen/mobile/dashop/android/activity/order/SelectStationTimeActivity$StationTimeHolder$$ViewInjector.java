/*
 * Binds a station-time row: inject finds the required text view in the row source and stores it on
 * the holder so bind can write to it, and reset nulls that field again.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

// Injector for SelectStationTimeActivity$StationTimeHolder
public class SelectStationTimeActivity$StationTimeHolder$$ViewInjector {
  public static void inject(Finder finder, SelectStationTimeActivity$StationTimeHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_station_time, "field 'mStationTimeTv'");
    target.mStationTimeTv = (TextView) view;
  }

  public static void reset(SelectStationTimeActivity$StationTimeHolder target) {
    target.mStationTimeTv = null;
  }
}
