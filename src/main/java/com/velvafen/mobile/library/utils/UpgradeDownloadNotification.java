/*
 * Posts and removes one ongoing status-bar notice for an APK download, always under id 2100,
 * through a lazily created single instance that holds no state. showNotification turns the
 * DownloadCommand fields into an UpgradeDownloadDialog intent wrapped in a PendingIntent, so a tap
 * reopens the dialog for the same URL. cancelNotification removes the notice by the same id.
 */
package com.velvafen.mobile.library.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.velvafen.mobile.library.activity.UpgradeDownloadDialog;
import com.pelbeza.commons.tools.Container;

/**
 * The status-bar notice of an APK download running in the background. Tapping it opens the
 * progress dialog again.
 */
public class UpgradeDownloadNotification {
    static final int NOTIFICATION_ID = 2100;

    private static UpgradeDownloadNotification instance;

    private UpgradeDownloadNotification() {
    }

    public static UpgradeDownloadNotification getInstance() {
        if (instance == null) {
            instance = new UpgradeDownloadNotification();
        }
        return instance;
    }

    public void showNotification(UpgradeDownloadUtils.DownloadCommand command) {
        Context context = Container.getContext();
        // The fallback name is used only in the title; the dialog intent is built from
        // command.appName exactly as it was given.
        String appName = TextUtils.isEmpty(command.appName) ? "应用" : command.appName;
        Intent intent = UpgradeDownloadDialog.newIntent(command.url, command.dialogResid, command.dialogHeight,
                command.appName, command.arrowDismiss);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 2100 with FLAG_UPDATE_CURRENT makes a second call replace the extras of the
        // existing PendingIntent, so a tap opens the most recent command.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName + "正在更新")
                .setContentText("正在下载新版本，点击查看进度")
                .setProgress(0, 0, true)
                .setOngoing(true)
                .setContentIntent(pendingIntent);
        // Posting again under the same id replaces the earlier notice instead of adding a second
        // one.
        getManager(context).notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification() {
        getManager(Container.getContext()).cancel(NOTIFICATION_ID);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
