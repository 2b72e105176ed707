/*
 * Receives the Umeng update check result and shows one of two toasts: success for status 1 and a
 * warning for status 3. Every other status is ignored.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import com.pelbeza.commons.tools.Toasts;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingActivity$4 implements UmengUpdateListener {
    final SettingActivity activity;

    SettingActivity$4(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 1: // has no update
                // The toast uses the activity's context. onDestroy clears this listener, so
                // results that arrive after the screen is destroyed don't get here.
                Toasts.shortToastSuccess(activity.getActivity(), "当前是最新版本");
                break;
            case 3: // time out
                Toasts.shortToastWarn(activity.getActivity(), "连接超时");
                break;
            default:
                break;
        }
    }
}
