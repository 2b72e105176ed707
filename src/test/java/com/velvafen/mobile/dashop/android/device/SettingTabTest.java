/*
 * Checks the settings tab of MainTabActivity: the open and close button pairs for the printer and
 * the permanent notification, and the rows that dial support, check for an update and open further
 * screens. Each test starts InitService through Devices before opening the tab, and setUp runs
 * Devices.notifyThroughThisApp() first. Switch state is checked in three places at once: the view,
 * the service and the stored preference, with the notification itself read by id 2000 from the
 * shadow NotificationManager.
 */
package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.pelbeza.commons.tools.Container;
import com.umeng.update.UmengUpdateAgent;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.setting.AboutActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTabTest extends ShopTest {
    @Before
    public void setUp() throws Exception {
        Devices.notifyThroughThisApp();
    }

    @Test
    public void theSwitchesKeepThePrinterAndTheRunningNotice() throws Exception {
        // A connected printer is set up first, so the printer row starts visible and reads as
        // connected.
        Devices.connectedPrinter(Devices.initService());
        MainTabActivity main = Devices.openSettingsTab();
        View printerRow = main.findViewById(R.id.printer_rl);
        assertEquals(View.VISIBLE, printerRow.getVisibility());
        assertEquals("已连接", ((TextView) main.findViewById(R.id.print_tv)).getText().toString());

        // Closing the printer switch hides its row, turns the service's Bluetooth switch off both
        // in memory and in config_bluetooth_switch, and drops the connection; reopening shows the
        // row as not connected.
        main.findViewById(R.id.printer_close_rb).performClick();
        assertEquals(View.GONE, printerRow.getVisibility());
        assertFalse(main.initService.getBluetoothSwitch());
        // Each preference is read with the default opposite to the expected value, so the assert
        // fails if the key was never written.
        assertFalse(defaults().getBoolean("config_bluetooth_switch", true));
        assertFalse(main.initService.isConnected());
        main.findViewById(R.id.printer_open_rb).performClick();
        assertEquals(View.VISIBLE, printerRow.getVisibility());
        assertEquals("未连接", ((TextView) main.findViewById(R.id.print_tv)).getText().toString());
        assertTrue(defaults().getBoolean("config_bluetooth_switch", false));

        // Notification 2000 is posted before any click; the notification switch removes and
        // restores it and writes permanent_notification_bar to Container's store, not the default
        // preferences.
        assertNotNull(shadowOf(notifications()).getNotification(2000));
        main.findViewById(R.id.notification_close_rb).performClick();
        assertNull(shadowOf(notifications()).getNotification(2000));
        assertFalse(Container.getPreference().getBoolean("permanent_notification_bar", true));
        main.findViewById(R.id.notification_open_rb).performClick();
        assertNotNull(shadowOf(notifications()).getNotification(2000));
        assertTrue(Container.getPreference().getBoolean("permanent_notification_bar", false));
    }

    @Test
    public void theRowsDialOpenTheirScreensAndCheckForAnUpdate() throws Exception {
        Devices.initService();
        MainTabActivity main = Devices.openSettingsTab();
        // The support row only fills in the dialer: ACTION_DIAL with a tel: URI, no call is
        // placed.
        main.findViewById(R.id.contact_customer_service_rl).performClick();
        Intent dial = AppHarness.nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // setNextStatus(1) primes the update agent before the first check, which must toast that
        // the app is current; the second click, with no new status set, is expected to end in the
        // timeout toast.
        UmengUpdateAgent.setNextStatus(1);
        main.findViewById(R.id.check_update_rl).performClick();
        AppHarness.idleUntil(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.check_update_rl).performClick();
        AppHarness.idleUntil(() -> "连接超时".equals(ShadowToast.getTextOfLatestToast()));

        // Each row is checked against the next started intent, which is taken off the queue, so
        // the clicks and reads must stay paired in this order.
        main.findViewById(R.id.printer_rl).performClick();
        assertEquals(BluetoothPrintertActivity.class.getName(), AppHarness.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.manage_regulation_rl).performClick();
        assertEquals("https://mp.market.example/shop/rules", AppHarness.nextStarted(main).getStringExtra("extras_url"));
        main.findViewById(R.id.training_rl).performClick();
        Intent training = AppHarness.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("https://mp.market.example/shop/training", training.getStringExtra("extras_url"));

        main.findViewById(R.id.about_rl).performClick();
        Intent about = AppHarness.nextStarted(main);
        // The about screen is built from the intent the row started, so its extras reach it; the
        // version text combines a stage label and the version.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("试运营\n当前版本1.0", ((TextView) aboutScreen.findViewById(R.id.tv_version)).getText().toString());
    }

    /**
     * Default shared preferences, where config_bluetooth_switch is read; the notification flag is
     * read from Container.getPreference() instead.
     */
    private static android.content.SharedPreferences defaults() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The NotificationManager system service, whose shadow returns posted notifications by id and
     * null once cancelled.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
