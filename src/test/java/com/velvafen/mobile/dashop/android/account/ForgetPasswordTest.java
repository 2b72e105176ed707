/*
 * Drives the forgotten-password flow through LoginActivity, ForgetPwdActivity and ResetPwdActivity
 * against the stub server. Sent codes are read from the server's "outbox" list and stored
 * passwords from its "accounts" list. The tests cover a full reset with a voice code followed by
 * logins, a wrong code, the new password's input rules, and typed text kept across recreation.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelbeza.commons.tools.MD5;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.ForgetPwdActivity;
import com.velvafen.mobile.dashop.android.activity.LoginActivity;
import com.velvafen.mobile.dashop.android.activity.ResetPwdActivity;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.library.http.HttpInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a forgotten password, reset with an SMS or voice code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts with no stored supplier and an empty access token.
        SupplierInfo.logout();
        HttpInterceptor.setAccessToken("");
    }

    /**
     * Returns the newest outbox entry, which is the last code sent; on an empty outbox the index
     * is -1 and it throws, so callers wait for a message first.
     */
    private JSONObject lastMessage() {
        JSONArray outbox = server.state.list("outbox");
        return outbox.getJSONObject(outbox.size() - 1);
    }

    /**
     * Opens the reset screen directly with phone and captcha extras, skipping the code step.
     */
    private ResetPwdActivity resetScreen() {
        return Robolectric.buildActivity(ResetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("phone", "13800000001").putExtra("captcha", "123456")).setup().get();
    }

    @Test
    public void aCodeByVoiceResetsThePasswordAndOnlyTheNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        login.findViewById(R.id.tv_forget_pw).performClick();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, AppHarness.nextStarted(login)).setup().get();
        assertEquals("13800000001", ((EditText) forget.findViewById(R.id.phoneEdt)).getText().toString());
        // The voice option stays hidden until an SMS code has been requested.
        assertEquals(View.GONE, forget.findViewById(R.id.voice_ll).getVisibility());

        forget.findViewById(R.id.captchaBtn).performClick();
        AppHarness.idleUntil(() -> "验证码已发送，注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("sms", lastMessage().getString("kind"));
        assertEquals(2, lastMessage().getIntValue("type"));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.voice_ll).getVisibility());
        forget.findViewById(R.id.getVoiceCode).performClick();
        // This waits until the newest message is the voice one, so the code typed next is the
        // voice code and not the earlier SMS code.
        AppHarness.idleUntil(() -> "voice".equals(lastMessage().getString("kind")) && ShadowToast.getTextOfLatestToast().startsWith("请注意接听"));
        ((EditText) forget.findViewById(R.id.captchaEdt)).setText(lastMessage().getString("code"));
        forget.findViewById(R.id.nextBtn).performClick();
        // The code screen finishes itself once the server accepts the code, and the reset screen
        // is built from the intent it started.
        AppHarness.idleUntil(forget::isFinishing);

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, AppHarness.nextStarted(forget)).setup().get();
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("newpass9");
        ((EditText) reset.findViewById(R.id.et_confirm_new_pwd)).setText("newpass9");
        reset.findViewById(R.id.btn_finish).performClick();
        AppHarness.idleUntil(reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server stores the MD5 of the password, so the expected value is hashed the same way.
        assertEquals(MD5.getMD5("newpass9"), server.state.list("accounts").getJSONObject(0).getString("password"));
        // String.valueOf turns a missing query into "null", so the check also passes when the
        // request has no query string at all.
        assertFalse(String.valueOf(server.lastRequest("/v1_0/shop/user/modifyPassword/").rawQuery).contains(MD5.getMD5("newpass9")));

        // The password from before the reset is refused with an alert and the login screen stays
        // open; only the new one finishes it.
        assertFalse(LoginTest.login(server, "13800000001", "abc123").isFinishing());
        assertEquals("手机号或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(LoginTest.login(server, "13800000001", "newpass9").isFinishing());
    }

    @Test
    public void aWrongCodeDoesNotLeadToTheResetScreen() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("phone", "13800000001")).setup().get();
        forget.findViewById(R.id.captchaBtn).performClick();
        AppHarness.idleUntil(() -> !server.state.list("outbox").isEmpty());
        String code = lastMessage().getString("code");
        ((EditText) forget.findViewById(R.id.captchaEdt)).setText(code.equals("000000") ? "000001" : "000000");

        forget.findViewById(R.id.nextBtn).performClick();
        AppHarness.idleUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(forget.isFinishing());
    }

    @Test
    public void theNewPasswordMustBeSixToSixteenLettersAndDigitsTypedTwice() throws Exception {
        ResetPwdActivity reset = resetScreen();
        EditText password = (EditText) reset.findViewById(R.id.et_new_pwd);
        EditText again = (EditText) reset.findViewById(R.id.et_confirm_new_pwd);
        View finish = reset.findViewById(R.id.btn_finish);

        // Five characters keep the button disabled. Six enable it even when the two entries
        // differ, so the mismatch only shows as a toast on click.
        password.setText("abc12");
        again.setText("abc12");
        assertFalse(finish.isEnabled());
        password.setText("abc123");
        again.setText("abc124");
        assertTrue(finish.isEnabled());
        finish.performClick();
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        // Seven letters pass the length rule but fail the letters-and-digits rule.
        password.setText("abcdefg");
        again.setText("abcdefg");
        finish.performClick();
        assertEquals("密码必须是数字和字母组合，长度6~16位", ShadowToast.getTextOfLatestToast());
        reset.onBackPressed();
        assertEquals("您还没有设置登录密码", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // Idling lets any request the clicks queued reach the server before the null check.
        AppHarness.idleUntil(() -> true);
        assertNull(server.lastRequest("/v1_0/shop/user/modifyPassword/"));
    }

    @Test
    public void aPasswordTypedAfterARestartIsWhatTheNextRestartShows() {
        ActivityController<ResetPwdActivity> reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                        .putExtra("phone", "13800000001").putExtra("captcha", "123456")).setup();
        ((EditText) reset.get().findViewById(R.id.et_new_pwd)).setText("abc123");
        // recreate() destroys the activity and builds it again from saved state.
        reset.recreate();
        ((EditText) reset.get().findViewById(R.id.et_new_pwd)).setText("newpass9");
        // The second recreate must show the text typed after the first one, not the text saved
        // before it.
        reset.recreate();

        assertEquals("newpass9", text(reset.get(), R.id.et_new_pwd));
    }
}
