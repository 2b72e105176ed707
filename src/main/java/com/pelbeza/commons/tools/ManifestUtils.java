package com.pelbeza.commons.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * @des Manifest信息
 */
public class ManifestUtils {

    /**
     * android:versionName of this package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
