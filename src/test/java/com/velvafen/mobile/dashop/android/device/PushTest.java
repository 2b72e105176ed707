/*
 * Exercises push handling: push broadcasts the push service's feedback intent with a type and
 * optional custom_content JSON, and the tests check which screen the app starts, what it stores
 * and which dialogs it shows. A clicked push starts an activity chosen by its JSON, a shown push
 * acts on TodayOrderListActivity, and building WelcomeActivity and BlankActivity sets and resets
 * the registered push account. The cancelled-order test changes the stub server's state through
 * OrderRoutes first, so the opened detail carries the order's current status.
 */
package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelbeza.commons.tools.Container;
import com.tencent.android.tpush.XGPushManager;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.AlertActivity;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.NotificationActivity;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ShopTest {
    /** A push as the XG service hands it to the app: a notification shown or clicked. */
    static void push(String type, String customContent) {
        // custom_content is left off entirely when null, so the receiver sees a push with no
        // payload rather than an empty string.
        Intent feedback = new Intent("com.tencent.android.tpush.action.FEEDBACK").putExtra("type", type);
        if (customContent != null) {
            feedback.putExtra("custom_content", customContent);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(feedback);
        // Idling the main looper runs the receiver and anything it posts before the caller looks
        // at started activities, preferences or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Activities started from the application context, as a receiver starts them; each call takes
     * the oldest off the queue and returns null when nothing was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * After WelcomeActivity the registered account is the shop's alias; after BlankActivity it is
     * "*", the value asserted for the unbound state.
     */
    @Test
    public void theShopRegistersUnderItsAliasAndLogoutUnbindsIt() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("supplier_1001", XGPushManager.getRegisteredAccount());
        Robolectric.buildActivity(BlankActivity.class).setup();
        assertEquals("*", XGPushManager.getRegisteredAccount());
    }

    /**
     * Each clicked push is checked right after it is sent: 30 opens NotificationActivity, 40 opens
     * ReminderOrderListActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires for a start
     * from outside an activity, and 50 starts nothing.
     */
    @Test
    public void aClickedPushOpensTheScreenOfItsKind() {
        push("clicked", "{\"k\":30}");
        assertEquals(NotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        push("clicked", "{\"k\":40}");
        Intent reminded = nextStarted();
        assertEquals(ReminderOrderListActivity.class.getName(), reminded.getComponent().getClassName());
        assertTrue((reminded.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        push("clicked", "{\"k\":50}");
        assertEquals(null, nextStarted());
    }

    @Test
    public void aCancelledOrderPushAlertsAndItsViewOpensTheOrder() throws Exception {
        // Order 5003 is moved to cancelled on the stub server first, so the detail fetched after
        // the dialog must carry CANCELLED rather than its seeded status.
        OrderRoutes.moveTo(server.state, OrderRoutes.order(server.state, 5003), OrderRoutes.CANCELLED, "顾客已取消订单");
        push("clicked", "{\"k\":20,\"d\":5003}");
        Intent alert = nextStarted();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());

        final AlertActivity screen = Robolectric.buildActivity(AlertActivity.class, alert).setup().get();
        // Drops what the alert screen started during setup, so the next started-for-result intent
        // is the one caused by the dialog button.
        shadowOf(screen).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有一笔取消订单", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The detail arrives after the main looper runs further work, so the test idles until a
        // start-for-result is queued before taking it.
        AppHarness.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult detail = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        OrderDetail order = (OrderDetail) detail.intent.getSerializableExtra("order_detail");
        assertEquals(5003, order.getOrderId());
        assertEquals(OrderRoutes.CANCELLED, order.getOrderStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shownPushesReachTodaysOrders() throws Exception {
        Devices.initService();
        // default_address is stored as a JSON string in Container's store before the activity is
        // built.
        Container.getPreference().edit().putString("default_address", "{id:1,lat:39.9,lng:116.4}").commit();
        TodayOrderListActivity today = Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
        TextView banner = (TextView) today.findViewById(R.id.notify_order_tv);

        // A shown push with no payload must reveal the new-order banner with its load prompt.
        push("showed", null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("您有新订单了，点击加载", banner.getText().toString());

        // A shown push with 10 sets push_msg_da_shop_closed and shows the paused dialog at once.
        push("showed", "{\"k\":10}");
        assertTrue(Container.getPreference().getBoolean("push_msg_da_shop_closed", false));
        AlertDialog paused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(paused.isShowing());
        assertEquals("店铺已暂停接单", shadowOf(paused).getTitle().toString());

        // A second TodayOrderListActivity built while the flag is set shows a new paused dialog;
        // its negative button must remove the key outright, not merely set it false.
        Robolectric.buildActivity(TodayOrderListActivity.class).setup();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != paused && again.isShowing());
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!Container.getPreference().contains("push_msg_da_shop_closed"));
    }
}
