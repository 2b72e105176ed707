/*
 * Forwards each click on the view it is attached to into aboutDaShop of the SettingActivity passed
 * to its constructor.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;

final class SettingActivity$$ViewInjector$5 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$$ViewInjector$5(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.aboutDaShop();
    }
}
