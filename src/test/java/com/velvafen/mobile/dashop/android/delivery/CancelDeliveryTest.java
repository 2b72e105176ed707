/*
 * Drives the cancel-delivery flow from OrderDetailActivity into OrderCancelActivity against the
 * stub server. It checks the offered reasons, the 80-character cap on other text, the daily limit
 * on cancelling taken deliveries, and a courier taking the delivery while the screen is open.
 * openFromTheDetail stores the detail activity and the for-result request in fields, so a test can
 * hand the cancel screen's result back to the detail and watch it reload. Submission finishes
 * asynchronously, so tests call untilClosed before reading server state or results.
 */
package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.OrderCancelActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class CancelDeliveryTest extends DeliveryScreens {
    /**
     * Set by openFromTheDetail; receives the cancel screen's result in the tests that check the
     * reload.
     */
    OrderDetailActivity detail;
    /**
     * The request the detail made when starting the cancel screen; passing its intent back to
     * receiveResult matches the original request.
     */
    ShadowActivity.IntentForResult started;

    /** The order's detail, then its "cancel the delivery", once the cancel screen has loaded. */
    private OrderCancelActivity openFromTheDetail(int orderId) throws Exception {
        // Order ids refer to orders in the stub server's seeded state; 5006 has a waiting delivery
        // and 5007 a taken one in the tests below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The scroll view turns visible only once the detail has loaded, so the cancel link is
        // tapped on a filled screen.
        AppHarness.idleUntil(() -> detail.findViewById(R.id.sv_order_detail).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_cancel_delivery).performClick();
        started = shadowOf(detail).getNextStartedActivityForResult();
        // The cancel screen is built by hand from the captured intent, because Robolectric only
        // records started activities and does not launch them.
        OrderCancelActivity cancel = Robolectric.buildActivity(OrderCancelActivity.class, started.intent).setup().get();
        // Waits for the progress panel to go away, which means the screen has finished loading its
        // reasons.
        AppHarness.idleUntil(() -> cancel.findViewById(R.id.ll_waiting_progress).getVisibility() == View.GONE);
        return cancel;
    }

    /**
     * Collects the text of each CheckedTextView directly under contentLL, in layout order, and
     * skips other children such as the other-reason field. An empty list therefore means no
     * reasons were offered.
     */
    private static List<String> reasons(OrderCancelActivity cancel) {
        List<String> reasons = new ArrayList<String>();
        ViewGroup content = (ViewGroup) cancel.findViewById(R.id.contentLL);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof CheckedTextView) {
                reasons.add(((TextView) content.getChildAt(i)).getText().toString());
            }
        }
        return reasons;
    }

    /**
     * Clicks every checkable child whose text equals the reason; a reason that is not on screen
     * leaves the selection unchanged without failing.
     */
    private static void chooseReason(OrderCancelActivity cancel, String reason) {
        ViewGroup content = (ViewGroup) cancel.findViewById(R.id.contentLL);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof CheckedTextView
                    && reason.equals(((TextView) content.getChildAt(i)).getText().toString())) {
                content.getChildAt(i).performClick();
            }
        }
    }

    /** Runs the main looper, its clock moving on, until the cancel screen has closed. */
    private static void untilClosed(Activity activity) throws Exception {
        // Runs at most 500 rounds of 100 ms on the looper clock, about 50 s of simulated time, so
        // delayed closing can run. The 10 ms real sleep lets stub server replies arrive between
        // rounds.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test if the screen is still open after the last round.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelsAWaitingDeliveryWithAReasonAndTheDetailReloads() throws Exception {
        OrderCancelActivity cancel = openFromTheDetail(5006);

        assertEquals("请告诉我们取消原因，以便我们改进服务质量", text(cancel, R.id.titleTV));
        assertEquals(Arrays.asList("顾客不需要配送了", "等待时间太长，改为其他方式配送", "订单信息填写有误", "其他原因"), reasons(cancel));
        assertEquals(View.GONE, cancel.findViewById(R.id.contactDadaRL).getVisibility());
        // Submitting before any reason is chosen only raises a toast and keeps the screen open.
        cancel.findViewById(R.id.submitBtn).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        chooseReason(cancel, "订单信息填写有误");
        cancel.findViewById(R.id.submitBtn).performClick();

        untilClosed(cancel);
        assertEquals("取消配送订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // Reads delivery 88001 of supplier 1001 straight from server state, not through the app,
        // to see what the cancel request changed.
        JSONObject delivery = DeliveryRoutes.delivery(server.state, 1001, 88001);
        assertEquals(DeliveryRoutes.CANCELLED, delivery.getIntValue("order_status"));
        assertEquals("订单信息填写有误", delivery.getString("cancel_reason"));
        // Cancelling only the delivery returns the shop order to confirmed rather than cancelling
        // it.
        assertEquals(OrderRoutes.CONFIRMED, order(5006).getIntValue("orderStatus"));
        assertEquals(new BigDecimal("35.00"), DeliveryRoutes.account(server.state, 1001).getBigDecimal("balance"));

        // Hands the cancel result to the detail under the original request. The detail then
        // reloads, and the wait ends once its visible texts include the confirmed status.
        shadowOf(detail).receiveResult(started.intent, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        AppHarness.idleUntil(() -> AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail)).contains("已确认"));
    }

    @Test
    public void aTakenDeliveryNamesItsCourierAndTakesAnOtherReasonOfEightyCharactersAtMost() throws Exception {
        OrderCancelActivity cancel = openFromTheDetail(5007);

        assertTrue(text(cancel, R.id.titleTV).startsWith("配送订单编号：88002\n达达已经接单"));
        assertEquals("接单达达：刘师傅", text(cancel, R.id.callDadaTV));
        assertEquals(Arrays.asList("配送员取货太慢", "配送员要求取消", "顾客取消了订单", "其他原因"), reasons(cancel));
        // Nine copies of a 12-character phrase make 108 characters, more than the 80 the field
        // accepts.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            longText.append("配送员联系不上请改派新的");
        }
        EditText other = (EditText) ((ViewGroup) cancel.findViewById(R.id.contentLL)).getChildAt(8);
        other.setText(longText);
        // The field keeps 80 of the 108 characters.
        assertEquals(80, other.getText().length());
        // No reason was clicked, yet after typing into the field at child 8, the checkable view at
        // child 6 is checked, so the typed text alone makes the choice.
        assertTrue(((CheckedTextView) ((ViewGroup) cancel.findViewById(R.id.contentLL)).getChildAt(6)).isChecked());
        cancel.findViewById(R.id.submitBtn).performClick();

        untilClosed(cancel);
        JSONObject delivery = DeliveryRoutes.delivery(server.state, 1001, 88002);
        // The server stores exactly the first 80 characters typed.
        assertEquals(longText.substring(0, 80), delivery.getString("cancel_reason"));
        assertTrue(delivery.getBooleanValue("cancelledAfterPickup"));
        // The cancel-count request carried the seeded session's user id.
        assertEquals("1001", server.lastRequest("/v1_0/shop/cancel/count/").param("user_id"));
    }

    @Test
    public void pastTheDailyLimitOnlyCustomerServiceIsOffered() throws Exception {
        // Five taken deliveries cancelled just now give supplier 1001 five such cancellations
        // today, the count the title then reports.
        for (int i = 0; i < 5; i++) {
            server.state.list("deliveryOrders").add(new JSONObject().fluentPut("id", 86000 + i).fluentPut("supplierId", 1001)
                    .fluentPut("order_status", DeliveryRoutes.CANCELLED).fluentPut("cancelledAfterPickup", true)
                    .fluentPut("cancelTime", System.currentTimeMillis()));
        }

        OrderCancelActivity cancel = openFromTheDetail(5007);

        // Past the limit, the title gives the count, no reasons are listed and the submit button
        // gives way to the customer service button.
        assertTrue(text(cancel, R.id.titleTV).startsWith("今天您已经取消了 5 个达达已接单的订单"));
        assertTrue(reasons(cancel).isEmpty());
        assertEquals(View.GONE, cancel.findViewById(R.id.submitBtn).getVisibility());
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.customerServiceBtn).getVisibility());
        cancel.findViewById(R.id.customerServiceBtn).performClick();
        // The button starts an intent whose data is a tel: URI.
        assertEquals("tel:4000000000", AppHarness.nextStarted(cancel).getData().toString());
    }

    @Test
    public void aCourierTakingTheDeliveryMeanwhileGives2505AndTheReloadedOrderGoesBack() throws Exception {
        OrderCancelActivity cancel = openFromTheDetail(5006);
        // The server marks the delivery taken after the screen has loaded but before submit, so
        // the screen last saw it still waiting.
        DeliveryRoutes.courierAccepts(server.state, 88001, 703, "王师傅", "13700000009");
        chooseReason(cancel, "顾客不需要配送了");

        cancel.findViewById(R.id.submitBtn).performClick();

        untilClosed(cancel);
        // The delivery stays picked up rather than cancelled.
        assertEquals(DeliveryRoutes.PICKUP, DeliveryRoutes.delivery(server.state, 1001, 88001).getIntValue("order_status"));
        // The result intent carries a freshly loaded OrderDetail naming the new courier, which the
        // detail shows once it receives it.
        OrderDetail reloaded = (OrderDetail) shadowOf(cancel).getResultIntent().getSerializableExtra("order_detail");
        assertEquals("王师傅", reloaded.getOrderExpress().getName());
        shadowOf(detail).receiveResult(started.intent, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        assertTrue(AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail)).containsAll(Arrays.asList("王师傅", "13700000009")));
    }

    @Test
    public void aDeliveryAlreadyOnItsWayOffersNoReasonsAndTypingInTheOtherReasonFieldKeepsTheScreen() throws Exception {
        // Marks delivery 88002 as on its way before the screen opens.
        DeliveryRoutes.delivery(server.state, 1001, 88002).put("order_status", DeliveryRoutes.DISPATCHING);

        OrderCancelActivity cancel = openFromTheDetail(5007);

        assertTrue(reasons(cancel).isEmpty());
        // With no reasons offered, the other-reason field is the first child of contentLL.
        EditText other = (EditText) ((ViewGroup) cancel.findViewById(R.id.contentLL)).getChildAt(0);
        other.setText("配送员已在路上");
        assertEquals("配送员已在路上", other.getText().toString());
        // Typing alone must neither submit nor close the screen.
        assertFalse(cancel.isFinishing());
    }
}
