/*
 * Binds SelectStationTimeActivity's views: inject finds the required station-time list, stores it
 * on the target and sets its item-click listener, then finds the back image by the id
 * iv_select_call_time_goBack and sets its click listener. reset clears only the stored list field.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

// Injector for SelectStationTimeActivity
public class SelectStationTimeActivity$$ViewInjector {
  public static void inject(Finder finder, final SelectStationTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_station_time, "field 'mStationTimeLv' and method 'onItemClick'");
    target.mStationTimeLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectStationTimeActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.iv_select_call_time_goBack, "method 'onClickBackIv'");
    view.setOnClickListener(new SelectStationTimeActivity$$ViewInjector$2(target));
  }

  public static void reset(SelectStationTimeActivity target) {
    target.mStationTimeLv = null;
  }
}
