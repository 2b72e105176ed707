/*
 * Drives the shop's statistics screens under Robolectric and checks the figures they show for the
 * orders in the inherited server's seeded state. Each test builds a screen and waits until its
 * loaded values appear. It then checks text, row expansion and the intents that clicks start.
 * Where a click leads on, the test builds the next screen from the captured intent, so that screen
 * gets its extras as it would on a device.
 */
package com.velvafen.mobile.dashop.android.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.order.CompleteOrderListByDateActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.AllowanceDetailActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.MonthAllowanceStatisticsActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.MonthTurnoverSatisticActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.MonthTurnoverStatisticsActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Today's figures, the turnover and the allowances of the last 30 days, summed from the seeded orders. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends ShopTest {
    /**
     * Month and day, two digits each, with the literal characters between them: 5 March gives
     * 03月05日. It is used where a screen shows only month and day; the other rows are compared
     * against LocalDate.toString.
     */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM月dd日");

    @Test
    public void todaysFiguresCountTodaysCompletedOrders() throws Exception {
        final StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // The figures arrive after a load, so the asserts wait until the turnover text is no
        // longer empty.
        AppHarness.idleUntil(() -> GoodsPaymentTest.text(statistics, R.id.tv_today_turnover).length() > 0);

        // Five completed orders today and the cancelled one; those not completed are not counted.
        assertEquals("105元", GoodsPaymentTest.text(statistics, R.id.tv_today_turnover));
        assertEquals("6单", GoodsPaymentTest.text(statistics, R.id.tv_today_orders_num));
        assertEquals("6元", GoodsPaymentTest.text(statistics, R.id.tv_today_platform_allowance));
        assertEquals("2元", GoodsPaymentTest.text(statistics, R.id.tv_today_supplier_allowance));
        // Each click should start one activity; nextStarted yields its intent, and only the target
        // class name is checked, not the screen itself.
        statistics.findViewById(R.id.ll_watch_turnover).performClick();
        assertEquals(MonthTurnoverSatisticActivity.class.getName(), AppHarness.nextStarted(statistics).getComponent().getClassName());
        statistics.findViewById(R.id.ll_watch_allowance).performClick();
        assertEquals(MonthAllowanceStatisticsActivity.class.getName(), AppHarness.nextStarted(statistics).getComponent().getClassName());
    }

    @Test
    public void theTurnoverRowsExpandAndLeadToTheDaysCompletedOrders() throws Exception {
        MonthTurnoverSatisticActivity turnover = Robolectric.buildActivity(MonthTurnoverSatisticActivity.class).setup().get();
        final ListView days = (ListView) turnover.findViewById(R.id.lstv);
        // Eight rows are expected, today at position 0 and older days below it, so position 2 is
        // the day before yesterday.
        AppHarness.idleUntil(() -> days.getCount() == 8);

        View busy = GoodsPaymentTest.row(days, 2);
        assertEquals(LocalDate.now().minusDays(2).format(SHOWN), GoodsPaymentTest.text(busy, R.id.tv_date));
        // The row's total is the sum of its two payment kinds checked below: 359.0 + 67.0 = 426.0
        // yuan over 12 + 2 = 14 orders.
        assertEquals("426.0元", GoodsPaymentTest.text(busy, R.id.tv_turnover));
        assertEquals("14单", GoodsPaymentTest.text(busy, R.id.tv_order_count));
        // The breakdown stays hidden until the row's header is clicked.
        assertEquals(View.GONE, busy.findViewById(R.id.ll_statistic_detail).getVisibility());
        busy.findViewById(R.id.ll_statistic).performClick();
        assertEquals(View.VISIBLE, busy.findViewById(R.id.ll_statistic_detail).getVisibility());
        assertEquals("￥359.0/12单", GoodsPaymentTest.text(busy, R.id.tv_pay_online_statistic));
        assertEquals("￥67.0/2单", GoodsPaymentTest.text(busy, R.id.tv_pay_cash_statistic));

        View today = GoodsPaymentTest.row(days, 0);
        today.findViewById(R.id.ll_statistic).performClick();
        // Today's row must be expanded first; clicking its opened breakdown starts the list of
        // that day's completed orders.
        today.findViewById(R.id.ll_statistic_detail).performClick();
        Intent completed = AppHarness.nextStarted(turnover);
        assertEquals(CompleteOrderListByDateActivity.class.getName(), completed.getComponent().getClassName());
        // The date extra uses LocalDate.toString, the ISO form yyyy-MM-dd, not the month-day form
        // the row shows.
        assertEquals(LocalDate.now().toString(), completed.getStringExtra("date"));
        CompleteOrderListByDateActivity orders = Robolectric.buildActivity(CompleteOrderListByDateActivity.class, completed).setup().get();
        final ListView list = (ListView) orders.findViewById(R.id.lstv);
        // Five rows: the day's completed orders, without the cancelled one that the day's figures
        // include.
        AppHarness.idleUntil(() -> GoodsPaymentTest.items(list) == 5);
        // The list screen must pass the same date on to the server as the date query parameter.
        assertEquals(LocalDate.now().toString(), server.lastRequest("/v1_0/supplier/complete-order").param("date"));
    }

    @Test
    public void theDaysSummaryCountsTheCancelledOrders() throws Exception {
        MonthTurnoverStatisticsActivity summary = Robolectric.buildActivity(MonthTurnoverStatisticsActivity.class).setup().get();
        final ListView days = (ListView) summary.findViewById(R.id.lv_turnover);
        AppHarness.idleUntil(() -> days.getCount() == 8);

        View today = GoodsPaymentTest.row(days, 0);
        assertEquals(LocalDate.now().toString(), GoodsPaymentTest.text(today, R.id.tv_date));
        // Today's summary counts all six orders and names the one cancelled among them, while the
        // completed-order list shows five.
        assertEquals("共6单(取消1单)", GoodsPaymentTest.text(today, R.id.tv_order_count));
        assertEquals("共14单(取消0单)", GoodsPaymentTest.text(GoodsPaymentTest.row(days, 2), R.id.tv_order_count));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theAllowancesOfADayShowItsOrdersPageByPage() throws Exception {
        MonthAllowanceStatisticsActivity allowances = Robolectric.buildActivity(MonthAllowanceStatisticsActivity.class).setup().get();
        final ListView days = (ListView) allowances.findViewById(R.id.lv);
        AppHarness.idleUntil(() -> days.getCount() == 8);
        View busy = GoodsPaymentTest.row(days, 2);
        // This list shows ISO dates, while the detail screen below shows the same day in the
        // month-day format.
        assertEquals(LocalDate.now().minusDays(2).toString(), GoodsPaymentTest.text(busy, R.id.tv_date));
        assertEquals("平台: 15元", GoodsPaymentTest.text(busy, R.id.tv_platform_allowance));
        assertEquals("商家: 4元", GoodsPaymentTest.text(busy, R.id.tv_supplier_allowance));

        // Position and id are both 2; the started intent must carry that day's bill id.
        days.performItemClick(busy, 2, 2);
        Intent detail = AppHarness.nextStarted(allowances);
        assertEquals(GoodsPaymentTest.BUSY_BILL, detail.getIntExtra("bill_id", 0));
        AllowanceDetailActivity day = Robolectric.buildActivity(AllowanceDetailActivity.class, detail).setup().get();
        final ListView orders = (ListView) day.findViewById(R.id.orderlist_lz);
        AppHarness.idleUntil(() -> GoodsPaymentTest.items(orders) == 10);
        assertEquals(LocalDate.now().minusDays(2).format(SHOWN), GoodsPaymentTest.text(day, R.id.tv_allowance_date));
        // The detail screen repeats the row's totals of 15 and 4 under its own labels.
        assertEquals("平台补贴: 15元", GoodsPaymentTest.text(day, R.id.tv_platform_allowance));
        assertEquals("商户承担: 4元", GoodsPaymentTest.text(day, R.id.tv_supplier_allowance));
        // The third latest order: 34 paid after 3 and 2 of allowances.
        View third = GoodsPaymentTest.row(orders, 3);
        // BUSY_BILL is an int, so + joins it with the text 5113; a bill id of 7 would give 75113.
        assertEquals(GoodsPaymentTest.BUSY_BILL + "5113", GoodsPaymentTest.text(third, R.id.tv_billorder_num));
        assertEquals("39元", GoodsPaymentTest.text(third, R.id.tv_origin_price));
        assertEquals("-3元", GoodsPaymentTest.text(third, R.id.tv_platform_allowance));
        assertEquals("-2元", GoodsPaymentTest.text(third, R.id.tv_supplier_allowance));
        assertEquals("34元", GoodsPaymentTest.text(third, R.id.tv_customer_pay));

        // Selecting the second-to-last row scrolls to the end of the list, and the list then grows
        // from 10 to 14, so a second page brings 4 more orders.
        orders.setSelection(orders.getCount() - 2);
        AppHarness.idleUntil(() -> GoodsPaymentTest.items(orders) == 14);
    }
}
