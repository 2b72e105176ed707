/*
 * Item-click listener attached to the station-time list; it passes the adapter view, row view,
 * position and id unchanged to onStationTimeSelected, which returns the chosen entry.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.AdapterView;

// Item click listener for SelectStationTimeActivity
class SelectStationTimeActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectStationTimeActivity activity;

  SelectStationTimeActivity$$ViewInjector$1(SelectStationTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    activity.onStationTimeSelected(adapterView, view, position, id);
  }
}
