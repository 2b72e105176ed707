/*
 * Holds, in static fields, the app and phone details that go into request headers. init fills
 * appName, versionName, osVersion, model, uuid and memoryId. Every other field keeps its default
 * here until something else assigns it.
 */
package com.velvafen.mobile.library.pojo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.ManifestUtils;
import com.pelbeza.commons.tools.Strings;

/** What the request headers say about the app and the phone. */
public class PhoneInfo {
    public static final String APP_NAME_ANDROID_DADA = "a-dada";
    public static final String APP_NAME_ANDROID_SHOP = "a-shop";
    public static final String APP_NAME_ANDROID_DASHOP = "a-dashop";
    public static final String APP_NAME_ANDROID_PAILEQU = "a-pailequ";

    public static String versionName = "";
    public static String appName = "";
    /**
     * The only field with a default that is not empty or zero.
     */
    public static String umengChannel = "official";
    public static String osVersion = "";
    public static String uuid = "";
    public static String sdcardId = "";
    public static String memoryId = "";
    public static String model = "";
    public static String locationProvider = "";
    public static String accuracy = "";
    public static String adcode = "";
    public static double lat;
    public static double lng;
    public static long locateTime;
    public static String cityCode = "";
    public static int cityId;

    public static void init(Context context, String appName) {
        PhoneInfo.appName = appName;
        versionName = ManifestUtils.getVersionName(context);
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The generated ID is stored in preferences under phone_uuid, so it is made once and then
        // reused across restarts.
        uuid = Container.getPreference().getString("phone_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = Strings.uniqueID();
            Container.getPreference().edit().putString("phone_uuid", uuid).apply();
        }
        // The Android ID when the platform returns one. An empty or null one falls back to the
        // stored uuid, so memoryId always has a value after init.
        memoryId = TextUtils.isEmpty(androidId) ? uuid : androidId;
    }
}
