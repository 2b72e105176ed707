package com.pelbeza.commons.tools;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * @des Toast提示. Success and warn toasts are plain toasts; they differ only in name and length.
 */
public class Toasts {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void shortToastSuccess(Context context, String msg) {
        shortToast(context, msg);
    }

    public static void shortToastWarn(Context context, String msg) {
        shortToast(context, msg);
    }

    public static void longToastWarn(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * May be called from any thread: the toast is shown on the main thread with the application
     * context.
     */
    public static void shortToastInMainThread(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            shortToast(Container.getContext(), msg);
        } else {
            Container.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    shortToast(Container.getContext(), msg);
                }
            });
        }
    }
}
