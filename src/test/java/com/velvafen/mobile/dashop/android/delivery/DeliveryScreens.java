package com.velvafen.mobile.dashop.android.delivery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OrderRoutes;

/** The seeded shop logged in with its verified address against a fresh back end; the order lists' rows, menus and dialogs. */
public abstract class DeliveryScreens extends ShopTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.registerInitService();
        AppHarness.storeVerifiedAddress();
    }

    /** Today's orders with a tab shown, once its list has loaded. */
    TodayOrderListActivity openToday(final int tab) throws Exception {
        final TodayOrderListActivity activity = Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab);
        waitForList(activity, tab);
        return activity;
    }

    static void waitForList(final TodayOrderListActivity activity, final int tab) throws Exception {
        AppHarness.idleUntil(() -> {
            Fragment fragment = tab(activity, tab);
            return fragment != null && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.ll_waiting_progress).getVisibility() != View.VISIBLE;
        });
        idle();
    }

    /** The reminded orders, once their rows have loaded. */
    ReminderOrderListActivity openReminded() throws Exception {
        final ReminderOrderListActivity activity = Robolectric.buildActivity(ReminderOrderListActivity.class).setup().get();
        AppHarness.idleUntil(() -> layOut((ListView) activity.findViewById(R.id.lstv)).getChildCount() > 0);
        return activity;
    }

    /** The action sheet of a reminded order's row, opened as a person opens it. */
    static View actionSheet(ReminderOrderListActivity reminded, String receiver) {
        row(layOut((ListView) reminded.findViewById(R.id.lstv)), receiver).findViewById(R.id.tv_more).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_self_deliver).getRootView();
    }

    static Fragment tab(TodayOrderListActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static ListView list(TodayOrderListActivity activity, int tab) {
        return layOut((ListView) tab(activity, tab).getView().findViewById(R.id.lstv));
    }

    /** Lays a list out tall enough to hold all its rows as children. */
    static ListView layOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The row the list shows for the order whose receiver is given; null if it shows none. */
    static View row(ListView list, String receiver) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView receiverTV = (TextView) list.getChildAt(i).findViewById(R.id.tv_receiver);
            if (receiverTV != null && receiver.equals(receiverTV.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Picks an item by its title from the context menu or list dialog shown last. */
    static void choose(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    /** Presses a button of the dialog shown last. */
    static void press(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    JSONObject order(int orderId) {
        return OrderRoutes.order(server.state, orderId);
    }
}
