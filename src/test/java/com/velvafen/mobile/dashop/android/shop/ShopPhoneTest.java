/*
 * Robolectric tests drive the shop's contact-phone list, opened from the settings screen's phone
 * row, against a stub server that starts with two phones. `openPhones` keeps the settings screen
 * and the intent that opened the phone list in fields. That lets a test hand the phone list's
 * result back to settings and check its phone row. Adding a phone needs a voice code, which the
 * test reads from the server's recorded captcha calls. Deleting goes through a confirmation
 * dialog, and the list refuses to delete the last remaining number.
 */
package com.velvafen.mobile.dashop.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.shop.AddPhoneActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopPhoneActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopPhoneTest extends ShopTest {
    private ShopSettingActivity settings;
    /**
     * The intent settings used to open the phone list, needed later to hand that list's result
     * back by hand.
     */
    private Intent toPhones;

    private JSONArray phones() {
        return server.state.list("shops").getJSONObject(0).getJSONArray("contactPhone");
    }

    /** The phones screen, opened from the settings screen's phone row. */
    private ShopPhoneActivity openPhones() throws Exception {
        settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_phone).performClick();
        // Peeking leaves the intent queued, so `openNext` can still consume it to build the phone
        // screen.
        toPhones = shadowOf(settings).peekNextStartedActivity();
        return Screens.openNext(settings, ShopPhoneActivity.class);
    }

    private static void clickRow(ShopPhoneActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.lv_shop_phone);
        // Builds a fresh row view and fires the list's item-click listener, with the position used
        // as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Types a number into the add screen and asks for its voice code; returns the code "called". */
    private String requestVoiceCode(final AddPhoneActivity add, String phone) throws Exception {
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        final TextView getCode = (TextView) add.findViewById(R.id.tv_get_captcha);
        getCode.performClick();
        // The countdown text shows that the code request succeeded, and the button stays disabled
        // while the countdown runs.
        AppHarness.idleUntil(() -> "59后重新获取".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        // The stub server records each captcha request. Entry 0 is this test's only one, so its
        // code is the one the app expects back.
        JSONObject call = server.state.list("contactPhoneCaptchas").getJSONObject(0);
        assertEquals(phone, call.getString("phone"));
        return call.getString("code");
    }

    @Test
    public void aPhoneIsAddedWithItsVoiceCodeUpToThree() throws Exception {
        ShopPhoneActivity screen = openPhones();
        Screens.clickAction(screen);
        // Peeked before `openNext` consumes it, so the same intent can be paired with the add
        // screen's result further down.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        final AddPhoneActivity add = Screens.openNext(screen, AddPhoneActivity.class);
        String code = requestVoiceCode(add, "13900000009");
        ((EditText) add.findViewById(R.id.et_captcha)).setText(code);
        add.findViewById(R.id.tv_save).performClick();

        AppHarness.idleUntil(add::isFinishing);
        // The new number is appended after the two fixture phones.
        assertEquals(Arrays.asList("13800000001", "02155556666", "13900000009"), phones());
        // Results between separately built activities are not delivered on their own, so the add
        // screen's result is handed back here. The list then shows three rows.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals(3, ((ListView) screen.findViewById(R.id.lv_shop_phone)).getAdapter().getCount());

        Screens.clickAction(screen);
        // With three phones the add action shows only a message dialog. Passing 0 reads the
        // message without clicking any button.
        assertEquals("你已经添加了3个电话号码，无法添加新号码\n\n如需更换，请先删除一个原有号码", Screens.answerDialog(0));

        screen.onBackPressed();
        shadowOf(settings).receiveResult(toPhones, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        // Settings lists the phones joined by two spaces, so the new number shows only after the
        // phone list's result reaches it.
        assertTrue(AppHarness.visibleTexts(settings.getWindow().getDecorView())
                .contains("13800000001  02155556666  13900000009"));
    }

    @Test
    public void aWrongVoiceCodeAddsNothing() throws Exception {
        ShopPhoneActivity screen = openPhones();
        Screens.clickAction(screen);
        AddPhoneActivity add = Screens.openNext(screen, AddPhoneActivity.class);
        String code = requestVoiceCode(add, "13900000009");
        ((EditText) add.findViewById(R.id.et_captcha)).setText(code.equals("1234") ? "4321" : "1234");
        add.findViewById(R.id.tv_save).performClick();

        // A rejected code shows an error toast, keeps the add screen open and leaves the stored
        // phones at two.
        AppHarness.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(2, phones().size());
    }

    @Test
    public void aPhoneIsDeletedButNeverTheLastOne() throws Exception {
        ShopPhoneActivity screen = openPhones();
        clickRow(screen, 0);
        assertEquals("确认删除 13800000001 这个联系电话？", Screens.answerDialog(DialogInterface.BUTTON_POSITIVE));
        // The server state changes first; settling afterwards lets the list catch up before its
        // rows are counted.
        AppHarness.idleUntil(() -> phones().size() == 1);
        AppHarness.settle();
        assertEquals("02155556666", phones().get(0));
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv_shop_phone)).getAdapter().getCount());

        clickRow(screen, 0);
        // With one phone left, the delete is refused by a message-only dialog, so nothing is
        // clicked and the stored number stays.
        assertEquals("请先添加一个号码再删除当前号码", Screens.answerDialog(0));
        assertEquals(1, phones().size());
    }

    @Test
    public void aDeleteThatTheServerFailsKeepsBothPhones() throws Exception {
        ShopPhoneActivity screen = openPhones();
        // Every update call now fails with status 500, so the delete cannot be saved.
        server.failPath("/v1_0/supplier/shop/update", 500);
        clickRow(screen, 0);
        Screens.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // The failure leaves no visible change, so the test waits for the request to reach the
        // server before checking that both rows remain.
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/shop/update") != null);
        AppHarness.settle();
        assertEquals(2, ((ListView) screen.findViewById(R.id.lv_shop_phone)).getAdapter().getCount());

        screen.onBackPressed();
        shadowOf(settings).receiveResult(toPhones, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        // The failed delete must not reach settings either: its row still shows both numbers.
        assertTrue(AppHarness.visibleTexts(settings.getWindow().getDecorView()).contains("13800000001  02155556666"));
    }
}
