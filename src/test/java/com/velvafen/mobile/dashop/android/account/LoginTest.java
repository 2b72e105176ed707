/*
 * Drives LoginActivity against the stub server through the SMS code request, the login button's
 * enabling rule, the input checks made before sending, and each kind of login reply. requestCode
 * and login are static helpers, and StartUpTest also calls login. login builds a fresh screen,
 * requests a code, fills the fields, clicks, and returns once the reply has a visible outcome. It
 * asserts nothing itself, so each caller checks the outcome it expects. The stub's state
 * (accounts, outbox, captchaRules) is both the seed the tests start from and the record they read
 * back.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.LoginActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierAddr;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.library.http.HttpInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 2 and 3: logging in with phone, password and SMS code, and getting that code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // Clearing the stored supplier and the access token lets the null checks on ShopInfo and
        // SupplierInfo see only what this test's own login stored.
        SupplierInfo.logout();
        HttpInterceptor.setAccessToken("");
    }

    /** Types the phone, asks for the SMS code and returns the code the phone got. */
    static String requestCode(StubServer server, LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        TextView getCode = (TextView) login.findViewById(R.id.tv_captcha);
        getCode.performClick();
        // The control's text changes to the countdown form, such as "(42s)" plus a suffix, once
        // the request has been answered, so the outbox read below already holds the new message.
        AppHarness.idleUntil(() -> getCode.getText().toString().endsWith("s)重新获取"));
        JSONArray outbox = server.state.list("outbox");
        // The newest outbox entry is taken, so that when a test asks for a second code it reads
        // that code and not the first.
        JSONObject sms = outbox.getJSONObject(outbox.size() - 1);
        assertEquals(phone, sms.getString("phone"));
        // The kind must be "login", so a code sent for another purpose would fail here.
        assertEquals("login", sms.getString("kind"));
        return sms.getString("code");
    }

    /** Opens the login screen and logs in; returns the screen once the reply is handled. */
    static LoginActivity login(StubServer server, String phone, String password) throws Exception {
        // setup() runs the activity through create, start and resume, so its views can be found
        // and clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(server, login, phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((EditText) login.findViewById(R.id.et_captcha)).setText(code);
        // The toast count and the latest dialog are captured before the click, so the wait below
        // reacts only to what the reply brings.
        int toasts = ShadowToast.shownToastCount();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        login.findViewById(R.id.bt_login).performClick();
        // Because && binds tighter than ||, the wait ends in one of three cases: the screen
        // finishes (success), a new toast appears, or a new dialog appears. The dialog case
        // excludes ProgressDialog, because the progress dialog shown during the request is itself
        // an AlertDialog and would end the wait too early.
        AppHarness.idleUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts
                || ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return login;
    }

    @Test
    public void aGoodLoginStoresTheShopItsSupplierInfoAndItsVerifiedAddress() throws Exception {
        // In the stub's seed, phone 13800000001 with password abc123 is the account whose login
        // succeeds.
        LoginActivity login = login(server, "13800000001", "abc123");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("tok-1001", HttpInterceptor.getAccessToken());
        assertEquals(1001, ShopInfo.get().getId());
        assertEquals("街角便利店", ShopInfo.get().getName());
        assertEquals(1, SupplierInfo.get().getOpenShop());
        assertEquals("王晓明", SupplierInfo.get().getRealName());
        // The default address is kept in preferences as a JSON string under "default_address", so
        // it is parsed back to check the stored id.
        SupplierAddr address = JSON.parseObject(Container.getPreference().getString("default_address", ""), SupplierAddr.class);
        assertEquals(502, address.getId());
        // Index 0 is the code this test requested, since one request leaves one outbox entry (see
        // the resend test). The stub marks it used once a login consumes it.
        assertTrue(server.state.list("outbox").getJSONObject(0).getBooleanValue("used"));
    }

    @Test
    public void theCodeCountdownStartsFromTheServersRemainTime() throws Exception {
        // The resend wait is set to 42 seconds before the screen exists, so the countdown shown
        // must come from the server's reply.
        server.state.object("captchaRules").put("resendSeconds", 42);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        requestCode(server, login, "13800000001");

        TextView getCode = (TextView) login.findViewById(R.id.tv_captcha);
        // The text still reads exactly 42 seconds because the wait in requestCode ends at the
        // first countdown text and no clock time has been advanced.
        assertEquals("(42s)重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        getCode.performClick();
        // This wait is already met by requestCode's own request. The outbox count that follows is
        // what shows whether the click on the disabled control sent a second message.
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/account/login/mobile-captcha") != null);
        assertEquals(1, server.state.list("outbox").size());
    }

    @Test
    public void theLoginButtonIsEnabledOnlyWithAPhoneAPasswordOfSixAndACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.et_phone);
        EditText password = (EditText) login.findViewById(R.id.et_password);
        EditText code = (EditText) login.findViewById(R.id.et_captcha);

        // Password "abc12" has five characters and keeps the button disabled; "abc123" has six and
        // enables it. A ten-digit phone or an empty code disables it again.
        phone.setText("13800000001");
        password.setText("abc12");
        code.setText("123456");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        password.setText("abc123");
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        phone.setText("1380000000");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        phone.setText("13800000001");
        code.setText("");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
    }

    @Test
    public void eachMissingOrBadInputIsToldBeforeAnythingIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.et_phone);
        EditText password = (EditText) login.findViewById(R.id.et_password);

        // performClick calls the click listener even on a disabled button, so the checks run in
        // order and each click reports only the first failing one: an empty phone, then a phone
        // not starting with 1 (23800000001), then the password, then the code.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        phone.setText("23800000001");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        password.setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the four refusals reached the login endpoint.
        assertNull(server.lastRequest("/v1_0/supplier/account/login"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageInADialog() throws Exception {
        // The password abc124 differs from the seed by one character. The reply ends login's wait
        // through its new-dialog case.
        LoginActivity login = login(server, "13800000001", "abc124");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机号或密码错误", shadowOf(dialog).getMessage().toString());
        assertFalse(login.isFinishing());
        assertNull(ShopInfo.get());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(server, login, "13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) login.findViewById(R.id.et_captcha)).setText(code.equals("000000") ? "000001" : "000000");

        login.findViewById(R.id.bt_login).performClick();
        // The wait ends on the first toast the wrong code produces.
        AppHarness.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anAccountWhoseShopIsNotOpenIsRefused() throws Exception {
        // The seeded account 13800000002 has its shop not open. The refusal comes as a toast, and
        // neither SupplierInfo nor ShopInfo is kept.
        LoginActivity login = login(server, "13800000002", "abc123");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您还没有开通"));
        assertFalse(login.isFinishing());
        assertNull(SupplierInfo.get());
        assertNull(ShopInfo.get());
    }

    @Test
    public void anAccountWithNoVerifiedAddressIsRefused() throws Exception {
        // The seeded account 13800000003 has no verified address, so nothing is written under
        // "default_address".
        LoginActivity login = login(server, "13800000003", "abc123");

        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("账户未通过审核"));
        assertFalse(login.isFinishing());
        assertEquals("", Container.getPreference().getString("default_address", ""));
    }
}
