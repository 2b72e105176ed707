/*
 * Writes debug and error logs only after init has turned the debug flag on.
 */
package com.pelbeza.commons.tools;

import android.content.Context;
import android.util.Log;

/**
 * @des 开发调试工具: 只在debug模式下输出日志
 */
public class DevUtil {

    private static boolean debug;

    /**
     * The context is not stored.
     */
    public static void init(Context context, boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        // The flag starts false, so nothing is logged before init. A null message is logged as
        // "null".
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
