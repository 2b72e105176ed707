package com.velvafen.mobile.dashop.android.order;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.OrderRoutes;

/** The seeded shop logged in with its verified address, against a fresh back end; helpers to read order lists. */
public abstract class OrderScreens extends ShopTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.registerInitService();
        AppHarness.storeVerifiedAddress();
    }

    /** Today's orders opened as the home tab opens them, once its four tabs have loaded. */
    TodayOrderListActivity openToday() throws Exception {
        final TodayOrderListActivity activity = Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
        AppHarness.idleUntil(() -> {
            for (int tab = 0; tab < 4; tab++) {
                if (tab(activity, tab) == null || loading(tab(activity, tab).getView())) {
                    return false;
                }
            }
            return true;
        });
        return activity;
    }

    static Fragment tab(TodayOrderListActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static ListView list(TodayOrderListActivity activity, int position) {
        return (ListView) tab(activity, position).getView().findViewById(R.id.lstv);
    }

    static boolean loading(View screen) {
        return screen == null || screen.findViewById(R.id.ll_waiting_progress).getVisibility() == View.VISIBLE;
    }

    /** Rows the list holds (its load-more footer aside). */
    static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /** A row as the list draws it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static List<String> rowTexts(ListView list, int position) {
        return AppHarness.visibleTexts(row(list, position));
    }

    /** Taps a row as a person would. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    /** Scrolls a list to its end, the last stretch by a finger's drag; the footer then asks for the next page. */
    static void scrollToEnd(ListView list) {
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    int status(int orderId) {
        return OrderRoutes.order(server.state, orderId).getIntValue("orderStatus");
    }

    /** A new order for the seeded shop, as a customer would place it. */
    JSONObject newOrder(String receiver) {
        return OrderRoutes.addNewOrder(server, 1001, new JSONObject().fluentPut("receiver", receiver));
    }
}
