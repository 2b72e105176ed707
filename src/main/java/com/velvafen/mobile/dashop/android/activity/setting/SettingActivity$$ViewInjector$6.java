/*
 * Forwards each click on the view it is attached to into manageRegulation of the SettingActivity
 * passed to its constructor.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;

final class SettingActivity$$ViewInjector$6 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$$ViewInjector$6(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.manageRegulation();
    }
}
