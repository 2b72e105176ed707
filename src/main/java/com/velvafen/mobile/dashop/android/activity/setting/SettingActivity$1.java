/*
 * Handles a change in the notification radio group. Any checked id other than noticationCloseRB
 * shows the running notification, while the close button cancels all notifications. The choice is
 * then saved under permanent_notification_bar.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.widget.RadioGroup;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.pelbeza.commons.tools.Container;

class SettingActivity$1 implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingActivity$1(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId of -1, which RadioGroup reports when the selection is cleared, also counts
        // as on here.
        boolean value = checkedId != R.id.noticationCloseRB;
        if (value) {
            NotificationUtil.showRunningNotification();
        } else {
            NotificationUtil.cancelAllNotifications();
        }
        // commit writes the flag synchronously; onCreate reads the same key with a default of
        // true.
        Container.getPreference().edit().putBoolean("permanent_notification_bar", value)
                .commit();
    }
}
