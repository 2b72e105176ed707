/*
 * Tests of the today-orders screen as a whole. They cover its four tabs and their seeded row
 * counts, the refresh button, and the new-order and abnormal-order banners raised by local
 * broadcasts. They also cover choosing a tab from a notification intent, both at creation and
 * through a new intent, and the shop-paused dialog from a stored preference or a broadcast. The
 * remaining tests cover the menu and the reload that follows an OK result from the detail. Each
 * test opens the screen through openToday, which waits until all four tabs have loaded.
 */
package com.velvafen.mobile.dashop.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderMoreActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.pojo.AbnormalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class TodayOrderListTest extends OrderScreens {

    @Test
    public void fourTabsListTheShopsOrdersByState() throws Exception {
        TodayOrderListActivity activity = openToday();

        assertEquals("今日订单", activity.getTitle().toString());
        // The seeded back end gives 3 new, 2 confirmed, 2 awaiting and 2 delivering orders.
        assertEquals(3, rows(list(activity, 0)));
        assertEquals(2, rows(list(activity, 1)));
        assertEquals(2, rows(list(activity, 2)));
        assertEquals(2, rows(list(activity, 3)));
        assertEquals("新订单", ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getPageTitle(0));
    }

    @Test
    public void refreshButtonReloadsTheCurrentTab() throws Exception {
        final TodayOrderListActivity activity = openToday();
        // The order is added on the server after loading, so only a reload can show it.
        newOrder("刚下单的顾客");

        // The refresh reloads the tab that is shown, here tab 0, and the new order appears as the
        // last of 4 rows.
        activity.getSupportActionBar().getCustomView().performClick();

        AppHarness.idleUntil(() -> rows(list(activity, 0)) == 4);
        assertTrue(rowTexts(list(activity, 0), 3).contains("刚下单的顾客"));
    }

    @Test
    public void newOrderBannerTapLoadsTheNewOrder() throws Exception {
        final TodayOrderListActivity activity = openToday();
        newOrder("刚下单的顾客");

        // The broadcast raises the banner, and the tap on the banner loads the order.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast_new_order"));
        idle();
        TextView banner = (TextView) activity.findViewById(R.id.notify_order_tv);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("您有新订单了，点击加载", banner.getText().toString());
        banner.performClick();

        // The banner hides at once on the tap, before the reload finishes.
        assertEquals(View.GONE, banner.getVisibility());
        AppHarness.idleUntil(() -> rows(list(activity, 0)) == 4);
    }

    @Test
    public void abnormalOrderBannerOfStatus20SwitchesToTheConfirmedTab() throws Exception {
        TodayOrderListActivity activity = openToday();
        AbnormalInfo info = new AbnormalInfo();
        // Status 20 is the case in which the banner leads to the confirmed tab, position 1.
        info.setAbnormalOrderStatus(20);
        info.setAbnormalInfo("有1个订单超时未召唤配送");

        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("broadcast_abnormal_order").putExtra("extra_abnormal_info", info));
        idle();
        TextView banner = (TextView) activity.findViewById(R.id.notify_order_tv);
        assertEquals("有1个订单超时未召唤配送", banner.getText().toString());
        banner.performClick();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aNotificationsPageExtraSelectsTheTab() throws Exception {
        // newIntent carries the tab position to open.
        Intent fromNotification = TodayOrderListActivity.newIntent(RuntimeEnvironment.getApplication(), 2);
        ActivityController<TodayOrderListActivity> controller =
                Robolectric.buildActivity(TodayOrderListActivity.class, fromNotification).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());

        // A second intent sent to the running activity also switches the tab.
        controller.newIntent(TodayOrderListActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aShopPausedByPushGetsTheDialogThatLeadsToShopSettings() throws Exception {
        // The flag is stored before the screen opens, so the dialog appears during creation.
        Container.getPreference().edit().putBoolean("push_msg_da_shop_closed", true).commit();
        TodayOrderListActivity activity = openToday();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("店铺已暂停接单", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(ShopSettingActivity.class.getName(), AppHarness.nextStarted(activity).getComponent().getClassName());
        // Following the dialog to the shop settings clears the flag, so the dialog is not shown on
        // the next open.
        assertFalse(Container.getPreference().getBoolean("push_msg_da_shop_closed", false));
    }

    @Test
    public void thePausedBroadcastShowsTheDialogOnTheOpenScreen() throws Exception {
        TodayOrderListActivity activity = openToday();
        // Without the flag, no dialog is showing after opening.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The broadcast brings up the same dialog on a screen that is already open.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast_da_shop_closed"));
        idle();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void menuOpensTheMoreLists() throws Exception {
        TodayOrderListActivity activity = openToday();

        shadowOf(activity).clickMenuItem(R.id.action_more);

        assertEquals(OrderMoreActivity.class.getName(), AppHarness.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void anOkResultFromTheDetailReloadsTheTab() throws Exception {
        final TodayOrderListActivity activity = openToday();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // Row 1 of the confirmed tab is order 5004.
        tapRow(list(activity, 1), 1);
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Settling lets pending work finish before the server state changes, so the only reload
        // that can drop the row is the one caused by the result.
        AppHarness.settle();
        // With 5004 cancelled on the server, a reload of the confirmed tab shows 1 row instead of
        // 2.
        OrderRoutes.moveTo(server.state, OrderRoutes.order(server.state, 5004), OrderRoutes.CANCELLED, "顾客已取消订单");

        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);

        AppHarness.idleUntil(() -> rows(list(activity, 1)) == 1);
    }
}
