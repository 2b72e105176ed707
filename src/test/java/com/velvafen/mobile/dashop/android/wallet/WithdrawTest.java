/*
 * Exercises the withdrawal flow and the withdrawal account screen under Robolectric against the
 * inherited stub server, whose state the tests read and change directly. A withdrawal runs from
 * the goods payment screen through WithdrawActivity, and the test hands its result back by hand so
 * the payment screen reloads. Other tests open WithdrawActivity straight from its intent to check
 * the amount field's input rules and refusals, with no request reaching the server. The account
 * tests check the bound account shown and unbinding, once allowed and once refused while a
 * withdrawal is pending. openWithdraw and openAccounts build each screen and wait for its loaded
 * content before any assertion.
 */
package com.velvafen.mobile.dashop.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.account.GoodsPaymentAccountActivity;
import com.velvafen.mobile.dashop.android.activity.account.WithdrawAccountActivity;
import com.velvafen.mobile.dashop.android.activity.account.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the goods money, and the bound withdrawal account with its unbinding. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends ShopTest {
    @Test
    public void aWithdrawalLowersTheBalanceAndTheGoodsPaymentReloads() throws Exception {
        final GoodsPaymentAccountActivity payment = Robolectric.buildActivity(GoodsPaymentAccountActivity.class).setup().get();
        // The balance comes from a load, so the test waits for it before opening the withdrawal
        // screen.
        AppHarness.idleUntil(() -> "537.03元".equals(GoodsPaymentTest.text(payment, R.id.can_withdraw_amount_tv)));
        payment.findViewById(R.id.withdraw_tv).performClick();
        // The intent is kept: it builds the withdrawal screen and later identifies the request
        // whose result is delivered back.
        Intent intent = shadowOf(payment).getNextStartedActivityForResult().intent;

        final WithdrawActivity withdraw = openWithdraw(intent);
        assertEquals("支付宝", GoodsPaymentTest.text(withdraw, R.id.account_type_tv));
        assertEquals("王晓明", GoodsPaymentTest.text(withdraw, R.id.name_tv));
        // The account appears partly masked here, while the account screen in another test shows
        // it in full.
        assertEquals("wangxm.shop@****.com", GoodsPaymentTest.text(withdraw, R.id.account_card_tv));
        assertEquals("537.03 元", GoodsPaymentTest.text(withdraw, R.id.can_withdraw_money_tv));
        assertTrue(GoodsPaymentTest.text(withdraw, R.id.money_tip_tv).startsWith("1. 每天可申请提现1次"));
        EditText money = (EditText) withdraw.findViewById(R.id.money_edt);
        money.setText("100.25");
        // The field keeps one decimal place, so the second decimal digit of 100.25 is dropped.
        assertEquals("100.2", money.getText().toString());
        assertTrue(withdraw.findViewById(R.id.withdraw_btn).isEnabled());

        withdraw.findViewById(R.id.withdraw_btn).performClick();
        // A successful withdrawal finishes the screen; the request runs asynchronously, so the
        // test waits for that.
        AppHarness.idleUntil(withdraw::isFinishing);
        assertEquals("申请提现成功，请耐心等待到账", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // The new withdrawal is read at index 1 of the server's list, after the entry at index 0;
        // it must name account 301 and the trimmed amount 100.2, not 100.25.
        JSONObject made = (JSONObject) server.state.list("withdrawals").get(1);
        assertEquals(301, made.getIntValue("accountId"));
        assertEquals("100.2", made.getBigDecimal("amount").toPlainString());

        // Activities built separately are not linked in Robolectric, so the result is handed to
        // the payment screen by hand with the same intent, and RESULT_OK makes it reload.
        shadowOf(payment).receiveResult(intent, Activity.RESULT_OK, null);
        // 537.03 - 100.2 = 436.83, the balance after the withdrawal.
        AppHarness.idleUntil(() -> "436.83元".equals(GoodsPaymentTest.text(payment, R.id.can_withdraw_amount_tv)));
        assertEquals(8, ((ListView) payment.findViewById(R.id.lstv)).getAdapter().getCount());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedAndOneDecimalIsKept() throws Exception {
        // Built straight from createIntent with the balance 537.03, without going through the
        // payment screen.
        WithdrawActivity withdraw = openWithdraw(WithdrawActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), 537.03f));
        EditText money = (EditText) withdraw.findViewById(R.id.money_edt);
        money.setText("537.");
        money.append(".");
        // A second dot is refused, so the text stays 537.
        assertEquals("537.", money.getText().toString());
        money.append("6");
        money.append("9");
        // Only one decimal digit is taken: 6 is kept and 9 refused, giving 537.6.
        assertEquals("537.6", money.getText().toString());

        withdraw.findViewById(R.id.withdraw_btn).performClick();
        // 537.6 exceeds the balance of 537.03, so the screen refuses with a toast and stays open.
        assertEquals("您暂时没有这么多可提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        // No request may have reached the withdrawal path.
        assertNull(server.lastRequest("/v1_0/supplier/finance/withdraw/add"));
    }

    @Test
    public void theButtonWaitsForAnAmountAndALoneDotIsRefused() throws Exception {
        WithdrawActivity withdraw = openWithdraw(WithdrawActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), 537.03f));
        View button = withdraw.findViewById(R.id.withdraw_btn);
        // With the field empty, the button starts disabled.
        assertFalse(button.isEnabled());

        ((EditText) withdraw.findViewById(R.id.money_edt)).setText(".");
        // A lone dot enables the button but is no amount, so the click gives the prompt toast
        // instead of a request.
        button.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Lets pending work run before checking that the screen stayed open.
        AppHarness.settle();
        assertFalse(withdraw.isFinishing());
        assertNull(server.lastRequest("/v1_0/supplier/finance/withdraw/add"));
    }

    @Test
    public void theBoundAccountAndTheRuleShowAndTheAccountUnbinds() throws Exception {
        final WithdrawAccountActivity accounts = openAccounts();
        assertEquals("账号: wangxm.shop@example.com", GoodsPaymentTest.text(accounts, R.id.tv_alipay_account));
        // No bank account is bound in the seeded wallet, so its block stays hidden.
        assertEquals(View.GONE, accounts.findViewById(R.id.ll_bank_account_info).getVisibility());
        assertTrue(GoodsPaymentTest.text(accounts, R.id.tv_rule).startsWith("提现账号须为店主本人"));
        View delete = accounts.findViewById(R.id.tv_delete_withdraw_account);
        assertTrue(delete.isEnabled());

        delete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否解除绑定", shadowOf(dialog).getTitle().toString());
        // Confirming sends the unbind request; success shows a toast, switches the screen to its
        // add-account state and clears withdrawAccount from the server's wallet.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> "解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.tv_add_withdraw_account).getVisibility());
        assertEquals(View.GONE, accounts.findViewById(R.id.ll_alipay_account_info).getVisibility());
        assertNull(wallet().getJSONObject("withdrawAccount"));
    }

    @Test
    public void unbindingIsRefusedWhileAWithdrawalIsInProcess() throws Exception {
        // Adds a withdrawal with status 0 for account 301, under the same lock that wallet() takes
        // on server.state.
        synchronized (server.state) {
            server.state.list("withdrawals").add(JSONObject.parseObject(
                    "{\"id\": 402, \"supplierId\": 1001, \"accountId\": 301, \"amount\": 20, \"status\": 0, \"createTime\": \"2024-01-01 10:00\"}"));
        }
        final WithdrawAccountActivity accounts = openAccounts();
        View delete = accounts.findViewById(R.id.tv_delete_withdraw_account);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The delete control stays shown but is disabled while that withdrawal is pending.
        assertFalse(delete.isEnabled());

        // Asked all the same, the server keeps the account.
        delete.performClick();
        // View.performClick runs the click listener even on a disabled view, so the dialog opened
        // and confirming it sends the unbind request, which the server refuses.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> "解除绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(wallet().getJSONObject("withdrawAccount"));
    }

    private WithdrawActivity openWithdraw(Intent intent) throws Exception {
        final WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // Waits until the account block shows and the tip text is filled, so callers can assert at
        // once.
        AppHarness.idleUntil(() -> withdraw.findViewById(R.id.alipayBank_ll).getVisibility() == View.VISIBLE
                && GoodsPaymentTest.text(withdraw, R.id.money_tip_tv).length() > 0);
        return withdraw;
    }

    private WithdrawAccountActivity openAccounts() throws Exception {
        final WithdrawAccountActivity accounts = Robolectric.buildActivity(WithdrawAccountActivity.class).setup().get();
        // Waits until both the account block and the rule text show.
        AppHarness.idleUntil(() -> accounts.findViewById(R.id.ll_alipay_account_info).getVisibility() == View.VISIBLE
                && accounts.findViewById(R.id.tv_rule).getVisibility() == View.VISIBLE);
        return accounts;
    }

    /**
     * The first wallet in the server's state, read under the state's lock; the tests look up
     * withdrawAccount on it.
     */
    private JSONObject wallet() {
        synchronized (server.state) {
            return (JSONObject) server.state.list("wallets").get(0);
        }
    }
}
