/*
 * Click listener that calls the setting screen's onClickSave, which sends the current supplier
 * share to the server.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

final class PlatformActSettingActivity$$ViewInjector$3
    implements View.OnClickListener {
  final PlatformActSettingActivity activity;

  PlatformActSettingActivity$$ViewInjector$3(PlatformActSettingActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {

    activity.onClickSave();
  }
}
