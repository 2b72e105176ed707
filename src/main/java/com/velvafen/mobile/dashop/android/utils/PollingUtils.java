/*
 * Schedules and cancels a repeating wakeup alarm that starts a service. Both methods build the
 * same intent from cls and action and use request code 0, so the PendingIntent in stopPolling
 * matches the one in startPolling and cancel finds it.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtils {
    /**
     * seconds is converted to milliseconds with int arithmetic, so 30 becomes 30000. The first
     * alarm fires immediately because the trigger time is the current elapsed realtime.
     */
    public static void startPolling(Context context, int seconds, Class<?> cls, String action) {
        //获取AlarmManager系统服务
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // Calling startPolling again with the same cls and action yields a matching PendingIntent,
        // so AlarmManager replaces the earlier schedule instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //触发服务的起始时间
        long triggerAtTime = SystemClock.elapsedRealtime();

        //使用AlarmManger的setRepeating方法设置定期执行的时间间隔（seconds秒）和需要执行的Service
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, seconds * 1000, pendingIntent);
    }

    public static void stopPolling(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // This must match the start intent in class, action and request code 0, or the cancel call
        // finds no alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //取消定时启动服务的闹钟
        manager.cancel(pendingIntent);
    }
}
