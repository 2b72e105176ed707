/*
 * Click listener that calls the setting screen's onClickAdd, whichever view it is attached to.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

final class PlatformActSettingActivity$$ViewInjector$1
    implements View.OnClickListener {
  final PlatformActSettingActivity activity;

  PlatformActSettingActivity$$ViewInjector$1(PlatformActSettingActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {

    activity.onClickAdd();
  }
}
