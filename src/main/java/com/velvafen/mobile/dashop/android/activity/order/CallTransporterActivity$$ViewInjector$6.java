/*
 * Forwards a click to onCallTimeClick without the view, since the booking-time request needs only
 * the order held by the activity.
 */
package com.velvafen.mobile.dashop.android.activity.order;

final class CallTransporterActivity$$ViewInjector$6 implements android.view.View.OnClickListener {
  final CallTransporterActivity activity;
  CallTransporterActivity$$ViewInjector$6(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.onCallTimeClick();
  }
}
