/*
 * Drives the action sheet of a reminded order's row in ReminderOrderListActivity against the stub
 * back end, with order 5004 (receiver "赵阿姨") as the subject. Each test opens the sheet as a person
 * would and clicks one of its entries. It then checks three things: the screen or dialog that
 * follows, the request the app sent, and the order's state as the stub server now holds it. The
 * helpers from DeliveryScreens supply the list layout, the row lookup and the dialog presses.
 */
package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.CallTransporterActivity;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.SelectStationTimeActivity;
import com.velvafen.mobile.dashop.android.pojo.CallTransporterInfo;
import com.velvafen.mobile.dashop.android.pojo.StationTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class ReminderSheetTest extends DeliveryScreens {

    @Test
    public void aConfirmedOrdersSheetCallsACourier() throws Exception {
        ReminderOrderListActivity reminded = openReminded();
        View sheet = actionSheet(reminded, "赵阿姨");

        // A confirmed order without self-delivery offers these entries in this order; visibleTexts
        // skips hidden views, so an entry that appears or vanishes changes the list.
        assertEquals(Arrays.asList("召唤配送员", "立即召唤驻店配送员", "预约驻店配送员", "重新打印小票", "取消订单"),
                AppHarness.visibleTexts(sheet));
        sheet.findViewById(R.id.tv_cancel_order).performClick();

        // The courier screen is started only after a background fee request returns, so the test
        // waits for the start instead of reading it at once.
        AppHarness.idleUntil(() -> shadowOf(reminded).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(reminded).getNextStartedActivityForResult();
        // 112 is the request code the list uses for the courier screen; its reply must arrive
        // under the same code.
        assertEquals(112, started.requestCode);
        assertEquals(CallTransporterActivity.class.getName(), started.intent.getComponent().getClassName());
        CallTransporterInfo info = (CallTransporterInfo) started.intent.getSerializableExtra("call_transporter");
        assertEquals(5004, info.getOrderId());
        // The fee request made on the way carries distanceType "2", read back from the stub
        // server's record of its last call.
        assertEquals("2", server.lastRequest("/v3_0/shop/order/fee/").param("distanceType"));
    }

    @Test
    public void aConfirmedOrderIsDeliveredByTheShopFromTheSheet() throws Exception {
        // Changed in the server's state before the list loads, so the row and its sheet are built
        // from an order that allows self-delivery.
        order(5004).put("useSelfExpress", 1);
        ReminderOrderListActivity reminded = openReminded();
        View sheet = actionSheet(reminded, "赵阿姨");

        sheet.findViewById(R.id.tv_self_deliver).performClick();
        // The sheet itself is a dialog, so the test waits until the latest dialog is the
        // confirmation, whose positive button reads "自配送", and until the quota request has been
        // made.
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/order/self-express/amount") != null
                && latestDialog() != null && latestDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "自配送".equals(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
        press(DialogInterface.BUTTON_POSITIVE);

        AppHarness.idleUntil(() -> "设置自配送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderRoutes.DELIVERING, order(5004).getIntValue("orderStatus"));
        // The row is laid out again on each try, because the list redraws only after the refreshed
        // order arrives.
        AppHarness.idleUntil(() -> AppHarness.visibleTexts(row(layOut((ListView) reminded.findViewById(R.id.lstv)), "赵阿姨"))
                .contains("商家自行配送"));
        // Once the order is delivering, reprinting is the only entry the sheet still shows.
        assertEquals(Arrays.asList("重新打印小票"), AppHarness.visibleTexts(actionSheet(reminded, "赵阿姨")));
    }

    @Test
    public void theStationCourierIsBookedFromTheSheet() throws Exception {
        ReminderOrderListActivity reminded = openReminded();
        ListView list = (ListView) reminded.findViewById(R.id.lstv);
        // Kept by identity: a refresh puts new objects in the adapter, so a different first item
        // shows that the reload happened.
        Object shown = list.getAdapter().getItem(0);
        actionSheet(reminded, "赵阿姨").findViewById(R.id.tv_change_to_mobile_delivery).performClick();
        // The list is refreshed meanwhile, and redrawn.
        reminded.getSupportActionBar().getCustomView().performClick();
        // Waits for both the time picker to start and the list to reload, whichever finishes
        // first.
        AppHarness.idleUntil(() -> shadowOf(reminded).peekNextStartedActivityForResult() != null
                && list.getAdapter().getItem(0) != shown);
        // The refreshed rows become children only after another layout; actionSheet and row look
        // among children.
        layOut(list);
        ShadowActivity.IntentForResult picker = shadowOf(reminded).getNextStartedActivityForResult();
        SelectStationTimeActivity select = Robolectric.buildActivity(SelectStationTimeActivity.class, picker.intent).setup().get();
        ListView times = (ListView) select.findViewById(R.id.lv_station_time);
        StationTime slot = (StationTime) times.getAdapter().getItem(0);
        times.performItemClick(times.getAdapter().getView(0, null, times), 0, 0);
        // Robolectric does not pass the picker's result back by itself, so it is handed to the
        // list screen by hand.
        shadowOf(reminded).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        AppHarness.idleUntil(() -> "驻店配送请求成功".equals(ShadowToast.getTextOfLatestToast()));
        // The booking value the app posts must be the one of the first slot picked, not one it
        // computed itself.
        assertEquals(slot.getBookingValue(), JSON.parseObject(server.lastRequest("/v1_0/supplier/order/call-station-express").body)
                .getIntValue("booking_value"));
        assertEquals(1, order(5004).getIntValue("isDelayPublish"));
        // The delivery that is linked to the order through expressId, in shop 1001's records, is
        // now booked.
        assertEquals(DeliveryRoutes.BOOKED,
                DeliveryRoutes.delivery(server.state, 1001, order(5004).getIntValue("expressId")).getIntValue("order_status"));
        assertTrue(order(5004).getJSONArray("orderTimeline").toJSONString().contains("已预约驻店配送员 " + slot.getBookingLabel()));
    }
}
