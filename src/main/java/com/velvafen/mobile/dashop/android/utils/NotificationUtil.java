/*
 * Posts and clears status-bar notifications. appContext is read once from Container.getContext()
 * when the class loads and is used by the two methods that take no Context; both return silently
 * if it is null. The other methods use the Context passed in. The ongoing notification uses id
 * 2000 and the network-error one uses 2001. New-order and abnormal notifications share id 0, so
 * posting either one replaces whichever is currently showing.
 */
package com.velvafen.mobile.dashop.android.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.pojo.AbnormalInfo;
import com.pelbeza.commons.tools.Container;

public class NotificationUtil {

    /**
     * This static initializer runs once when the class loads and is never reassigned. If Container
     * has no context at that moment, showRunningNotification and cancelAllNotifications remain
     * no-ops for the life of the process.
     */
    private static Context appContext = Container.getContext();

    public static void showRunningNotification() {

        if (appContext == null) {
            return;
        }

        Intent i = new Intent(appContext, WelcomeActivity.class);
        // The request code is the int value of a string resource id, and FLAG_UPDATE_CURRENT
        // updates an existing matching PendingIntent instead of creating a second one.
        PendingIntent pi = PendingIntent.getActivity(appContext,
                R.string.running_notification_request_code, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(R.drawable.send_icon, 0)
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_launcher))
                .setContentTitle("优选商家正在运行中...")
                .setContentIntent(pi).setAutoCancel(false);

        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification runningNotification = notificationBuilder.build();

        // Plain assignment replaces every flag the builder set with FLAG_NO_CLEAR, so the user's
        // clear-all action leaves the notification in place and only cancel or cancelAll removes
        // it.
        runningNotification.flags = Notification.FLAG_NO_CLEAR;

        // Because the id is fixed, repeated calls update the same notification rather than
        // stacking new ones.
        nm.notify(2000, runningNotification);
    }

    public static void cancelAllNotifications() {
        if (appContext == null) {
            return;
        }
        // cancelAll removes every notification this app has posted, including the FLAG_NO_CLEAR
        // running notification.
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    public static void showNetworkErrorNotification(Context context) {
        PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, MainTabActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.send_icon, 0)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle("您的手机已断网")
                .setContentText("请检查wifi连接或开启数据流量！")
                .setContentIntent(pi).setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();

        // The light and vibrate defaults are OR-ed so existing defaults are kept; the sound is an
        // android.resource URI built from the package name and the raw resource id.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.network_error_notification);


        // This assignment overwrites all flags with FLAG_AUTO_CANCEL, so tapping the notification
        // removes it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        nm.notify(2001, notification);
    }

    public static void showNewOrderNotification(Context context){
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                TodayOrderListActivity.newIntent(context, 0), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("您有一笔新的订单")
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.new_order_notification))
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentTitle("优选商家")
                .setContentText("您有一笔新的订单")
                .setContentIntent(pi);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is also used by showAbnormalNotification, so a later abnormal notice replaces this
        // one, and the reverse.
        nm.notify(0,notificationBuilder.build());

    }

    public static void showAbnormalNotification(Context context, AbnormalInfo abnormalInfo){
        PendingIntent pi = null;
        Intent intent = null;
        // Status 10 opens the order list with argument 0 and status 20 with argument 1. Any other
        // status leaves intent and pi null, so the notification is posted with no content intent
        // attached.
        switch (abnormalInfo.getAbnormalOrderStatus()) {
            case 10:
                intent = TodayOrderListActivity.newIntent(context, 0);
                break;
            case 20:
                intent = TodayOrderListActivity.newIntent(context, 1);
                break;
            default:
                break;
        }
        if (intent != null) {
            pi = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setTicker(abnormalInfo.getAbnormalInfo())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentTitle("优选商家")
                .setContentText(abnormalInfo.getAbnormalInfo())
                .setContentIntent(pi);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(0, notificationBuilder.build());

    }
}
