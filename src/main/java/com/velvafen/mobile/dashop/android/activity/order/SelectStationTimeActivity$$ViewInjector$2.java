/*
 * Click listener attached to the back image; each click calls goBack on the activity, which hands
 * off to onBackPressed.
 */
package com.velvafen.mobile.dashop.android.activity.order;

// Back button listener for SelectStationTimeActivity
class SelectStationTimeActivity$$ViewInjector$2 implements android.view.View.OnClickListener {
  final SelectStationTimeActivity activity;

  SelectStationTimeActivity$$ViewInjector$2(SelectStationTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
      activity.goBack();
  }
}
