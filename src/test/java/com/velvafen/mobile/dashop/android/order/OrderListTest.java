/*
 * Tests of today's confirmed, awaiting-courier and delivering tabs (positions 1 to 3). They check
 * what each kind of row shows, that a tap passes the order and its courier to the detail, and that
 * the confirmed tab pages through the stub server's /v1_0/supplier/order endpoint.
 */
package com.velvafen.mobile.dashop.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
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

import java.util.Arrays;
import java.util.List;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderScreens {

    @Test
    public void confirmedAwaitingAndDeliveringRowsShowTheirState() throws Exception {
        final TodayOrderListActivity activity = openToday();
        // Showing a tab reloads it; the awaiting tab's countdowns outlive the other tabs' reloads.
        for (final int tab : new int[] {1, 3}) {
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab);
            // The test waits until the tab's progress view is gone, so its reload has finished
            // before its rows are read.
            AppHarness.idleUntil(() -> !loading(tab(activity, tab).getView()));
        }

        List<String> booked = rowTexts(list(activity, 1), 0);
        assertTrue(booked.containsAll(Arrays.asList("6号", "孙先生", "期望18:00送达", "总计24.00元")));
        assertTrue(rowTexts(list(activity, 1), 1).containsAll(Arrays.asList("5号", "赵阿姨", "总计21.60元")));
        // The earliest-arrival text continues with a varying part, so only its start is compared.
        assertTrue(rowTexts(list(activity, 1), 1).stream().anyMatch(text -> text.startsWith("最早到11:40")));

        View waiting = row(list(activity, 2), 0);
        TextView change = (TextView) waiting.findViewById(R.id.tv_change_to_self_express);
        // While the countdown runs, switching to self-delivery is disabled.
        assertTrue(change.getText().toString().matches("\\d+秒后可改为自配送"));
        assertFalse(change.isEnabled());
        // Only row 0 of the awaiting tab has abnormal info, and row 1 hides that view.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_abnormal_info).getVisibility());
        assertEquals("配送员超时未接单", ((TextView) waiting.findViewById(R.id.tv_abnormal_info)).getText().toString());
        assertEquals(View.GONE, row(list(activity, 2), 1).findViewById(R.id.tv_abnormal_info).getVisibility());
        assertTrue(rowTexts(list(activity, 2), 1).containsAll(Arrays.asList("吴先生", "货到付款", "配送员已接单，等待取货")));

        assertTrue(rowTexts(list(activity, 3), 0).containsAll(Arrays.asList("4号", "冯先生", "商家自行配送")));
        assertTrue(rowTexts(list(activity, 3), 1).containsAll(Arrays.asList("1号", "郑女士", "配送员配送中")));
    }

    @Test
    public void tapOpensTheOrderDetail() throws Exception {
        final TodayOrderListActivity activity = openToday();

        // Row 1 of the delivering tab is order 5008, which has a courier.
        tapRow(list(activity, 3), 1);

        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        assertEquals(OrderDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        OrderDetail detail = (OrderDetail) started.intent.getSerializableExtra("order_detail");
        assertEquals(5008, detail.getOrderId());
        // The extra carries the courier too, not just the order's fields.
        assertEquals("陈师傅", detail.getOrderExpress().getName());
    }

    @Test
    public void confirmedOrdersPageToTheLastPage() throws Exception {
        // Ten orders moved to confirmed, plus the two seeded ones, make 12. Page one shows 10, and
        // page two brings 2.
        for (int i = 0; i < 10; i++) {
            OrderRoutes.moveTo(server.state, newOrder("顾客" + i), OrderRoutes.CONFIRMED, "商家已接单");
        }
        final ListView list = list(openToday(), 1);
        assertEquals(10, rows(list));

        scrollToEnd(list);

        AppHarness.idleUntil(() -> rows(list) == 12);
        assertEquals("2", server.lastRequest("/v1_0/supplier/order").param("page"));
        // The last row is seeded order 赵阿姨, so the newly confirmed orders are sorted ahead of the
        // seeded ones.
        assertTrue(rowTexts(list, 11).contains("赵阿姨"));
        assertEquals(0, list.getFooterViewsCount());
    }
}
