/*
 * Logout callback: on a successful response it opens BlankActivity and finishes SettingActivity,
 * which takes the settings screen off the back stack.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;

class SettingActivity$3 extends DaShopCallback {
    final SettingActivity activity;

    /**
     * callerActivity and isSubOrder go straight to the DaShopCallback constructor; SettingActivity
     * passes itself and true.
     */
    SettingActivity$3(SettingActivity activity, Activity callerActivity, boolean isSubOrder) {
        super(callerActivity, isSubOrder);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody jsonResponse) {
        activity.startActivity(activity.intent(BlankActivity.class));
        activity.finish();
    }
}
