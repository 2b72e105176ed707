/*
 * Item-click listener attached to the call-time list; it passes the adapter view, row view,
 * position and id unchanged to onCallTimeSelected, which returns the chosen entry.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.AdapterView;

// Item click listener for SelectCallTimeActivity
class SelectCallTimeActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectCallTimeActivity activity;

  SelectCallTimeActivity$$ViewInjector$1(SelectCallTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    activity.onCallTimeSelected(adapterView, view, position, id);
  }
}
