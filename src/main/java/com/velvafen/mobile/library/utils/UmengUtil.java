/*
 * Wraps the Umeng SDKs: initUmeng reports the activity's resume to analytics, and umengUpdate
 * starts Umeng's update check, where forceCheck picks forceUpdate over update.
 */
package com.velvafen.mobile.library.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/** The app's calls into the Umeng analytics and update SDKs. */
public class UmengUtil {
    public static void initUmeng(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void umengUpdate(Activity activity, boolean forceCheck) {
        UmengUpdateAgent.setUpdateListener(null);
        if (forceCheck) {
            UmengUpdateAgent.forceUpdate(activity);
        } else {
            UmengUpdateAgent.update(activity);
        }
    }
}
