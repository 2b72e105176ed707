package com.velvafen.mobile.dashop.android.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.order.SelectStationTimeActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.pojo.StationTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.DeliveryRoutes;
import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class StationCourierTest extends DeliveryScreens {

    @Test
    public void callsTheStationCourierNowFromTheRowMenu() throws Exception {
        TodayOrderListActivity today = openToday(1);
        String orderNum = order(5004).getString("orderNum");

        row(list(today, 1), "赵阿姨").findViewById(R.id.tv_station_express).performClick();
        choose("立即召唤驻店配送员");

        AppHarness.idleUntil(() -> "驻店配送请求成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = JSON.parseObject(server.lastRequest("/v1_0/supplier/order/call-station-express").body);
        assertEquals(orderNum, sent.getString("origin_id"));
        assertEquals("5", sent.getString("supplier_order_id"));
        assertEquals(0, sent.getIntValue("booking_value"));
        JSONObject order = order(5004);
        assertEquals(OrderRoutes.AWAITING_COURIER, order.getIntValue("orderStatus"));
        assertEquals(DeliveryRoutes.SHIPPING_STATION, order.getIntValue("shippingMethod"));
        assertEquals(DeliveryRoutes.SHIPPING_STATION,
                DeliveryRoutes.delivery(server.state, 1001, order.getIntValue("expressId")).getIntValue("shippingMethod"));
    }

    @Test
    public void booksTheStationCourierAtAChosenTime() throws Exception {
        TodayOrderListActivity today = openToday(1);

        row(list(today, 1), "赵阿姨").findViewById(R.id.tv_station_express).performClick();
        choose("预约驻店配送员");
        AppHarness.idleUntil(() -> shadowOf(today).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(today).getNextStartedActivityForResult();
        assertEquals("3", server.lastRequest("/v1_0/supplier/order/express-booking").param("shipping_method"));
        SelectStationTimeActivity select = Robolectric.buildActivity(SelectStationTimeActivity.class, picker.intent).setup().get();
        ListView times = (ListView) select.findViewById(R.id.lv_station_time);
        assertEquals(3, times.getAdapter().getCount());
        StationTime slot = (StationTime) times.getAdapter().getItem(1);
        times.performItemClick(times.getAdapter().getView(1, null, times), 1, 1);
        shadowOf(today).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        AppHarness.idleUntil(() -> "驻店配送请求成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(slot.getBookingValue(), JSON.parseObject(server.lastRequest("/v1_0/supplier/order/call-station-express").body)
                .getIntValue("booking_value"));
        assertEquals(OrderRoutes.CONFIRMED, order(5004).getIntValue("orderStatus"));
        AppHarness.idleUntil(() -> row(list(today, 1), "赵阿姨") != null);
        assertTrue(AppHarness.visibleTexts(row(list(today, 1), "赵阿姨")).contains("已预约驻店配送"));
    }
}
