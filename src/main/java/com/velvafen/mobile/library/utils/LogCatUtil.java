package com.velvafen.mobile.library.utils;

import android.util.Log;

import com.pelbeza.commons.tools.DevUtil;

public class LogCatUtil {
    private static final String TAG = "LogCatUtil";

    /** Writes the throwable's stack trace to logcat at debug level, in debug builds only. */
    public static void printStackTraceTagD(Throwable t) {
        if (t != null) {
            DevUtil.d(TAG, Log.getStackTraceString(t));
        }
    }
}
