/*
 * Checks switching an order from a courier call to self delivery on TodayOrderListActivity, for
 * both a regular courier call and a station courier call. It also checks that the server refuses
 * the change while the call's countdown is still running. changeToSelf drives the button on tab 2,
 * the confirm dialog and the success dialog. Tests that expect success first move countDownUntil
 * into the past in server state, since the last test shows the change is refused otherwise.
 */
package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class ChangeToSelfDeliveryTest extends DeliveryScreens {

    /** Taps the awaiting row's change button and confirms; waits for the "changed" dialog. */
    private void changeToSelf(TodayOrderListActivity today, String receiver) throws Exception {
        // The button sits on the row in tab 2, where orders awaiting a courier are listed; it must
        // be enabled and carry the change label.
        TextView change = (TextView) row(list(today, 2), receiver).findViewById(R.id.tv_change_to_self_express);
        assertEquals("改为自配送", change.getText().toString());
        assertTrue(change.isEnabled());
        change.performClick();
        assertEquals("将订单改为自配送？", shadowOf(latestDialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // The change is done once the latest dialog's title becomes the success text; the server
        // reply arrives asynchronously, so this waits on the looper.
        AppHarness.idleUntil(() -> "订单已改为自配送".equals(shadowOf(latestDialog()).getTitle().toString()));
    }

    @Test
    public void aWaitingCourierCallChangesToSelfDeliveryOnceTheCountdownIsOver() throws Exception {
        // Putting the countdown end one second in the past lets the server accept the change.
        order(5006).put("countDownUntil", System.currentTimeMillis() - 1000);
        TodayOrderListActivity today = openToday(2);

        changeToSelf(today, "周小姐");

        assertEquals(OrderRoutes.DELIVERING, order(5006).getIntValue("orderStatus"));
        assertEquals(DeliveryRoutes.SHIPPING_SELF, order(5006).getIntValue("shippingMethod"));
        assertEquals(DeliveryRoutes.CANCELLED, DeliveryRoutes.delivery(server.state, 1001, 88001).getIntValue("order_status"));
        assertEquals(new BigDecimal("35.00"), DeliveryRoutes.account(server.state, 1001).getBigDecimal("balance"));
        // The changed order no longer appears among tab 2's rows after the list reloads.
        assertNull(row(list(today, 2), "周小姐"));
    }

    @Test
    public void aStationCourierCallChangesThroughItsOwnCall() throws Exception {
        TodayOrderListActivity today = openToday(1);
        // The station call is made from tab 1 through the chooser option, then the test waits in
        // server state until the order awaits a courier.
        row(list(today, 1), "赵阿姨").findViewById(R.id.tv_station_express).performClick();
        choose("立即召唤驻店配送员");
        AppHarness.idleUntil(() -> order(5004).getIntValue("orderStatus") == OrderRoutes.AWAITING_COURIER);
        order(5004).put("countDownUntil", System.currentTimeMillis() - 1000);
        ((ViewPager) today.findViewById(R.id.pager)).setCurrentItem(2);
        waitForList(today, 2);

        changeToSelf(today, "赵阿姨");

        // Station calls change through their own path, sent with the order number as origin_id.
        assertEquals(order(5004).getString("orderNum"),
                server.lastRequest("/v1_0/supplier/order/change-station-to-self-express").param("origin_id"));
        assertEquals(OrderRoutes.DELIVERING, order(5004).getIntValue("orderStatus"));
        assertNull(row(list(today, 2), "赵阿姨"));
    }

    @Test
    public void theChangeIsRefusedDuringTheCountdown() throws Exception {
        // Here countDownUntil is left as seeded, so the change falls inside the countdown.
        View sheet = actionSheet(openReminded(), "周小姐");
        TextView change = (TextView) sheet.findViewById(R.id.tv_shop_contact);
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals("改为自配送", change.getText().toString());

        change.performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        // Waits first for the request to reach the server, then for the refusal toast that gives a
        // number of seconds.
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/order/change-to-self-express") != null);
        AppHarness.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d+秒后才可改为自配送"));
        // Both the order and the delivery keep their waiting status after the refusal.
        assertEquals(OrderRoutes.AWAITING_COURIER, order(5006).getIntValue("orderStatus"));
        assertEquals(DeliveryRoutes.WAITING, DeliveryRoutes.delivery(server.state, 1001, 88001).getIntValue("order_status"));
    }
}
