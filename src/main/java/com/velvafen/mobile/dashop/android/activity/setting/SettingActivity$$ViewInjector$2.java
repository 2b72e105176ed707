/*
 * A click listener holding one SettingActivity; each click on its view calls
 * contactCustomerService on that activity and ignores the clicked view.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;

final class SettingActivity$$ViewInjector$2 implements View.OnClickListener {
    final SettingActivity activity;

    SettingActivity$$ViewInjector$2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.contactCustomerService();
    }
}
