/*
 * Robolectric tests drive the delivery-price screen against a stub server and check what the app
 * writes back into the first shop's `range` object. Each test opens the screen with `openPrices`.
 * That call stores the activity controller in `controller`, so a later test step can pause and
 * resume the same screen. The test then waits for an expected text and works the linear tiers, the
 * map-drawing screen or a range's detail screen. Afterwards it asserts on the server's stored
 * state or on the last request recorded for an endpoint.
 */
package com.velvafen.mobile.dashop.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.shop.MapRangeActivity;
import com.velvafen.mobile.dashop.android.activity.shop.MapRangeDetailActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetDeliveryPriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryPriceTest extends ShopTest {
    /**
     * Set by `openPrices` and used later to pause and resume that same screen, which makes it
     * reload its ranges.
     */
    private ActivityController<SetDeliveryPriceActivity> controller;

    /**
     * Re-reads the server state on every call, so assertions see whatever the app has saved since
     * the test began.
     */
    private JSONObject range() {
        return server.state.list("shops").getJSONObject(0).getJSONObject("range");
    }

    /**
     * The ranges drawn on the map. A list position on the screen maps to the same index here:
     * opening detail 0 shows 20, and saving it changes index 0.
     */
    private JSONArray mapRanges() {
        return range().getJSONArray("customFieldConfig");
    }

    private static List<String> texts(Activity activity) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The delivery-price screen, once it shows the text. */
    private SetDeliveryPriceActivity openPrices(final String shown) throws Exception {
        controller = Robolectric.buildActivity(SetDeliveryPriceActivity.class).setup();
        final SetDeliveryPriceActivity screen = controller.get();
        // Setup only starts the activity, and its texts appear after it loads its data. Waiting on
        // a known text keeps later lookups from seeing an empty screen.
        AppHarness.idleUntil(() -> texts(screen).contains(shown));
        return screen;
    }

    /** A finger's tap on the map view, at a point in its pixels. */
    private static void tap(View map, int x, int y) {
        // Both events share the same down time, and the up event comes 50 ms after it at the same
        // point. The view reads this as one short press and release, not a drag.
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs main-looper work due within the next second, so the view finishes handling this tap
        // before the next one arrives.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private MapRangeDetailActivity openDetail(SetDeliveryPriceActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.lv_maprange);
        // Builds a fresh row view for the position and fires the list's item-click listener,
        // passing the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The row click starts the detail activity. `openNext` builds it from that intent and
        // fails at once if another activity was started instead.
        return Screens.openNext(screen, MapRangeDetailActivity.class);
    }

    @Test
    public void linearRangesShowTheirTiersAndSaveTheAmounts() throws Exception {
        // Switching the fixture to linear mode before the screen opens makes it show the distance
        // tiers with amounts 15, 20 and 30.
        range().put("deliveryRangeType", 1);
        SetDeliveryPriceActivity screen = openPrices("1公里内");
        assertTrue(texts(screen).containsAll(Arrays.asList("2公里内", "3公里内", "15", "20", "30")));

        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.ll_line_range);
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_line_range_delivery)).setText("25");
        screen.findViewById(R.id.tv_line_range_save).performClick();

        // The save goes through the server, so stored tiers are read only after the success toast
        // appears.
        AppHarness.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray tiers = range().getJSONArray("linearDistanceConfig");
        assertEquals(15, tiers.getJSONObject(0).getIntValue("delivery"));
        assertEquals(25, tiers.getJSONObject(1).getIntValue("delivery"));
    }

    @Test
    public void aRangeDrawnOnTheMapIsCheckedAndAddedUpToThree() throws Exception {
        SetDeliveryPriceActivity screen = openPrices("35元起送");
        assertTrue(texts(screen).contains("20元起送"));

        screen.findViewById(R.id.tv_add_maprange).performClick();
        // Adding a drawn range first warns that it turns off the linear ranges; the positive
        // button accepts the warning and moves on to the drawing screen.
        assertEquals("您已选择在地图上画范围，直线配送范围设置将无效", Screens.answerDialog(DialogInterface.BUTTON_POSITIVE));
        final MapRangeActivity drawing = Screens.openNext(screen, MapRangeActivity.class);
        View map = drawing.findViewById(R.id.map_range_view);
        // Three taps mark the corners of a triangle in map pixels, (110,110), (210,110) and
        // (160,200). These give the three points the validate request and the stored range are
        // checked for.
        tap(map, 110, 110);
        tap(map, 210, 110);
        tap(map, 160, 200);
        ((EditText) drawing.findViewById(R.id.et_map_range_price)).setText("40");
        Screens.clickAction(drawing);

        AppHarness.idleUntil(drawing::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The drawn shape is validated on the server before it is added; its `coordinate`
        // parameter is a JSON array with one entry per tapped point.
        StubServer.Req check = server.lastRequest("/v1_0/supplier/range/custom-field/validate");
        assertEquals(3, JSONArray.parseArray(check.param("coordinate")).size());
        // Two ranges exist at the start, so the new one is appended at index 2.
        JSONObject added = mapRanges().getJSONObject(2);
        assertEquals(40, added.getIntValue("delivery"));
        assertEquals(3, added.getJSONArray("coordinate").size());

        // Pausing and resuming reloads the list, which now shows the third range. With three
        // ranges present, the add button refuses with a toast instead of opening the drawing
        // screen.
        controller.pause().resume();
        AppHarness.idleUntil(() -> texts(screen).contains("40元起送"));
        screen.findViewById(R.id.tv_add_maprange).performClick();
        assertEquals("最多可添加三个范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRangesDetailChangesItsAmountAndDeletesIt() throws Exception {
        SetDeliveryPriceActivity screen = openPrices("35元起送");
        // Row 0 is the range whose amount is 20.
        final MapRangeDetailActivity detail = openDetail(screen, 0);
        EditText amount = (EditText) detail.findViewById(R.id.et_range_price);
        assertEquals("20", amount.getText().toString());
        amount.setText("28");
        detail.findViewById(R.id.tv_save).performClick();
        AppHarness.idleUntil(detail::isFinishing);
        assertEquals(28, mapRanges().getJSONObject(0).getIntValue("delivery"));

        final MapRangeDetailActivity second = openDetail(screen, 1);
        // On the detail screen the action-bar button deletes, and the deletion waits for the
        // confirmation dialog.
        Screens.clickAction(second);
        assertEquals("确认删除？", Screens.answerDialog(DialogInterface.BUTTON_POSITIVE));
        AppHarness.idleUntil(second::isFinishing);
        assertEquals(1, mapRanges().size());
        // After row 1 is deleted, the only range left is the first one, identified by id 601.
        assertEquals(601, mapRanges().getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void aNonNumericRangeAmountIsRefusedWithoutASave() throws Exception {
        SetDeliveryPriceActivity screen = openPrices("35元起送");
        MapRangeDetailActivity detail = openDetail(screen, 1);
        ((EditText) detail.findViewById(R.id.et_range_price)).setText("12.5");
        detail.findViewById(R.id.tv_save).performClick();

        assertEquals("请输入正确的整数起送金额", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertNull(server.lastRequest("/v1_0/supplier/range/custom-field/update"));
        assertEquals(35, mapRanges().getJSONObject(1).getIntValue("delivery"));
    }
}
