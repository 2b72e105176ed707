/*
 * Drives the screen for binding a withdrawal account under Robolectric, against a stub server
 * whose shared state holds a list of wallets. Each test starts from a supplier with a real name
 * and a wallet with no bound account. The province, city, bank and branch pickers are built by
 * hand from the intents the add screen starts for a result. Their result code and intent are
 * handed back with receiveResult, so each pick runs in order: click the field, take the started
 * intent, build and drive the picker, then return its result. Both binding paths pass a confirm
 * dialog, after which the test reads the bound account straight from the server's wallet. Helpers
 * build fixed province, city and bank objects and fake picker results without opening the pickers.
 */
package com.velvafen.mobile.dashop.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.account.AddWithdrawAccountActivity;
import com.velvafen.mobile.dashop.android.activity.account.BankGuideActivity;
import com.velvafen.mobile.dashop.android.activity.account.InputBranchBankActivity;
import com.velvafen.mobile.dashop.android.activity.account.SelectPayBankActivity;
import com.velvafen.mobile.dashop.android.activity.account.SelectPayCityActivity;
import com.velvafen.mobile.dashop.android.activity.account.SelectPayProvinceActivity;
import com.velvafen.mobile.dashop.android.activity.account.SupportBanksActivity;
import com.velvafen.mobile.dashop.android.activity.account.WithdrawAccountActivity;
import com.velvafen.mobile.dashop.android.pojo.PayBank;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.velvafen.mobile.dashop.android.pojo.PayProvince;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Binding an Alipay account or a bank card, with the pickers and checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class AddWithdrawAccountTest extends ShopTest {
    /**
     * Runs before each test, so every case sees the same holder name and no account left bound by
     * an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        // The login stores the supplier's info, with the account's real name that binds accounts.
        SupplierInfo supplier = new SupplierInfo();
        // The add screen shows this name beside the Alipay field, and the bound account stores it,
        // as the first test checks.
        supplier.setRealName("王晓明");
        // Stored before any activity is built; aHolderWithNoRealNameSeesTheReloginHint replaces it
        // with an empty info in the same way.
        SupplierInfo.put(supplier);
        // Takes the same lock on the server state that wallet() takes, so this removal does not
        // interleave with other access made under that lock.
        synchronized (server.state) {
            // Removing the key leaves the wallet unbound; the tests later read this same key to
            // see what the confirm dialog bound.
            wallet().remove("withdrawAccount");
        }
    }

    @Test
    public void anAlipayAccountIsBoundAfterItsConfirmDialog() throws Exception {
        // setup() runs create, start and resume, so the screen is showing and its clicks work at
        // once.
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        assertEquals("王晓明", GoodsPaymentTest.text(add, R.id.tv_alipay_name));
        add.findViewById(R.id.tv_alipay).performClick();
        // With the account field still empty, the add click must stop at a toast and open no
        // dialog.
        add.findViewById(R.id.tv_add_alipay_account).performClick();
        assertEquals("手机号或邮箱不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_alipay_account)).setText("13800000001");
        add.findViewById(R.id.tv_add_alipay_account).performClick();
        // The dialog message starts with the account type and the account as typed; confirm()
        // presses its positive button.
        confirm("你的提现账号填写如下:\n\n支付宝\n13800000001");
        // The screen finishes only once the binding is done, so the test waits for that instead of
        // checking at once.
        AppHarness.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject bound = wallet().getJSONObject("withdrawAccount");
        // Type 0 marks an Alipay account; the bank card path below stores 1.
        assertEquals(0, bound.getIntValue("accountType"));
        assertEquals("13800000001", bound.getString("account"));
        assertEquals("王晓明", bound.getString("name"));
    }

    @Test
    public void aBankCardIsBoundThroughItsPickersAndThenShows() throws Exception {
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        add.findViewById(R.id.tv_bankcard).performClick();
        EditText card = (EditText) add.findViewById(R.id.et_bankcard_account);
        // Typing digit by digit feeds the field's grouping one change at a time: the 19 digits end
        // as four groups of four and one group of three.
        for (char digit : "6222020200112233445".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertEquals("6222 0202 0011 2233 445", card.getText().toString());
        // Next reveals the bank section only when a card number is present, as the following test
        // shows for the empty case.
        add.findViewById(R.id.tv_next).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_bank).getVisibility());

        // The city field opens the province picker for a result; the city picker is then started
        // from the province screen, not from this one.
        add.findViewById(R.id.et_city).performClick();
        ShadowActivity.IntentForResult toProvince = shadowOf(add).getNextStartedActivityForResult();
        SelectPayProvinceActivity provinces = Robolectric.buildActivity(SelectPayProvinceActivity.class, toProvince.intent).setup().get();
        ListView provinceList = (ListView) provinces.findViewById(R.id.lv_province);
        // The list fills in the background, so the test waits for its count of 4 before clicking.
        AppHarness.idleUntil(() -> provinceList.getCount() == 4);
        // Clicking row 1 makes the province screen start the city picker for a result.
        provinceList.performItemClick(null, 1, 0);
        Intent toCity = shadowOf(provinces).getNextStartedActivityForResult().intent;
        SelectPayCityActivity cities = Robolectric.buildActivity(SelectPayCityActivity.class, toCity).setup().get();
        ListView cityList = (ListView) cities.findViewById(R.id.lv_city);
        AppHarness.idleUntil(() -> cityList.getCount() == 2);
        assertEquals("北京市", ((PayCity) cityList.getItemAtPosition(1)).getCityName());
        cityList.performItemClick(null, 1, 0);
        // The result travels back in two hops: the city result goes to the province screen, which
        // finishes and carries both picks on to the add screen.
        shadowOf(provinces).receiveResult(toCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The province screen finishes as soon as it has the city, so its result is ready for the
        // second hop.
        assertTrue(provinces.isFinishing());
        shadowOf(add).receiveResult(toProvince.intent, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        // The field joins the province name and the city name with a space; here the two names are
        // the same.
        assertEquals("北京市 北京市", GoodsPaymentTest.text(add, R.id.et_city));

        add.findViewById(R.id.et_bank).performClick();
        Intent toBank = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectPayBankActivity banks = Robolectric.buildActivity(SelectPayBankActivity.class, toBank).setup().get();
        ListView bankList = (ListView) banks.findViewById(R.id.lv_bank);
        // Of the 6 rows, position 0 is the list header (see
        // tappingTheBankListsHeaderChoosesNoBank), so position 1 is the first bank.
        AppHarness.idleUntil(() -> bankList.getCount() == 6);
        bankList.performItemClick(null, 1, 0);
        shadowOf(add).receiveResult(toBank, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", GoodsPaymentTest.text(add, R.id.et_bank));

        // The branch picker opens here because city and bank are already set; without them the
        // field shows a toast instead, as the next test checks.
        add.findViewById(R.id.et_branch_bank).performClick();
        Intent toBranch = shadowOf(add).getNextStartedActivityForResult().intent;
        InputBranchBankActivity branch = Robolectric.buildActivity(InputBranchBankActivity.class, toBranch).setup().get();
        EditText branchName = (EditText) branch.findViewById(R.id.branch_bank_et);
        ListView suggestions = (ListView) branch.findViewById(R.id.lv);
        // The branch names arrive in the background; typing shows the matching ones once they are there.
        AppHarness.idleUntil(() -> {
            branchName.setText("中关村");
            return suggestions.getCount() == 1;
        });
        assertEquals("中国工商银行北京中关村支行", suggestions.getItemAtPosition(0));
        suggestions.performItemClick(null, 0, 0);
        // ok_tv ends the picker with its result, which is then handed to the add screen.
        branch.findViewById(R.id.ok_tv).performClick();
        shadowOf(add).receiveResult(toBranch, shadowOf(branch).getResultCode(), shadowOf(branch).getResultIntent());

        add.findViewById(R.id.tv_add_bankcard_account).performClick();
        // The message lists the card as grouped, then the city, then the bank and its branch, each
        // on its own line.
        confirm("你的提现账号填写如下:\n\n银行卡\n6222 0202 0011 2233 445\n北京市 北京市\n中国工商银行 中国工商银行北京中关村支行");
        AppHarness.idleUntil(add::isFinishing);
        JSONObject bound = wallet().getJSONObject("withdrawAccount");
        assertEquals(1, bound.getIntValue("accountType"));
        // The account is stored as bare digits, without the spaces the field shows.
        assertEquals("6222020200112233445", bound.getString("account"));

        // A fresh accounts screen loads the bound account back from the server, so the binding
        // round-trips.
        final WithdrawAccountActivity accounts = Robolectric.buildActivity(WithdrawAccountActivity.class).setup().get();
        AppHarness.idleUntil(() -> accounts.findViewById(R.id.ll_bank_account_info).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", GoodsPaymentTest.text(accounts, R.id.bank_name));
        assertEquals("开户支行: 北京市 北京市 中国工商银行北京中关村支行", GoodsPaymentTest.text(accounts, R.id.bank_detail));
        // Only the last four digits show: 6222020200112233445 ends in 3445.
        assertEquals("卡号: **** **** **** 3445", GoodsPaymentTest.text(accounts, R.id.bank_account));
    }

    @Test
    public void theCardNumberIsCheckedAndTheBranchWaitsForCityAndBank() throws Exception {
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        add.findViewById(R.id.tv_bankcard).performClick();
        // With the card field empty, Next shows a toast and keeps the bank section hidden.
        add.findViewById(R.id.tv_next).performClick();
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.ll_bank).getVisibility());

        ((EditText) add.findViewById(R.id.et_bankcard_account)).setText("6222 0202 0011 2");
        add.findViewById(R.id.tv_next).performClick();
        // City and bank are still unset, so the branch field refuses with a toast and starts
        // nothing.
        add.findViewById(R.id.et_branch_bank).performClick();
        assertEquals("请先选择开户城市与开户银行", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // Adding with no bank details at all is refused before the card length is checked.
        add.findViewById(R.id.tv_add_bankcard_account).performClick();
        assertEquals("卡号或银行信息不能为空", ShadowToast.getTextOfLatestToast());
        // pick() skips the real pickers and hands back their results directly; the city field
        // takes the province and the city together.
        pick(add, R.id.et_city, "pay_province", province(), "pay_city", city());
        pick(add, R.id.et_bank, "pay_bank", bank(), null, null);
        pick(add, R.id.et_branch_bank, "pay_branch_bank", "中国工商银行北京海淀支行", null, null);
        // Thirteen digits (sixteen characters with the spaces) are too short.
        add.findViewById(R.id.tv_add_bankcard_account).performClick();
        // The length check comes only after every bank field is filled, and a short number stops
        // before the confirm dialog.
        assertEquals("银行卡号长度过短", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingTheBankListsHeaderChoosesNoBank() throws Exception {
        SelectPayBankActivity banks = Robolectric.buildActivity(SelectPayBankActivity.class).setup().get();
        ListView bankList = (ListView) banks.findViewById(R.id.lv_bank);
        // Waiting for more than one child means layout has placed the header and at least one row,
        // so child 0 has a position and a size to aim at.
        AppHarness.idleUntil(() -> bankList.getCount() == 6 && bankList.getChildCount() > 1);
        View header = bankList.getChildAt(0);
        // A real down and up at the header's centre go through the list's own touch handling,
        // instead of calling performItemClick.
        float x = header.getWidth() / 2f;
        float y = header.getTop() + header.getHeight() / 2f;
        // Both events share down time 0; the up comes 10 ms later, well within a tap.
        bankList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bankList.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling a second lets any delayed click or finish run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The header chooses nothing: the picker stays open and sets no result.
        assertFalse(banks.isFinishing());
        assertNull(shadowOf(banks).getResultIntent());
    }

    @Test
    public void theProvinceScreenRecreatedWhileTheCityScreenIsOpenStillReturnsTheProvince() throws Exception {
        ActivityController<SelectPayProvinceActivity> first = Robolectric.buildActivity(SelectPayProvinceActivity.class).setup();
        ListView provinceList = (ListView) first.get().findViewById(R.id.lv_province);
        AppHarness.idleUntil(() -> provinceList.getCount() == 4);
        provinceList.performItemClick(null, 1, 0);
        Intent toCity = shadowOf(first.get()).getNextStartedActivityForResult().intent;
        Bundle saved = new Bundle();
        // Plays out the system destroying the province screen while the city picker it started is
        // in front; the bundle keeps what the screen saved.
        first.pause().stop().saveInstanceState(saved).destroy();

        // The new instance gets no intent, only the saved bundle, so the province it returns must
        // come from the saved state.
        SelectPayProvinceActivity provinces = Robolectric.buildActivity(SelectPayProvinceActivity.class).setup(saved).get();
        SelectPayCityActivity cities = Robolectric.buildActivity(SelectPayCityActivity.class, toCity).setup().get();
        ListView cityList = (ListView) cities.findViewById(R.id.lv_city);
        AppHarness.idleUntil(() -> cityList.getCount() == 2);
        cityList.performItemClick(null, 1, 0);
        shadowOf(provinces).receiveResult(toCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(provinces.isFinishing());
        Intent result = shadowOf(provinces).getResultIntent();
        // The result still carries the province chosen before the recreation.
        assertEquals("北京市", ((PayProvince) result.getParcelableExtra("pay_province")).getProvinceName());
        assertEquals("北京市", ((PayCity) result.getParcelableExtra("pay_city")).getCityName());
    }

    @Test
    public void aHolderWithNoRealNameSeesTheReloginHint() {
        // An info with no real name replaces the one setUp stored.
        SupplierInfo.put(new SupplierInfo());
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_relogin).getVisibility());
        // Both account type buttons are disabled, so nothing can be bound without the name.
        assertFalse(add.findViewById(R.id.tv_alipay).isEnabled());
        assertFalse(add.findViewById(R.id.tv_bankcard).isEnabled());
    }

    @Test
    public void backStepsOutOfTheBankStepThenAsksBeforeLeaving() {
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        add.findViewById(R.id.tv_bankcard).performClick();
        ((EditText) add.findViewById(R.id.et_bankcard_account)).setText("6222020200112233");
        add.findViewById(R.id.tv_next).performClick();

        // The first back press only leaves the bank step and brings Next back, with no dialog.
        add.onBackPressed();
        assertEquals(View.GONE, add.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_next).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Back from the first step asks before leaving; the positive button then finishes the
        // screen.
        add.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否放弃添加提现账号", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button click queued before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void theSupportedBanksAndTheBranchGuideWithItsHotlines() throws Exception {
        AddWithdrawAccountActivity add = Robolectric.buildActivity(AddWithdrawAccountActivity.class).setup().get();
        add.findViewById(R.id.tv_bankcard).performClick();
        add.findViewById(R.id.tv_check_support_banks).performClick();
        Intent toBanks = AppHarness.nextStarted(add);
        assertEquals(SupportBanksActivity.class.getName(), toBanks.getComponent().getClassName());
        SupportBanksActivity banks = Robolectric.buildActivity(SupportBanksActivity.class, toBanks).setup().get();
        ListView bankList = (ListView) banks.findViewById(R.id.lv_banks);
        AppHarness.idleUntil(() -> bankList.getCount() == 6);
        // Position 5 is the last of the 6 rows.
        assertEquals("招商银行", ((PayBank) bankList.getItemAtPosition(5)).getBankName());

        // Built straight from createIntent with the fixed bank and city, skipping the pickers this
        // test does not need.
        InputBranchBankActivity branch = Robolectric.buildActivity(InputBranchBankActivity.class,
                InputBranchBankActivity.createIntent(add, bank(), city())).setup().get();
        // The action bar's custom view is the entry to the branch guide.
        branch.getSupportActionBar().getCustomView().performClick();
        Intent toGuide = AppHarness.nextStarted(branch);
        assertEquals(BankGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        BankGuideActivity guide = Robolectric.buildActivity(BankGuideActivity.class, toGuide).setup().get();
        // The tapped entry's dialog shows a number as its message, and confirming starts a dial
        // intent for that number.
        guide.findViewById(R.id.tv55).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("95588", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = AppHarness.nextStarted(guide);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95588", dial.getDataString());
    }

    /**
     * Checks that the latest dialog is the account confirmation and that its message begins with
     * the given text, then presses its positive button; text after that start is not checked.
     */
    private static void confirm(String messageStart) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认提现账号信息", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(messageStart));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens a picker from the screen and hands back its result, as the picker returns it. */
    private static void pick(Activity add, int field, String key, Object value, String key2, Object value2) {
        // The click makes the screen start its picker for a result, and that intent is answered
        // with RESULT_OK and the built data, so the screen handles it as a real return.
        add.findViewById(field).performClick();
        Intent data = new Intent();
        putExtra(data, key, value);
        // A null second key means one extra only, as for the bank and branch picks here.
        if (key2 != null) {
            putExtra(data, key2, value2);
        }
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /**
     * Strings go in as string extras, and anything else is cast to Parcelable, so the pay objects
     * passed here must be Parcelable or the cast throws ClassCastException.
     */
    private static void putExtra(Intent data, String key, Object value) {
        if (value instanceof String) {
            data.putExtra(key, (String) value);
        } else {
            data.putExtra(key, (android.os.Parcelable) value);
        }
    }

    /**
     * Code 11 ties this province to city() below, which carries the same province code.
     */
    private static PayProvince province() {
        PayProvince province = new PayProvince();
        province.setProvinceCode(11);
        province.setProvinceName("北京市");
        return province;
    }

    private static PayCity city() {
        PayCity city = new PayCity();
        city.setProvinceCode(11);
        // The city code 1101 begins with its province code, 11.
        city.setCityCode(1101);
        city.setCityName("北京市");
        return city;
    }

    private static PayBank bank() {
        PayBank bank = new PayBank();
        bank.setId(1);
        bank.setBankName("中国工商银行");
        return bank;
    }

    /**
     * Returns the first wallet in the server's state, the one these tests bind to, under the same
     * lock that setUp takes.
     */
    private JSONObject wallet() {
        synchronized (server.state) {
            return (JSONObject) server.state.list("wallets").get(0);
        }
    }
}
