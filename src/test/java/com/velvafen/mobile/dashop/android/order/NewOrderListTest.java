/*
 * Tests of the new-order tab (position 0) of today's orders. They cover what each row shows,
 * opening the detail, accepting an order, rejecting one through its dialog, and the case where the
 * customer cancels before the shop accepts. They also cover paging, and a new order loaded after
 * the last page without duplicating rows. Accepting and rejecting are checked both in the list and
 * in the order's status on the stub server.
 */
package com.velvafen.mobile.dashop.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class NewOrderListTest extends OrderScreens {

    @Test
    public void rowsShowTheOrdersWithTheirGoodsFeesCouponsAndTotal() throws Exception {
        // Row 0 is the seeded online-paid order. Its total of 10.50 is made from goods, box fee
        // and a coupon of -3.00.
        ListView list = list(openToday(), 0);

        List<String> first = rowTexts(list, 0);
        assertTrue(first.containsAll(Arrays.asList("10号", "张先生", "13911110001", "示例市中心区长安路26号3单元502",
                "多放点冰", "可乐330ml", "×2", "6.00元", "餐盒费", "1.00元", "满10减3", "-3.00元", "在线支付", "总计10.50元")));
        assertTrue(rowTexts(list, 1).containsAll(Arrays.asList("期望12:30送达", "货到付款", "总计13.50元")));
        // Only row 2 carries the reminder notice, as the next assertion confirms for row 0.
        assertTrue(rowTexts(list, 2).contains("顾客已催单，请尽快处理"));
        assertFalse(first.contains("顾客已催单，请尽快处理"));
    }

    @Test
    public void tapOpensTheOrderDetail() throws Exception {
        final TodayOrderListActivity activity = openToday();

        // Row 1 holds order 5002, and today's tabs start the detail with request code 111.
        tapRow(list(activity, 0), 1);

        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5002, ((OrderDetail) started.intent.getSerializableExtra("order_detail")).getOrderId());
    }

    @Test
    public void acceptMovesTheOrderToTheConfirmedTab() throws Exception {
        final TodayOrderListActivity activity = openToday();
        final ListView list = list(activity, 0);

        // Accepting row 0 (order 5001) removes it from the new tab, leaving 2 rows.
        row(list, 0).findViewById(R.id.tv_accept).performClick();

        AppHarness.idleUntil(() -> rows(list) == 2);
        assertEquals("确认接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderRoutes.CONFIRMED, status(5001));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // The confirmed tab grows from its 2 seeded rows to 3, and the accepted order is listed
        // first.
        AppHarness.idleUntil(() -> rows(list(activity, 1)) == 3);
        assertTrue(rowTexts(list(activity, 1), 0).contains("张先生"));
    }

    @Test
    public void rejectCancelsTheOrderThroughItsDialog() throws Exception {
        TodayOrderListActivity activity = openToday();
        final ListView list = list(activity, 0);

        // Row 2 is order 5003, and its cancel button first asks for confirmation.
        row(list, 2).findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认取消订单", shadowOf(dialog).getTitle().toString());
        // The cancellation goes ahead on the dialog's negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        AppHarness.idleUntil(() -> rows(list) == 2);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderRoutes.CANCELLED, status(5003));
    }

    @Test
    public void anOrderTheCustomerCancelledMeanwhileIsNotAccepted() throws Exception {
        final ListView list = list(openToday(), 0);
        // The customer cancels on the server after the list has loaded, so the row still offers
        // accept.
        OrderRoutes.moveTo(server.state, OrderRoutes.order(server.state, 5001), OrderRoutes.CANCELLED, "顾客已取消订单");

        row(list, 0).findViewById(R.id.tv_accept).performClick();

        AppHarness.idleUntil(() -> "订单已取消，无法接单".equals(ShadowToast.getTextOfLatestToast()));
        // The refused accept leaves all three rows in place.
        assertEquals(3, rows(list));
        assertEquals(OrderRoutes.CANCELLED, status(5001));
    }

    @Test
    public void newOrdersPageToTheLastPage() throws Exception {
        // Nine new orders plus the three seeded ones make 12. Page one shows 10, and page two adds
        // the last 2.
        for (int i = 0; i < 9; i++) {
            newOrder("顾客" + i);
        }
        final ListView list = list(openToday(), 0);
        assertEquals(10, rows(list));

        scrollToEnd(list);

        AppHarness.idleUntil(() -> rows(list) == 12);
        // The request for the second page carries page=2.
        assertEquals("2", server.lastRequest("/v2_0/supplier/new-order").param("page"));
        // After the last page the load-more footer is removed.
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void aNewOrderLoadedAfterTheLastPageShowsEachOrderOnce() throws Exception {
        for (int i = 0; i < 9; i++) {
            newOrder("顾客" + i);
        }
        final TodayOrderListActivity activity = openToday();
        final ListView list = list(activity, 0);
        scrollToEnd(list);
        AppHarness.idleUntil(() -> rows(list) == 12);
        // This order is added after all 12 rows are loaded, so the reload that the banner triggers
        // must not repeat rows that are already shown.
        newOrder("刚下单的顾客");

        // The broadcast only raises the banner, and the tap on the banner is what reloads.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast_new_order"));
        idle();
        activity.findViewById(R.id.notify_order_tv).performClick();
        AppHarness.settle();

        List<String> receivers = new ArrayList<String>();
        for (int i = 0; i < rows(list); i++) {
            receivers.add(((TextView) row(list, i).findViewById(R.id.tv_receiver)).getText().toString());
        }
        // Every receiver name is unique, so the list equals its de-duplicated, order-keeping copy
        // only if no order appears twice.
        assertEquals(new ArrayList<String>(new LinkedHashSet<String>(receivers)), receivers);
    }
}
