/*
 * Robolectric tests of the secondary order lists (reminded, completed, cancelled, and completed on
 * one date) run against the stub back end that OrderScreens prepares. openList builds a list
 * activity and waits until its first rows arrive, and listOf finds that list. tapForDetail taps a
 * row, waits for the for-result start, and checks that the start targets OrderDetailActivity. Some
 * tests change server.state through OrderRoutes before opening a list or between page loads, so
 * that the next fetch returns the orders the assertions expect.
 */
package com.velvafen.mobile.dashop.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.CanceledOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.CompleteOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.CompleteOrderListByDateActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderMoreActivity;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.velvafen.mobile.dashop.android.pojo.Order;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class MoreOrderListsTest extends OrderScreens {

    /**
     * A null intent means the activity's default launch intent. The method returns as soon as at
     * least one row is shown, so a test that needs later pages must wait for them itself.
     */
    private static <T extends android.app.Activity> T openList(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        final T activity = controller.setup().get();
        AppHarness.idleUntil(() -> rows(listOf(activity)) > 0);
        return activity;
    }

    private static ListView listOf(android.app.Activity activity) {
        return (ListView) activity.findViewById(R.id.lstv);
    }

    /** Taps a row and returns the detail it opens, with its request code. */
    private static ShadowActivity.IntentForResult tapForDetail(final android.app.Activity activity, int position) throws Exception {
        // The row opens the detail asynchronously, so the started intent is awaited rather than
        // read at once.
        tapRow(listOf(activity), position);
        // Peeking leaves the started intent queued, so the get on the next line reads that same
        // intent.
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /**
     * Each click is checked before the next one, so every started intent is matched to the entry
     * that was clicked.
     */
    @Test
    public void moreOpensTheReminderCompletedAndCancelledLists() {
        OrderMoreActivity more = Robolectric.buildActivity(OrderMoreActivity.class).setup().get();

        more.findViewById(R.id.moreReminderLL).performClick();
        assertEquals(ReminderOrderListActivity.class.getName(), AppHarness.nextStarted(more).getComponent().getClassName());
        more.findViewById(R.id.moreCompleteLL).performClick();
        assertEquals(CompleteOrderListActivity.class.getName(), AppHarness.nextStarted(more).getComponent().getClassName());
        more.findViewById(R.id.moreCanceledLL).performClick();
        assertEquals(CanceledOrderListActivity.class.getName(), AppHarness.nextStarted(more).getComponent().getClassName());
    }

    @Test
    public void remindedOrdersListWithTheirStateAndTheCustomerIsCalled() throws Exception {
        ReminderOrderListActivity reminded = openList(ReminderOrderListActivity.class, null);
        ListView list = listOf(reminded);

        // The seeded back end holds two reminded orders.
        assertEquals(2, rows(list));
        assertTrue(rowTexts(list, 0).containsAll(Arrays.asList("5号", "赵阿姨", "还未选择配送方式", "总计21.60元")));
        assertTrue(rowTexts(list, 1).containsAll(Arrays.asList("3号", "周小姐")));
        // Row 1's order has not been taken by a courier, and its status text is matched by pattern
        // because part of it varies.
        assertTrue(((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString().matches("暂无.+接单"));
        // The call button on row 0 dials the phone number of that row's customer.
        row(list, 0).findViewById(R.id.tv_call).performClick();

        // The call is handed to the dialer with ACTION_DIAL.
        Intent dial = AppHarness.nextStarted(reminded);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110004", dial.getDataString());
    }

    /** The ids of the orders in the list's rows, in order. */
    private static List<Integer> orderIds(ListView list) {
        // Positions run only up to rows(), so the load-more footer is never read as an Order.
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < rows(list); i++) {
            ids.add(((Order) list.getAdapter().getItem(i)).getOrderId());
        }
        return ids;
    }

    @Test
    public void remindedOrdersPageRefreshFromPageOneAndOpenTheDetail() throws Exception {
        // Twelve reminded, confirmed orders for shop 1001, added to the two seeded ones, make 14
        // in all. Page one then shows 10, and scrolling brings the other 4.
        for (int i = 0; i < 12; i++) {
            OrderRoutes.moveTo(server.state, OrderRoutes.addNewOrder(server, 1001, new JSONObject().fluentPut("remindCount", 1)),
                    OrderRoutes.CONFIRMED, "商家已接单");
        }
        final ReminderOrderListActivity reminded = openList(ReminderOrderListActivity.class, null);
        final ListView list = listOf(reminded);
        AppHarness.settle();
        assertEquals(10, orderIds(list).size());
        // Comparing the size with a HashSet catches any order that appears twice across pages.
        assertEquals(10, new HashSet<Integer>(orderIds(list)).size());
        scrollToEnd(list);
        AppHarness.idleUntil(() -> rows(list) == 14);
        assertEquals(14, new HashSet<Integer>(orderIds(list)).size());
        // A 15th reminded order is added on the server after the list has loaded, so only a fresh
        // load from page one can show it.
        OrderRoutes.order(server.state, 5008).put("remindCount", 1);

        // The action bar's custom view is the refresh button.
        reminded.getSupportActionBar().getCustomView().performClick();
        AppHarness.settle();
        // Refreshing drops the loaded pages and shows page one again: 10 rows, not 14 or 15.
        assertEquals(10, rows(list));
        scrollToEnd(list);
        AppHarness.idleUntil(() -> rows(list) == 15);
        // Order 5008 is looked up by its id because its position depends on the server's sort.
        ShadowActivity.IntentForResult started = tapForDetail(reminded, orderIds(list).indexOf(5008));
        // This list starts the detail with request code 300, while the today tabs use 111.
        assertEquals(300, started.requestCode);
        assertEquals(5008, ((OrderDetail) started.intent.getSerializableExtra("order_detail")).getOrderId());
    }

    @Test
    public void completedOrdersPageToTheLastPageAndOpenTheDetail() throws Exception {
        CompleteOrderListActivity completed = openList(CompleteOrderListActivity.class, null);
        final ListView list = listOf(completed);
        // The title is checked before any paging.
        assertEquals("已完成订单", completed.getTitle().toString());
        assertEquals(10, rows(list));
        assertTrue(rowTexts(list, 0).containsAll(Arrays.asList("15号", "陈先生", "总计22.00元")));

        // Starting from 10 rows, the loop scrolls three times to 20, 30 and then 36, because min
        // caps the last page at the 36 completed orders the back end holds.
        for (int pages = 2; pages <= 4; pages++) {
            scrollToEnd(list);
            final int shown = Math.min(pages * 10, 36);
            AppHarness.idleUntil(() -> rows(list) == shown);
        }
        // After the last page the load-more footer is removed.
        assertEquals(0, list.getFooterViewsCount());
        // Position 35 is the last row, and it holds order 5123.
        assertEquals(5123, ((OrderDetail) tapForDetail(completed, 35).intent.getSerializableExtra("order_detail")).getOrderId());
    }

    @Test
    public void cancelledOrdersShowTheCancelMark() throws Exception {
        CanceledOrderListActivity cancelled = openList(CanceledOrderListActivity.class, null);
        ListView list = listOf(cancelled);

        assertEquals(2, rows(list));
        assertTrue(rowTexts(list, 0).contains("褚先生"));
        // Row 1 shows the cancel mark.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.order_canceled).getVisibility());
        assertEquals(5022, ((OrderDetail) tapForDetail(cancelled, 0).intent.getSerializableExtra("order_detail")).getOrderId());
    }

    @Test
    public void completedOrdersOfOneDate() throws Exception {
        // The date is yesterday in the default time zone, formatted as yyyy-MM-dd and passed to
        // createIntent with the more screen as its context.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
        OrderMoreActivity from = Robolectric.buildActivity(OrderMoreActivity.class).setup().get();

        CompleteOrderListByDateActivity byDate = openList(CompleteOrderListByDateActivity.class,
                CompleteOrderListByDateActivity.createIntent(from, date));

        ListView list = listOf(byDate);
        // The seeded back end has four completed orders dated yesterday.
        assertEquals(4, rows(list));
        assertTrue(rowTexts(list, 0).contains("李女士"));
        assertTrue(rowTexts(list, 3).contains("张先生"));
    }
}
