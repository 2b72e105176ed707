/*
 * Handles the notification switch. Choosing the close button cancels all notifications; any other
 * choice shows the running notification. The choice is saved under "permanent_notification_bar",
 * which onViewCreated reads back with a default of true.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import com.velvafen.mobile.dashop.android.R;

import android.widget.RadioGroup;

import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.pelbeza.commons.tools.Container;

class SettingFragment$1
    implements RadioGroup.OnCheckedChangeListener
{
    SettingFragment$1(SettingFragment settingfragment)
    {
        fragment = settingfragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        boolean permanent = true;
        switch(i)
        {
        case R.id.notification_close_rb: 
            permanent = false;
            NotificationUtil.cancelAllNotifications();
            break;
        default:
            NotificationUtil.showRunningNotification();
            break;
        }
        // commit writes synchronously, so the value is stored before the handler returns.
        Container.getPreference().edit().putBoolean("permanent_notification_bar", permanent).commit();
    }

    final SettingFragment fragment;
}
