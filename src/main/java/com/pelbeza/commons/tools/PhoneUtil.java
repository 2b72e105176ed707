/*
 * Opens the dialer with a number filled in and checks the shape of a mobile number.
 */
package com.pelbeza.commons.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @des 电话相关工具
 */
public class PhoneUtil {

    /**
     * 11 digits starting with 1, as mainland mobile numbers are written.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 打开系统拨号界面. The number is filled in but not dialled.
     */
    public static void callSysPhoneUI(Context context, String phone) {
        // A null context or an empty number does nothing.
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // If no app can handle ACTION_DIAL, the exception is caught and a toast is shown
            // instead.
            context.startActivity(intent);
        } catch (Exception e) {
            Toasts.shortToast(context, "无法打开拨号界面");
        }
    }

    /**
     * 是否是手机号码
     */
    public static boolean isMobilePhone(String phone) {
        // The number is not trimmed here, unlike in callSysPhoneUI, so " 13800000000" fails the
        // check.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
