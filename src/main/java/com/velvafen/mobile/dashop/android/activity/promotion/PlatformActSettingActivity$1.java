/*
 * Runs on every layout pass, since it is never removed. Each pass rebuilds the parent's
 * TouchDelegate from the minus button's current hit rectangle, shifted down and right.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;

class PlatformActSettingActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final PlatformActSettingActivity activity;

  PlatformActSettingActivity$1(PlatformActSettingActivity activity) {
    this.activity = activity;
  }

  public void onGlobalLayout() {
    // Moves the minus button's touch area by 10px and hands it to its parent.
    Rect r = new Rect();
    activity.mMinusIv.getHitRect(r);
    // Example: a hit rect of (0,0)-(40,40) becomes (10,10)-(50,50), keeping its size.
    r.left += 10;
    r.right += 10;
    r.top += 10;
    r.bottom += 10;
    TouchDelegate touchDelegate = new TouchDelegate(r, activity.mMinusIv);
    ((View) activity.mMinusIv.getParent()).setTouchDelegate(touchDelegate);
  }
}
