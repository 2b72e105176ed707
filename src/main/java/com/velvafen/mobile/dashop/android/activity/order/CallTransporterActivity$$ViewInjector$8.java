/*
 * Forwards a click to onCallClick, which switches the screen to its progress state and submits the
 * call request.
 */
package com.velvafen.mobile.dashop.android.activity.order;

final class CallTransporterActivity$$ViewInjector$8 implements android.view.View.OnClickListener {
  final CallTransporterActivity activity;
  CallTransporterActivity$$ViewInjector$8(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.onCallClick();
  }
}
