/*
 * Runnable that onCallSuccess posts with a 2000 ms delay; when it runs, it closes the screen with
 * the exit animation.
 */
package com.velvafen.mobile.dashop.android.activity.order;

class CallTransporterActivity$2 implements Runnable {
  final CallTransporterActivity activity;

  CallTransporterActivity$2(CallTransporterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.closeWithAnimation();
  }
}
