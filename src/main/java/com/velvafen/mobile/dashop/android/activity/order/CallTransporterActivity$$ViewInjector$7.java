/*
 * Sends a click to onCancelClick, which closes the screen with its exit animation and sends no
 * request.
 */
package com.velvafen.mobile.dashop.android.activity.order;

final class CallTransporterActivity$$ViewInjector$7 implements android.view.View.OnClickListener {
  final CallTransporterActivity activity;
  CallTransporterActivity$$ViewInjector$7(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.onCancelClick();
  }
}
