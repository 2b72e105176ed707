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

import android.app.AlarmManager;
import android.app.Service;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class BackgroundChecksTest extends ShopTest {
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        Devices.notifyThroughThisApp();
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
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

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarm the main screen set for this service, as it goes off: the service runs its check. */
    private static void alarmGoesOff(Class<? extends Service> check) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            Intent start = shadowOf(alarm.operation).getSavedIntent();
            if (start.getComponent().getClassName().equals(check.getName())) {
                Robolectric.buildService(check, start).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("no alarm for " + check.getName());
    }

    private static Notification orderNotice() {
        return shadowOf(notifications()).getNotification(0);
    }

    /** Where tapping a notice leads. */
    private static Intent tap(Notification notice) {
        return shadowOf(notice.contentIntent).getSavedIntent();
    }

    private static TodayOrderListActivity openToday() throws Exception {
        AppHarness.storeVerifiedAddress();
        return Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
    }

    @Test
    public void theMainScreensAlarmsCheckForNewOrders() throws Exception {
        Devices.initService();
        Robolectric.buildActivity(MainTabActivity.class).setup();
        AppHarness.idleUntil(() -> shadowOf(alarms()).getScheduledAlarms().size() == 2);
        TextView banner = (TextView) openToday().findViewById(R.id.notify_order_tv);

        alarmGoesOff(CheckNewOrderService.class);
        AppHarness.idleUntil(() -> orderNotice() != null);
        assertEquals("您有一笔新的订单", shadowOf(orderNotice()).getContentText().toString());
        assertEquals(TodayOrderListActivity.class.getName(), tap(orderNotice()).getComponent().getClassName());
        assertEquals(0, tap(orderNotice()).getIntExtra("extra_order_fragment_page", -1));
        assertEquals("您有新订单了，点击加载", banner.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());

        notifications().cancelAll();
        alarmGoesOff(CheckNewOrderService.class);
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/new-order/check") != null
                && server.requests().stream().filter(r -> r.path.equals("/v1_0/supplier/new-order/check")).count() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(orderNotice());

        OrderRoutes.addNewOrder(server, 1001, new JSONObject().fluentPut("receiver", "新来的顾客"));
        alarmGoesOff(CheckNewOrderService.class);
        AppHarness.idleUntil(() -> orderNotice() != null);
    }

    @Test
    public void theAbnormalOrderCheckNoticesEachAbnormalityOnItsTab() throws Exception {
        Devices.initService();
        Robolectric.buildActivity(MainTabActivity.class).setup();
        AppHarness.idleUntil(() -> shadowOf(alarms()).getScheduledAlarms().size() == 2);
        TodayOrderListActivity today = openToday();
        TextView banner = (TextView) today.findViewById(R.id.notify_order_tv);

        alarmGoesOff(CheckAbnormalOrderService.class);
        AppHarness.idleUntil(() -> orderNotice() != null);
        assertEquals("12号订单：顾客已催单，请尽快处理", shadowOf(orderNotice()).getContentText().toString());
        assertEquals(0, tap(orderNotice()).getIntExtra("extra_order_fragment_page", -1));
        assertEquals("12号订单：顾客已催单，请尽快处理", banner.getText().toString());

        notifications().cancelAll();
        OrderRoutes.order(server.state, 5004).put("abnormalInfo", "已超过30分钟未发配送");
        alarmGoesOff(CheckAbnormalOrderService.class);
        AppHarness.idleUntil(() -> orderNotice() != null);
        assertEquals("5号订单：已超过30分钟未发配送", shadowOf(orderNotice()).getContentText().toString());
        Intent toTab = tap(orderNotice());
        assertEquals(1, toTab.getIntExtra("extra_order_fragment_page", -1));
        assertEquals("5号订单：已超过30分钟未发配送", banner.getText().toString());

        banner.performClick();
        assertEquals(1, ((ViewPager) today.findViewById(R.id.pager)).getCurrentItem());
        TodayOrderListActivity fromNotice = Robolectric.buildActivity(TodayOrderListActivity.class, toTab).setup().get();
        assertEquals(1, ((ViewPager) fromNotice.findViewById(R.id.pager)).getCurrentItem());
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
