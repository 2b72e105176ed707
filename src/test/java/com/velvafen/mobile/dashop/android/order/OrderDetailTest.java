/*
 * Tests of OrderDetailActivity opened in two ways. In the first, it receives the OrderDetail that
 * the new-order list hands over. In the second, it gets only an order_id and fetches the order
 * from the stub server's detail endpoint, waiting until the scroll view is shown. The
 * cancel-delivery test follows the flow into OrderCancelActivity and back, checking that an OK
 * result reloads the order and sets the detail's own result to OK.
 */
package com.velvafen.mobile.dashop.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.OrderCancelActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrderScreens {

    /** The detail as the new-order list opens it for the first new order. */
    private OrderDetailActivity openFromTheNewOrders() throws Exception {
        // The list only records the start, so the detail is built here from the intent the tap
        // produced.
        final TodayOrderListActivity today = openToday();
        tapRow(list(today, 0), 0);
        AppHarness.idleUntil(() -> shadowOf(today).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(today).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private OrderDetailActivity openById(int orderId) throws Exception {
        // Only an order_id is given, so the activity has to load the order itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The scroll view becomes visible once the loaded order is shown.
        AppHarness.idleUntil(() -> detail.findViewById(R.id.sv_order_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void showsTheOrderItsCallerHandsOver() throws Exception {
        OrderDetailActivity detail = openFromTheNewOrders();

        List<String> texts = AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail));
        assertTrue(texts.containsAll(Arrays.asList("10号", "新订单", "张先生", "13911110001", "示例市中心区长安路26号3单元502",
                "可乐330ml", "×2", "6.00元", "原味薯片", "餐盒费", "1.00元", "满10减3", "-3.00元", "在线支付", "总计10.50元",
                "多放点冰", "未配送", "顾客下单")));
        // A new order has no courier yet, so the courier block and the cancel-delivery button stay
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_courier).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_delivery).getVisibility());
    }

    @Test
    public void loadsTheOrderWhenOnlyItsIdComesWithCourierAndTimeline() throws Exception {
        OrderDetailActivity detail = openById(5007);

        List<String> texts = AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail));
        assertTrue(texts.containsAll(Arrays.asList("2号", "待配送", "吴先生", "货到付款", "总计24.00元", "无",
                "刘师傅", "13700000007", "08:52", "配送员已接单")));
        // The request to the detail endpoint carries the order_id that was passed in.
        assertEquals("5007", server.lastRequest("/v1_0/supplier/order/detail").param("order_id"));
    }

    @Test
    public void cancellingTheDeliveryOpensOrderCancelAndItsResultReloadsTheOrder() throws Exception {
        final OrderDetailActivity detail = openById(5006);
        // The order number is read from the server beforehand, to compare with the origin_id
        // extra.
        String orderNum = OrderRoutes.order(server.state, 5006).getString("orderNum");

        detail.findViewById(R.id.tv_cancel_delivery).performClick();

        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OrderCancelActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5006, started.intent.getIntExtra("order_id", 0));
        // 88001 is the delivery order id that the stub data gives order 5006.
        assertEquals(88001, started.intent.getIntExtra("delivery_order_id", 0));
        assertEquals(orderNum, started.intent.getStringExtra("origin_id"));

        // The server moves the order back to confirmed before the result arrives, so the reload
        // has a new state to show.
        OrderRoutes.moveTo(server.state, OrderRoutes.order(server.state, 5006), OrderRoutes.CONFIRMED, "配送已取消");
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);

        AppHarness.idleUntil(() -> AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail)).contains("已确认"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_delivery).getVisibility());
        // The detail passes RESULT_OK to its own caller, which lets the list reload.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void anOrderInDeliveryCannotHaveItsDeliveryCancelled() throws Exception {
        OrderDetailActivity detail = openById(5008);

        assertTrue(AppHarness.visibleTexts(detail.findViewById(R.id.sv_order_detail)).contains("配送中"));
        // Order 5008 is already being delivered, so the cancel-delivery button is not shown.
        assertFalse(detail.findViewById(R.id.tv_cancel_delivery).getVisibility() == View.VISIBLE);
    }
}
