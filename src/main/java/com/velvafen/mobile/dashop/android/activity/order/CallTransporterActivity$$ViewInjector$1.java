/*
 * Forwards a click to the activity's onOrderFeeClick and passes the tapped view along, so the
 * handler can tell which preset tip was pressed.
 */
package com.velvafen.mobile.dashop.android.activity.order;

final class CallTransporterActivity$$ViewInjector$1 implements android.view.View.OnClickListener {
  final CallTransporterActivity activity;
  CallTransporterActivity$$ViewInjector$1(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.onOrderFeeClick(view);
  }
}
