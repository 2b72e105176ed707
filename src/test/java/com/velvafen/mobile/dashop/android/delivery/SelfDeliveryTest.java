/*
 * Checks self-delivery from the "more" menu of a row on the second tab of today's orders. It
 * covers both the confirmation dialog, which states the daily quota the stub server reports, and
 * the case where the quota is spent. Order 5004 ("赵阿姨") is the subject, and "孙先生" is a second
 * order on the same tab.
 */
package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class SelfDeliveryTest extends DeliveryScreens {

    /** Opens the row's "more" menu, picks self-delivery, and waits for the quota's dialog. */
    private void askForSelfDelivery(TodayOrderListActivity today, String receiver) throws Exception {
        // Tab 1 is where the stub server's confirmed orders appear.
        row(list(today, 1), receiver).findViewById(R.id.tv_more).performClick();
        choose("自配送");
        // The menu is a list dialog; the quota dialog has no list view, so a null list view means
        // it has replaced the menu.
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/order/self-express/amount") != null
                && latestDialog().getListView() == null);
    }

    @Test
    public void deliversTheOrderItselfWithinTheDailyQuota() throws Exception {
        TodayOrderListActivity today = openToday(1);
        askForSelfDelivery(today, "赵阿姨");

        // A fresh back end reports 3 self-deliveries left for today.
        assertEquals("您今天还有3次自配送机会\n请确认是否选择自配送？", shadowOf(latestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);

        AppHarness.idleUntil(() -> "设置自配送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderRoutes.DELIVERING, order(5004).getIntValue("orderStatus"));
        assertEquals(DeliveryRoutes.SHIPPING_SELF, order(5004).getIntValue("shippingMethod"));
        // Once delivering, the order leaves this tab's list.
        assertNull(row(list(today, 1), "赵阿姨"));
        askForSelfDelivery(today, "孙先生");
        // The count comes from the server: after one use, 3 becomes 2.
        assertTrue(shadowOf(latestDialog()).getMessage().toString().startsWith("您今天还有2次"));
    }

    @Test
    public void aSpentQuotaOnlyTellsSo() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Three entries dated today spend the daily quota of 3, so the next request is refused.
        DeliveryRoutes.account(server.state, 1001).getJSONArray("selfExpressDays").addAll(Arrays.asList(today, today, today));

        askForSelfDelivery(openToday(1), "赵阿姨");

        assertEquals("自配送次数已达上限", shadowOf(latestDialog()).getTitle().toString());
        // With no quota left, the dialog only informs: it has no confirm button.
        assertEquals(View.GONE, latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latestDialog().isShowing());
        // Dismissing changes nothing on the server.
        assertEquals(OrderRoutes.CONFIRMED, order(5004).getIntValue("orderStatus"));
    }
}
