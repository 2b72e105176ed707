package com.velvafen.mobile.library.utils;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

/**
 * Stand-in for the wrapper over the Bugtags bug-reporting SDK, a service that is not rebuilt here:
 * each hook does nothing.
 */
public class BugtagsUtil {
    public static void startBugtags(Application application) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void dispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
