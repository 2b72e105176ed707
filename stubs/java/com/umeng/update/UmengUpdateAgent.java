/*
 * Stand-in for the Umeng update SDK, which no registry serves. There is no update server, so a
 * check answers as a check that gets no reply would: update and forceUpdate report status 3
 * (time-out) with no UpdateResponse, posted to the main looper, to the listener set when the
 * answer runs.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_TIME_OUT = 3;

    private static UmengUpdateListener updateListener;
    private static int nextStatus = STATUS_TIME_OUT;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** The check made at start; without a server it ends as forceUpdate's does. */
    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        final int status = nextStatus;
        nextStatus = STATUS_TIME_OUT;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the answer arrives: a listener cleared in the meantime gets nothing.
                UmengUpdateListener listener = updateListener;
                if (listener != null) {
                    listener.onUpdateReturned(status, null);
                }
            }
        });
    }

    /** Test hook: the status the next check reports (once; then time-out again). */
    public static void setNextStatus(int status) {
        nextStatus = status;
    }
}
