/*
 * Forwards a click to onOtherFeeClick with the clicked view, which decides whether the tip screen
 * opens at zero or at the current tip.
 */
package com.velvafen.mobile.dashop.android.activity.order;

final class CallTransporterActivity$$ViewInjector$4 implements android.view.View.OnClickListener {
  final CallTransporterActivity activity;
  CallTransporterActivity$$ViewInjector$4(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.onOtherFeeClick(view);
  }
}
