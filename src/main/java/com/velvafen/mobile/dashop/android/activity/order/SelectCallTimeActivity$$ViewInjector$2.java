/*
 * Click listener attached to the back image; each click calls goBack on the activity, which hands
 * off to onBackPressed.
 */
package com.velvafen.mobile.dashop.android.activity.order;

// Back button listener for SelectCallTimeActivity
class SelectCallTimeActivity$$ViewInjector$2 implements android.view.View.OnClickListener {
  final SelectCallTimeActivity activity;

  SelectCallTimeActivity$$ViewInjector$2(SelectCallTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
      activity.goBack();
  }
}
