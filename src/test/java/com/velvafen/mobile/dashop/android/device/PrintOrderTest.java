package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.order.ReminderOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.InitService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class PrintOrderTest extends ShopTest {
    private InitService service;

    @Before
    public void setUp() throws Exception {
        // The rest of what the login chain stores: the supplier (its name heads the receipt) and the address.
        SupplierInfo.put(JSON.parseObject("{supplierName:'街角便利店',realName:'王晓明',openShop:1}", SupplierInfo.class));
        AppHarness.storeVerifiedAddress();
        Container.getPreference().edit().remove("print_copies").commit();
        service = Devices.initService();
    }

    private static Fragment tab(TodayOrderListActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static ListView list(TodayOrderListActivity activity, int position) {
        return (ListView) tab(activity, position).getView().findViewById(R.id.lstv);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /** Today's orders, once its new and confirmed tabs have their rows. */
    private static TodayOrderListActivity openToday() throws Exception {
        final TodayOrderListActivity today = Robolectric.buildActivity(TodayOrderListActivity.class).setup().get();
        AppHarness.idleUntil(() -> tab(today, 0) != null && tab(today, 1) != null && tab(today, 1).getView() != null
                && rows(list(today, 0)) > 0 && rows(list(today, 1)) > 0);
        return today;
    }

    /**
     * The receipt of seeded order 5001 (two goods, a package fee, a coupon and a note), one copy:
     * ESC/POS commands (centre/left, double size, bold, reset) around GB2312 text of 32 columns.
     */
    private String receipt(String copy) {
        String rule = "--------------------------------\n";
        return "\u001ba\u0001\u001d!\u0011#10 示例店\n"
                + "\u001ba\u0000\u001b@" + copy + "\n街角便利店\n" + rule
                + "订单时间：" + OrderRoutes.order(server.state, 5001).getString("orderTime") + "\n"
                + "支付方式：在线支付\n" + rule
                + "顾客留言：多放点冰\n" + rule
                + "商品详情：\n"
                + "可乐330ml           X2      6.00\n"
                + "原味薯片            X1      6.50\n"
                + "餐盒费                      1.00\n"
                + "满10减3                    -3.00\n"
                + "\u001bE\u0001" + rule
                + "合计：             10.50元\n"
                + "支付方式：     在线支付\n"
                + "\u001b@" + rule + "顾客信息：\n"
                + "\u001ba\u0001\u001d!\u0011张先生\n13911110001\n示例市中心区长安路26号3单元502\n\n"
                + "\u001ba\u0001#10 示例店\n\n\n";
    }

    /** The context menu's item as Android hands it over for a row's "more" menu. */
    private static RoboMenuItem contextItem(int id, final View row, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(row, position, position);
            }
        };
    }

    @Test
    public void anAcceptedOrderIsPrintedInTheKeptNumberOfCopies() throws Exception {
        Devices.Printer printer = Devices.connectedPrinter(service);
        Container.getPreference().edit().putInt("print_copies", 3).commit();
        TodayOrderListActivity today = openToday();
        final ListView list = list(today, 0);
        View order = row(list, 0);
        assertEquals("接单并打印小票", ((TextView) order.findViewById(R.id.tv_accept)).getText().toString());

        order.findViewById(R.id.tv_accept).performClick();
        AppHarness.idleUntil(() -> rows(list) == 2);
        assertEquals(OrderRoutes.CONFIRMED, OrderRoutes.order(server.state, 5001).getIntValue("orderStatus"));
        assertEquals(receipt("第一联") + receipt("第二联") + receipt("第三联"), printer.text());
    }

    @Test
    public void anOrderIsReprintedFromItsListAndFromTheRemindedOrdersSheet() throws Exception {
        OrderRoutes.moveTo(server.state, OrderRoutes.order(server.state, 5001), OrderRoutes.CONFIRMED, "商家已接单");
        OrderRoutes.order(server.state, 5001).put("remindCount", 1);
        final Devices.Printer printer = Devices.connectedPrinter(service);
        TodayOrderListActivity today = openToday();
        ListView confirmed = list(today, 1);
        View order = row(confirmed, 0);
        assertTrue(AppHarness.visibleTexts(order).contains("张先生"));

        tab(today, 1).onContextItemSelected(contextItem(R.id.context_menu_order_reprint, order, 0));
        AppHarness.idleUntil(() -> printer.bytes().length > 0);
        assertEquals(receipt("第一联"), printer.text());

        final ReminderOrderListActivity reminded = Robolectric.buildActivity(ReminderOrderListActivity.class).setup().get();
        final ListView remindedList = (ListView) reminded.findViewById(R.id.lstv);
        AppHarness.idleUntil(() -> reminded.service != null && rows(remindedList) > 0);
        View remindedOrder = row(remindedList, 0);
        assertTrue(AppHarness.visibleTexts(remindedOrder).contains("张先生"));
        remindedOrder.findViewById(R.id.tv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_info).performClick();
        AppHarness.idleUntil(() -> printer.text().length() > receipt("第一联").length());
        assertEquals(receipt("第一联") + receipt("第一联"), printer.text());
    }

    @Test
    public void withNoPrinterConnectedTheAcceptLeadsToThePrinterScreen() throws Exception {
        Devices.bluetooth(true);
        TodayOrderListActivity today = openToday();
        final ListView list = list(today, 0);

        row(list, 0).findViewById(R.id.tv_accept).performClick();
        AppHarness.idleUntil(() -> rows(list) == 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认设置蓝牙打印机", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothPrintertActivity.class.getName(), AppHarness.nextStarted(today).getComponent().getClassName());
    }

    @Test
    public void aFailedPrintResetsTheConnectionAndLeadsToThePrinterScreen() throws Exception {
        Devices.Printer printer = Devices.connectedPrinter(service);
        printer.broken = true;
        TodayOrderListActivity today = openToday();
        final ListView list = list(today, 0);

        row(list, 0).findViewById(R.id.tv_accept).performClick();
        AppHarness.idleUntil(() -> rows(list) == 2);
        assertEquals(OrderRoutes.CONFIRMED, OrderRoutes.order(server.state, 5001).getIntValue("orderStatus"));
        assertEquals("蓝牙打印机连接失效，请重新连接", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isConnected());
        assertEquals(BluetoothPrintertActivity.class.getName(), AppHarness.nextStarted(today).getComponent().getClassName());
    }

    @Test
    public void aCouponWithoutANameIsLeftOffTheReceipt() throws Exception {
        OrderRoutes.order(server.state, 5001).getJSONArray("orderCouponList").getJSONObject(0).put("couponMethod", "");
        Devices.Printer printer = Devices.connectedPrinter(service);
        TodayOrderListActivity today = openToday();
        final ListView list = list(today, 0);

        row(list, 0).findViewById(R.id.tv_accept).performClick();
        AppHarness.idleUntil(() -> rows(list) == 2);
        assertEquals(receipt("第一联").replace("满10减3                    -3.00\n", ""), printer.text());
    }
}
