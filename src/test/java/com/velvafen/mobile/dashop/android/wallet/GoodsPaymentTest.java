/*
 * Checks the wallet screens against a stub server seeded with wallet and order data. It covers the
 * wallet menu's two entries, the goods-payment screen with its withdrawable balance and daily
 * bills, a failed load recovered by retry, and a bill's detail with its paged orders. The seeded
 * orders are dated relative to today, so BUSY_DAY and BUSY_BILL are computed when the class loads.
 * Each test builds its screen, waits with AppHarness.idleUntil until the background loads have
 * filled it, and then reads rows by rendering them through the adapter. AddWithdrawAccountTest
 * also uses the static text, row and items helpers.
 */
package com.velvafen.mobile.dashop.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.account.BillDetailActivity;
import com.velvafen.mobile.dashop.android.activity.account.GoodsPaymentAccountActivity;
import com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity;
import com.velvafen.mobile.dashop.android.activity.account.WithdrawAccountActivity;
import com.velvafen.mobile.dashop.android.activity.order.OrderDetailActivity;
import com.velvafen.mobile.dashop.android.pojo.OrderDetail;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.pojo.HttpError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/** The wallet menu, the goods money with its bills, and a bill's detail (stubs/server/data/seed-wallet.json, the orders of seed-orders.json). */
@RunWith(RobolectricTestRunner.class)
public class GoodsPaymentTest extends ShopTest {
    /** Two days ago the seeded shop completed 14 orders: two pages of a bill's orders. */
    static final LocalDate BUSY_DAY = LocalDate.now().minusDays(2);
    /**
     * BASIC_ISO_DATE gives the date as eight digits, year then month then day, and that number is
     * the bill's id; the order numbers below begin with it too.
     */
    static final int BUSY_BILL = Integer.parseInt(BUSY_DAY.format(DateTimeFormatter.BASIC_ISO_DATE));

    @Before
    public void setUp() throws Exception {
        // User id 1001 is the one the delivery-fee link carries as its uid.
        HttpInterceptor.setUserId(1001);
    }

    @Test
    public void theWalletMenuOpensTheGoodsPaymentAndTheDeliveryFeeWallet() {
        ShopWalletActivity wallet = Robolectric.buildActivity(ShopWalletActivity.class).setup().get();

        wallet.findViewById(R.id.btn_good_payment).performClick();
        // The goods-payment button starts a native screen, while the delivery-fee button below
        // opens a web page with the user's id and token in its URL.
        assertEquals(GoodsPaymentAccountActivity.class.getName(), AppHarness.nextStarted(wallet).getComponent().getClassName());

        wallet.findViewById(R.id.btn_delivery_fee).performClick();
        Intent web = AppHarness.nextStarted(wallet);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extras_url").endsWith("/dfenterprise/login/loginWallet?uid=1001&token=tok-1001"));
    }

    @Test
    public void goodsPaymentShowsTheBalanceAndTheBillsAndLeadsOn() throws Exception {
        final GoodsPaymentAccountActivity payment = openGoodsPayment();

        // Entered bills (two days old or older) less the seeded withdrawal of 50.
        assertEquals("537.03元", text(payment, R.id.can_withdraw_amount_tv));
        // One page shows 8 bills, today's first.
        ListView bills = (ListView) payment.findViewById(R.id.lstv);
        assertEquals(8, bills.getAdapter().getCount());
        View today = row(bills, 0);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), text(today, R.id.order_date_tv));
        assertEquals("110.9元", text(today, R.id.goods_payment_tv));
        // Today's bill is not yet entered, so it shows the pending marker; the bill two days old
        // is entered and hides it.
        assertEquals(View.VISIBLE, today.findViewById(R.id.to_be_accounted_for_tv).getVisibility());
        View busy = row(bills, 2);
        // This is the busy day's bill, and its total matches the entered amount on the bill detail
        // in the next tests.
        assertEquals("372.25元", text(busy, R.id.goods_payment_tv));
        assertEquals(View.GONE, busy.findViewById(R.id.to_be_accounted_for_tv).getVisibility());

        // Clicking that row opens the bill's detail with its eight-digit date id.
        bills.performItemClick(busy, 2, 2);
        Intent detail = AppHarness.nextStarted(payment);
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(BUSY_BILL, detail.getIntExtra("bill_id", 0));

        payment.findViewById(R.id.withdraw_record_tv).performClick();
        assertEquals(H5Host.getWithdrawUrl(), AppHarness.nextStarted(payment).getStringExtra("extras_url"));
        payment.findViewById(R.id.finance_detail_tv).performClick();
        assertEquals(H5Host.getFinanceDetailUrl(), AppHarness.nextStarted(payment).getStringExtra("extras_url"));
        // The action bar's custom view leads to the withdrawal accounts screen.
        payment.getSupportActionBar().getCustomView().performClick();
        assertEquals(WithdrawAccountActivity.class.getName(), AppHarness.nextStarted(payment).getComponent().getClassName());
    }

    @Test
    public void retryAfterAFailedLoadBringsTheBillsBack() throws Exception {
        // Both the wallet request and the bill request fail with status 500, so the screen has
        // nothing to show and puts up its retry view.
        server.failPath("/v1_0/supplier/finance/wallet", 500);
        server.failPath("/v1_0/supplier/finance/bill", 500);
        final GoodsPaymentAccountActivity payment = Robolectric.buildActivity(GoodsPaymentAccountActivity.class).setup().get();
        AppHarness.idleUntil(() -> retryButton(payment) != null);
        // Letting pending work settle makes sure the failed loads are fully handled before the
        // server heals.
        AppHarness.settle();

        // The server heals, and the user taps retry once the app's error window (HttpError) has passed.
        for (String path : new String[] {"/v1_0/supplier/finance/wallet", "/v1_0/supplier/finance/bill"}) {
            server.healPath(path);
            // Each recorded error is cleared under its full URL, the API host followed by the
            // path.
            HttpError.remove("http://api.store.example" + path);
        }
        retryButton(payment).performClick();
        AppHarness.settle();
        assertEquals("537.03元", text(payment, R.id.can_withdraw_amount_tv));
        assertEquals(8, ((ListView) payment.findViewById(R.id.lstv)).getAdapter().getCount());
        // A successful reload also shows the remark line.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.remark_tv).getVisibility());
    }

    @Test
    public void aBillShowsItsFiguresAndItsOrdersOpenTheirDetail() throws Exception {
        final BillDetailActivity bill = openBill();

        assertEquals(BUSY_DAY.format(DateTimeFormatter.ofPattern("MM月dd日")), bill.getTitle().toString());
        assertEquals("372.25元", text(bill, R.id.enterAccountAmountTV));
        // The entered amount comes from these figures: 359 online + 15 allowance - 16.75
        // commission + 15 delivery = 372.25.
        assertEquals("359.0元", text(bill, R.id.onlinePayTV));
        assertEquals("15.0元", text(bill, R.id.platformAllowanceTV));
        assertEquals("16.75元", text(bill, R.id.commissionTV));
        assertEquals("15.0元", text(bill, R.id.deliveryFeeTV));
        ListView orders = (ListView) bill.findViewById(R.id.lstv);
        // The first page brings 10 of the busy day's 14 orders.
        assertEquals(10, items(orders));
        // The latest orders first; the third: 34 paid online, 3 allowance, 3 delivery, 1.7 commission.
        View third = row(orders, 2);
        // An order number is the bill id followed by the order's own id, here 5113; its total is
        // 34 + 3 + 3 - 1.7 = 38.3.
        assertEquals("订单编号: " + BUSY_BILL + "5113", text(third, R.id.billorderNumTV));
        assertEquals("+38.3元", text(third, R.id.totalTV));
        assertEquals(View.VISIBLE, third.findViewById(R.id.deliveryFeeRL).getVisibility());
        // The second, paid in cash and delivered by a courier, reuses that row: no fee rows stay.
        View cash = orders.getAdapter().getView(1, third, orders);
        assertEquals("订单编号: " + BUSY_BILL + "5114", text(cash, R.id.billorderNumTV));
        assertEquals(View.GONE, cash.findViewById(R.id.deliveryFeeRL).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.commissionRL).getVisibility());

        // The order's detail is fetched before its screen starts, so the started intent appears
        // only later, carrying that detail with id 5113.
        orders.performItemClick(third, 2, 2);
        AppHarness.idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent next = AppHarness.nextStarted(bill);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5113, ((OrderDetail) next.getSerializableExtra("order_detail")).getOrderId());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aBillsOrdersPageToTheirEnd() throws Exception {
        // The Config qualifier gives a 1000dp-tall screen, so the list lays out many rows at once.
        final BillDetailActivity bill = openBill();
        final ListView orders = (ListView) bill.findViewById(R.id.lstv);
        // The footer count is read before paging, so the end check can see that one footer has
        // gone.
        int footers = orders.getFooterViewsCount();

        // Selecting near the bottom brings the list's end into view, which makes the list request
        // its next page.
        orders.setSelection(orders.getCount() - 2);
        AppHarness.idleUntil(() -> items(orders) == 14);
        assertEquals("订单编号: " + BUSY_BILL + "5014", text(row(orders, 13), R.id.billorderNumTV));
        // With all 14 orders loaded, the list has reached its end and drops one footer.
        assertEquals(footers - 1, orders.getFooterViewsCount());
        // The latest request asked for page 2, so the remaining 4 orders came in one more page.
        assertEquals(2, server.lastRequest("/v1_0/supplier/finance/bill/order").intParam("page"));
    }

    private GoodsPaymentAccountActivity openGoodsPayment() throws Exception {
        final GoodsPaymentAccountActivity payment = Robolectric.buildActivity(GoodsPaymentAccountActivity.class).setup().get();
        // Both conditions are needed because the bills and the balance come from separate
        // requests; a balance of 0元 is taken to mean it has not arrived yet.
        AppHarness.idleUntil(() -> ((ListView) payment.findViewById(R.id.lstv)).getAdapter().getCount() > 0
                && !"0元".equals(text(payment, R.id.can_withdraw_amount_tv)));
        return payment;
    }

    private BillDetailActivity openBill() throws Exception {
        // The intent is built from the application context with the busy day's bill id.
        Intent intent = BillDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), BUSY_BILL);
        final BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        AppHarness.idleUntil(() -> items((ListView) bill.findViewById(R.id.lstv)) > 0);
        return bill;
    }

    /** The shown retry button that a failed load puts over the screen, or null. */
    private static View retryButton(Activity activity) {
        // findViewsWithText searches the whole window, overlays included, for views showing that
        // text.
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, "加载失败，点击重试", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The list's own rows, headers and footers left out. */
    static int items(ListView list) {
        // getCount also counts headers and footers, so, for example, a count of 12 with one header
        // and one footer gives 10 orders.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view the list shows at a position (headers counted). */
    static View row(ListView list, int position) {
        // Builds a fresh view with no convertView, so it reflects that position's data even when
        // the row is off screen; positions count headers, as getCount does.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Casts the found view to TextView, so a missing id throws NullPointerException and a view
     * that is not a TextView throws ClassCastException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
