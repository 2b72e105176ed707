/*
 * Covers calling a courier for a confirmed order from CallTransporterActivity, opened from a row
 * on tab 1 of TodayOrderListActivity. It checks the fee and tip figures, the request body sent, a
 * booked time picked in SelectCallTimeActivity and a custom tip typed in OrderTipActivity. Child
 * screens are started for result, built by hand from the captured intent, and their results are
 * handed back with receiveResult, as the framework would deliver them. Each successful call is
 * awaited through the call screen's hint text before server state is read.
 */
package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.CallTransporterActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderTipActivity;
import com.velvafen.mobile.dashop.android.activity.order.SelectCallTimeActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.pojo.CallTime;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourierCallTest extends DeliveryScreens {

    /** Taps "call a courier" on a confirmed order's row; returns the courier screen it opens. */
    private CallTransporterActivity callFromRow(TodayOrderListActivity today, String receiver) throws Exception {
        // Tab 1 lists confirmed orders; the row's courier button starts the call screen for
        // result.
        row(list(today, 1), receiver).findViewById(R.id.tv_dada_express).performClick();
        AppHarness.idleUntil(() -> shadowOf(today).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(today).getNextStartedActivityForResult();
        // The request code the list uses when starting this screen.
        assertEquals(112, started.requestCode);
        // Building from the captured intent gives the call screen the order data the list passed.
        return Robolectric.buildActivity(CallTransporterActivity.class, started.intent).setup().get();
    }

    @Test
    public void callsACourierWithATipAndTheListReloads() throws Exception {
        TodayOrderListActivity today = openToday(1);
        String orderNum = order(5004).getString("orderNum");
        CallTransporterActivity call = callFromRow(today, "赵阿姨");

        assertTrue(AppHarness.visibleTexts(call.findViewById(R.id.ll_container)).containsAll(Arrays.asList(
                "赵阿姨", "13911110004", "示例市中心区长安路30号", "基础配送费: 5.0元", "1", "2", "3", "其他", "立即召唤", "余额支付")));
        // With no tip chosen, the amount to pay is the 5.0 base fee.
        assertEquals("需支付5.0元", text(call, R.id.payTV));
        call.findViewById(R.id.fee2).performClick();
        // Tapping other opens the tip screen. Cancelling it below keeps the tip of 2 chosen by
        // fee2, so the amount becomes 5.0 + 2 = 7.0.
        call.findViewById(R.id.fee_other).performClick();
        shadowOf(call).receiveResult(shadowOf(call).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("需支付7.0元", text(call, R.id.payTV));
        call.findViewById(R.id.callTV).performClick();

        AppHarness.idleUntil(() -> "召唤成功".equals(text(call, R.id.tv_hint)));
        // The request body is JSON, parsed here to check each field the app sent.
        JSONObject sent = (JSONObject) JSON.parse(server.lastRequest("/v1_0/supplier/order/call-dada-express").body);
        assertEquals(1001, sent.getIntValue("supplierid"));
        assertEquals(orderNum, sent.getString("origin_id"));
        assertEquals("店铺订单号 #5", sent.getString("info"));
        assertEquals(2, sent.getIntValue("tips"));
        // 0 for a call made at once; the booked test compares this field with the picked slot.
        assertEquals(0, sent.getIntValue("booking_value"));
        assertEquals(2, sent.getJSONArray("cargo_list").size());
        JSONObject order = order(5004);
        assertEquals(OrderRoutes.AWAITING_COURIER, order.getIntValue("orderStatus"));
        JSONObject delivery = DeliveryRoutes.delivery(server.state, 1001, order.getIntValue("expressId"));
        assertEquals(DeliveryRoutes.WAITING, delivery.getIntValue("order_status"));
        // The supplier's balance after the 7.0 is paid from the account.
        assertEquals(new BigDecimal("23.00"), DeliveryRoutes.account(server.state, 1001).getBigDecimal("balance"));
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        // Advancing the looper clock two seconds lets the screen's delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(call.isFinishing());

        // Feeds RESULT_OK to the list as if the call screen had returned, which makes it reload
        // tab 1 without the called order.
        shadowOf(today).receiveResult(new Intent(today, CallTransporterActivity.class), Activity.RESULT_OK, null);
        waitForList(today, 1);
        assertNull(row(list(today, 1), "赵阿姨"));
    }

    @Test
    public void theRouteSearchFailsAndTheStraightLineDistanceIsAskedAbout() throws Exception {
        TodayOrderListActivity today = openToday(1);
        // The straight-line distance between the two fixed coordinates, computed with AMap's line
        // distance, so the test can compare it exactly.
        int line = (int) AMapUtils.calculateLineDistance(new LatLng(39.9087, 116.3975), new LatLng(39.9079, 116.3962));

        CallTransporterActivity call = callFromRow(today, "赵阿姨");

        // The fee request carries that distance, a distanceType of "2", the contact id and the
        // order price.
        StubServer.Req fee = server.lastRequest("/v3_0/shop/order/fee/");
        assertEquals(line, Float.parseFloat(fee.param("distance")), 0);
        assertEquals("2", fee.param("distanceType"));
        assertEquals("502", fee.param("supplierContactId"));
        assertEquals("21.6", fee.param("price"));
        // The same distance is stored in the CallTransporterInfo extra and shown in metres.
        CallTransporterInfo info = (CallTransporterInfo) call.getIntent().getSerializableExtra("call_transporter");
        assertEquals(line, info.getReceiverSupplierDistance());
        assertEquals("距离: " + line + "m", text(call, R.id.distanceTV));
    }

    @Test
    public void feeAndTipsFollowDistanceAndPrice() throws Exception {
        // Adds a new order whose receiver is 0.02 degrees of latitude north of the first point
        // above, about 2.2 km, and moves it to confirmed so it appears on tab 1.
        OrderRoutes.moveTo(server.state, OrderRoutes.addNewOrder(server, 1001, new JSONObject()
                .fluentPut("receiver", "远方顾客").fluentPut("lat", 39.9287).fluentPut("lng", 116.3975)
                .fluentPut("orderDetail", JSON.parseArray("[{\"goods\": \"大米10kg\", \"goodsQuantity\": 1, \"goodsPrice\": \"59.00\"}]"))),
                OrderRoutes.CONFIRMED, "商家已接单");

        CallTransporterActivity call = callFromRow(openToday(1), "远方顾客");

        // Compared with the near order, the base fee rises from 5.0 to 7.0 and the tip buttons
        // from 1, 2, 3 to 2, 3, 5.
        assertEquals("基础配送费: 7.0元", text(call, R.id.deliver_fee));
        assertEquals("距离: 2.2km", text(call, R.id.distanceTV));
        assertEquals(Arrays.asList("2", "3", "5"), Arrays.asList(text(call, R.id.fee1), text(call, R.id.fee2), text(call, R.id.fee3)));
    }

    @Test
    public void aBookedCallLeavesTheOrderConfirmedAndBooked() throws Exception {
        TodayOrderListActivity today = openToday(1);
        CallTransporterActivity call = callFromRow(today, "赵阿姨");

        // The call time label starts SelectCallTimeActivity for result.
        call.findViewById(R.id.callTimeTV).performClick();
        AppHarness.idleUntil(() -> shadowOf(call).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(call).getNextStartedActivityForResult();
        SelectCallTimeActivity select = Robolectric.buildActivity(SelectCallTimeActivity.class, picker.intent).setup().get();
        ListView times = (ListView) select.findViewById(R.id.lv_call_time);
        // Five slots, the first meaning a call made at once.
        assertEquals(5, times.getAdapter().getCount());
        assertEquals("立即召唤", ((CallTime) times.getAdapter().getItem(0)).getBookingLabel());
        CallTime slot = (CallTime) times.getAdapter().getItem(2);
        // Clicking slot 2 sets the picker's result, which is then passed back to the call screen.
        times.performItemClick(times.getAdapter().getView(2, null, times), 2, 2);
        shadowOf(call).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(slot.getBookingLabel(), text(call, R.id.callTimeTV));
        call.findViewById(R.id.callTV).performClick();

        AppHarness.idleUntil(() -> "召唤成功".equals(text(call, R.id.tv_hint)));
        // The booked slot's value is sent as booking_value.
        assertEquals(slot.getBookingValue(), JSON.parseObject(server.lastRequest("/v1_0/supplier/order/call-dada-express").body)
                .getIntValue("booking_value"));
        // A booked call leaves the order confirmed, so it stays on tab 1 with a booked label.
        assertEquals(OrderRoutes.CONFIRMED, order(5004).getIntValue("orderStatus"));
        shadowOf(today).receiveResult(new Intent(today, CallTransporterActivity.class), Activity.RESULT_OK, null);
        waitForList(today, 1);
        assertTrue(AppHarness.visibleTexts(row(list(today, 1), "赵阿姨")).contains("已预约达达配送"));
    }

    @Test
    public void anOtherTipHasOneDecimalIsNeverZeroAndBeyondTheBalanceIsPaidInCash() throws Exception {
        // Sets the balance below the total this test will reach.
        DeliveryRoutes.account(server.state, 1001).put("balance", new BigDecimal("10.00"));
        CallTransporterActivity call = callFromRow(openToday(1), "赵阿姨");
        call.findViewById(R.id.fee1).performClick();
        // A second tap on the same tip button clears it, leaving only the 5.0 base fee.
        call.findViewById(R.id.fee1).performClick();
        assertEquals("需支付5.0元", text(call, R.id.payTV));

        call.findViewById(R.id.fee_other).performClick();
        ShadowActivity.IntentForResult started = shadowOf(call).getNextStartedActivityForResult();
        OrderTipActivity tip = Robolectric.buildActivity(OrderTipActivity.class, started.intent).setup().get();
        EditText amount = (EditText) tip.findViewById(R.id.et_fee_deliver);
        // Two increases and one decrease leave 1, so each button moves the tip by 1.
        tip.findViewById(R.id.btn_increase).performClick();
        tip.findViewById(R.id.btn_increase).performClick();
        tip.findViewById(R.id.btn_decrease).performClick();
        assertEquals("1", amount.getText().toString());
        // A zero tip is refused with a toast and the screen stays open.
        amount.setText("0");
        tip.findViewById(R.id.btn_deliver_fee_ok).performClick();
        assertEquals("请添加小费", ShadowToast.getTextOfLatestToast());
        // The field keeps one decimal by cutting, not rounding: 6.456 becomes 6.4, not 6.5.
        amount.setText("6.456");
        assertEquals("6.4", amount.getText().toString());
        tip.findViewById(R.id.btn_deliver_fee_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());

        shadowOf(call).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(tip).getResultIntent());
        // The custom tip shows on fee4, and 5.0 + 6.4 makes the 11.4 to pay.
        assertEquals("6.4", text(call, R.id.fee4));
        assertEquals("需支付11.4元", text(call, R.id.payTV));
        // 11.4 exceeds the 10.00 balance, so payment falls back to cash.
        assertEquals("现金（账户余额不足）", text(call, R.id.balanceTV));
        call.findViewById(R.id.callTV).performClick();
        AppHarness.idleUntil(() -> "召唤成功".equals(text(call, R.id.tv_hint)));
        JSONObject delivery = DeliveryRoutes.delivery(server.state, 1001, order(5004).getIntValue("expressId"));
        // The server records pay_type 1 and leaves the balance at 10.00, since nothing was taken
        // from the account.
        assertEquals(1, delivery.getIntValue("pay_type"));
        assertEquals(new BigDecimal("10.00"), DeliveryRoutes.account(server.state, 1001).getBigDecimal("balance"));
    }
}
