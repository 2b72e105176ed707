package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.velvafen.mobile.dashop.android.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundChecksTest {
    private StubServer server;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.freshStart();
        AppHarness.loginAsSeededShop();
        Devices.notifyThroughThisApp();
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        server.stop();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Makes the local time of day fall in the given hour, by moving the default time zone. */
    private static void localHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static void networkLost() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLostNetworkIsNoticedInOpeningHoursOnly() {
        Devices.initService();
        localHour(3);
        networkLost();
        assertNull(shadowOf(notifications()).getNotification(2001));

        localHour(12);
        networkLost();
        Notification lost = shadowOf(notifications()).getNotification(2001);
        assertEquals("您的手机已断网", shadowOf(lost).getContentTitle().toString());
        assertEquals("请检查wifi连接或开启数据流量！", shadowOf(lost).getContentText().toString());
    }
}
