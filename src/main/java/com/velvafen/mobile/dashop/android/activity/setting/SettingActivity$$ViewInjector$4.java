/*
 * Forwards each click on the view it is attached to into checkNewVersion of the SettingActivity
 * passed to its constructor.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;

final class SettingActivity$$ViewInjector$4 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$$ViewInjector$4(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkNewVersion();
    }
}
