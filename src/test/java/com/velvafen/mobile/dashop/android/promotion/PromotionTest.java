/*
 * Robolectric tests cover reaching the promotions through phone voice-code checks and a management
 * password, the promotion tab, and the platform-activity list with its share editor, all against
 * the stub server. Tests seed or read server.state lists "promotionShops", "outbox" and
 * "platformDiscountJoins" to set the shop up and to check what screens saved. A screen that
 * another starts is taken from the started-intent queue and then built with Robolectric from that
 * intent, so each screen runs alone and a flow is chained by passing intents along. The helpers
 * shown and started are package-visible and also used by AppraisalTest.
 */
package com.velvafen.mobile.dashop.android.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelbeza.commons.tools.MD5;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActListActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PlatformActSettingActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.PromotionActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.SetVerificationPwActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerificationActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerifyPhoneActivity;
import com.velvafen.mobile.dashop.android.view.PasswordInputView;
import com.velvafen.mobile.library.pojo.HttpError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Issue 10, jobs 1-3: the way into the promotions, the promotion tab and the platform activities. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends ShopTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.registerInitService();
    }

    /**
     * The platform's start-up dialog with the promotion action. The route that serves it belongs to
     * the sign-in area; the test sets the dialog the platform shows.
     */
    private MainTabActivity mainTabWithPromotionDialog() throws Exception {
        // The reply's action names PromotionActivity; the tests below show that the dialog's
        // positive button then leads into the promotion flow.
        server.on("store", "GET", "/v1_0/supplier/dialog/info", req -> {
            JSONObject dialog = new JSONObject();
            dialog.put("title", "平台活动");
            dialog.put("message", "新的满减活动开始报名");
            dialog.put("menuSure", "去看看");
            dialog.put("action", "PromotionActivity");
            return StubServer.Reply.ok(dialog);
        });
        // An earlier test's main screen may have met this path unanswered (HttpError keeps it a while).
        HttpError.remove("http://api.store.example/v1_0/supplier/dialog/info");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHarness.idleUntil(() -> shown("平台活动") != null);
        shown("平台活动").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return main;
    }

    static AlertDialog shown(String title) {
        // getShownDialogs also lists dialogs since dismissed, so isShowing keeps only those still
        // open. String.valueOf turns a null title into "null" rather than throwing. A null result
        // means no such dialog yet, which idleUntil callers use to keep waiting.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private JSONObject promotionShop() {
        // Tests edit this record in place before a screen queries it, for example to give the shop
        // a password.
        return server.state.list("promotionShops").getJSONObject(0);
    }

    private String lastVoiceCode() {
        JSONArray outbox = server.state.list("outbox");
        // The newest outbox entry holds the latest code. The phone assert makes sure the code
        // belongs to this shop's number.
        JSONObject message = outbox.getJSONObject(outbox.size() - 1);
        assertEquals("13800000001", message.getString("phone"));
        return message.getString("code");
    }

    private JSONObject joinOf(int detailId) {
        // A missing join gives null, which is how a test proves that quitting an activity removed
        // its record.
        for (Object join : server.state.list("platformDiscountJoins")) {
            if (((JSONObject) join).getIntValue("detailId") == detailId) {
                return (JSONObject) join;
            }
        }
        return null;
    }

    /**
     * The next screen of that class the activity starts, once it has; screens that the main
     * screen's start-up opens on its own (a rule to read) are passed over.
     */
    static Intent started(Activity activity, Class<?> screen) throws Exception {
        // A one-element array lets the lambda hand the match out, since it can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        AppHarness.idleUntil(() -> {
            // Each pending intent is taken off the queue, and those for other classes are dropped
            // for good, so a later call cannot see them. Returning false when the queue runs dry
            // makes idleUntil try again.
            for (Intent next = AppHarness.nextStarted(activity); next != null; next = AppHarness.nextStarted(activity)) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void idleFor(long millis) {
        // Advancing the main looper's clock runs delayed posts, such as countdown ticks or the
        // password field's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static View row(View list, int index) {
        // The row comes from the lv_act list under a fragment's root view. As with any getChildAt,
        // it is the visible child at that index.
        return ((ListView) list.findViewById(R.id.lv_act)).getChildAt(index);
    }

    // ---- job 1: the way in ----

    @Test
    public void anUnverifiedShopChecksItsPhoneAndSetsTheManagementPassword() throws Exception {
        MainTabActivity main = mainTabWithPromotionDialog();
        Intent verify = started(main, VerifyPhoneActivity.class);
        // Dialog routing sends a shop with no management password to phone verification with a
        // 60-second resend countdown.
        assertEquals(60, verify.getIntExtra("extra_remain_time", 0));

        VerifyPhoneActivity phone = Robolectric.buildActivity(VerifyPhoneActivity.class, verify).setup().get();
        assertTrue(AppHarness.visibleTexts(phone.getWindow().getDecorView()).contains("（发送至你的账号 138****0001)"));
        ((TextView) phone.findViewById(R.id.et_captcha)).setText(lastVoiceCode());
        phone.findViewById(R.id.tv_next).performClick();
        Intent setPw = started(phone, SetVerificationPwActivity.class);

        SetVerificationPwActivity set = Robolectric.buildActivity(SetVerificationPwActivity.class, setPw).setup().get();
        PasswordInputView pw = (PasswordInputView) set.findViewById(R.id.password_input);
        // Six digits switch the prompt to the confirm step. The 200 ms idle lets the field's
        // delayed step run before the second entry.
        pw.setText("246810");
        assertEquals("请再次输入管理密码", ((TextView) set.findViewById(R.id.prompt_tv)).getText().toString());
        idleFor(200);
        pw.setText("246810");
        // Matching entries save the password, toast, close both the password and phone screens,
        // and open the platform-activity list.
        started(set, PlatformActListActivity.class);
        assertTrue(toastIs("设置成功"));
        assertTrue(set.isFinishing());
        assertTrue(phone.isFinishing());
        // The server stores the MD5 of the digits, not the digits themselves.
        assertEquals(MD5.getMD5("246810".getBytes()), promotionShop().getString("eventPassword"));
    }

    @Test
    public void theVoiceCodeCountsDownCanBeAskedAgainAndAWrongOneIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class)
                .putExtra("phone", "13800000001").putExtra("extra_remain_time", 3);
        VerifyPhoneActivity phone = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        TextView again = (TextView) phone.findViewById(R.id.tv_captcha);
        // From a remaining time of 3, the label already reads 2 after setup and is not clickable.
        // After 2000 ms it reads plain "重新获取" and can be clicked.
        assertEquals("2重新获取", again.getText().toString());
        assertFalse(again.isClickable());
        idleFor(2000);
        assertEquals("重新获取", again.getText().toString());
        assertTrue(again.isClickable());

        again.performClick();
        AppHarness.idleUntil(() -> toastIs("请注意接听来电"));
        // Asking again restarts the countdown from 60, so it shows 59 right away.
        assertEquals("59重新获取", again.getText().toString());
        String code = lastVoiceCode();

        TextView codeField = (TextView) phone.findViewById(R.id.et_captcha);
        // This picks a code that surely differs from the real one, whatever that is.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.tv_next).performClick();
        AppHarness.idleUntil(() -> toastIs("验证码错误"));
        // A wrong code clears the field and starts no screen.
        assertEquals("", codeField.getText().toString());
        assertNull(shadowOf(phone).peekNextStartedActivity());

        codeField.setText(code);
        phone.findViewById(R.id.tv_next).performClick();
        // The checked code travels on to the password screen as extra_captcha.
        assertEquals(code, started(phone, SetVerificationPwActivity.class).getStringExtra("extra_captcha"));
    }

    @Test
    public void mismatchedPasswordsStartOverAndSendNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetVerificationPwActivity.class)
                .putExtra("extra_captcha", "123456");
        SetVerificationPwActivity set = Robolectric.buildActivity(SetVerificationPwActivity.class, intent).setup().get();
        PasswordInputView pw = (PasswordInputView) set.findViewById(R.id.password_input);
        pw.setText("111111");
        idleFor(200);
        pw.setText("222222");
        // A mismatch toasts and resets the prompt to the first step. After the delay the field is
        // empty, and no save request is sent.
        assertTrue(toastIs("前后两次密码输入不一致, 请重新设置"));
        assertEquals("请设置管理密码,以保障推广管理", ((TextView) set.findViewById(R.id.prompt_tv)).getText().toString());
        idleFor(200);
        assertEquals("", pw.getText().toString());
        assertNull(server.lastRequest("/v1_0/supplier/discount/save-passwd"));
    }

    @Test
    public void aShopWithItsPasswordEntersThroughVerificationOnThePromotionTab() throws Exception {
        // Giving the shop an MD5 password makes the dialog route through verification instead of
        // the phone check.
        promotionShop().put("eventPassword", MD5.getMD5("135790".getBytes()));
        MainTabActivity main = mainTabWithPromotionDialog();
        Intent next = started(main, VerificationActivity.class);
        // Item 2 of the main screen's pager is the promotion tab that the dialog switches to.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());

        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, next).setup().get();
        ((PasswordInputView) verification.findViewById(R.id.password_input)).setText("135790");
        AppHarness.idleUntil(verification::isFinishing);
        assertTrue(toastIs("验证成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
    }

    @Test
    public void aWrongManagementPasswordOffersTheVoiceCodeToSetANewOne() throws Exception {
        promotionShop().put("eventPassword", MD5.getMD5("135790".getBytes()));
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        PasswordInputView pw = (PasswordInputView) verification.findViewById(R.id.password_input);
        // A wrong password shows a dialog and keeps the screen open; the field clears after the
        // delay.
        pw.setText("000000");
        AppHarness.idleUntil(() -> shown("店铺管理密码错误") != null);
        assertFalse(verification.isFinishing());
        idleFor(200);
        assertEquals("", pw.getText().toString());

        // The dialog's positive button sends a voice code to the shop's phone. It opens the phone
        // check with that number and finishes this screen. The shop's stored captcha equals the
        // code in the outbox.
        shown("店铺管理密码错误").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent verify = started(verification, VerifyPhoneActivity.class);
        assertEquals("13800000001", verify.getStringExtra("phone"));
        assertEquals(promotionShop().getString("captcha"), lastVoiceCode());
        assertTrue(verification.isFinishing());
    }

    @Test
    public void theManagementPasswordFieldDrawsItsCellsAndDots() throws Exception {
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        PasswordInputView pw = (PasswordInputView) verification.findViewById(R.id.password_input);
        pw.setText("135");
        // Measuring and laying out at 480 by 96 before drawing gives the view real bounds. The
        // test passes if drawing three entered digits throws nothing.
        pw.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        pw.layout(0, 0, 480, 96);

        pw.draw(new Canvas(Bitmap.createBitmap(480, 96, Bitmap.Config.ARGB_8888)));
    }

    // ---- job 2: the promotion tab ----

    @Test
    public void thePromotionTabOpensPlatformActivitiesAndTheCouponEntryOnlyToasts() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.promotion_rb).performClick();
        AppHarness.idleUntil(() -> main.findViewById(R.id.ll_platform_act) != null
                && main.findViewById(R.id.ll_platform_act).isShown());
        // The platform entry opens the list, but the coupon entry only shows a toast.
        main.findViewById(R.id.ll_platform_act).performClick();
        started(main, PlatformActListActivity.class);
        main.findViewById(R.id.ll_coupon).performClick();
        assertTrue(toastIs("优惠券功能即将上线，敬请期待"));

        // PromotionActivity on its own offers the same platform entry.
        PromotionActivity menu = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        menu.findViewById(R.id.ll_platform_act).performClick();
        started(menu, PlatformActListActivity.class);
    }

    // ---- job 3: platform activities ----

    @Test
    public void theThreeTabsFilterTheActivitiesAndJoinAndQuitReloadThem() throws Exception {
        PlatformActListActivity list = Robolectric.buildActivity(PlatformActListActivity.class).setup().get();
        View canJoin = list.getCanJoinFragment().getView();
        View notStarted = list.getNotstartedFragment().getView();
        // The join and not-started pages have views straight after setup. The ongoing page is only
        // checked after page 2 is selected, and the wait allows its view to be null until then.
        AppHarness.idleUntil(() -> AppHarness.visibleTexts(canJoin).contains("满30减8")
                && AppHarness.visibleTexts(notStarted).contains("满20减5"));
        // Only one activity can be joined; "满40减10" must not appear on that page.
        assertEquals(1, ((ListView) canJoin.findViewById(R.id.lv_act)).getCount());
        assertFalse(AppHarness.visibleTexts(canJoin).contains("满40减10"));
        assertTrue(AppHarness.visibleTexts(canJoin).contains("生效日期: 2030-07-01 00:00"));
        ((ViewPager) list.findViewById(R.id.act_pager)).setCurrentItem(2);
        AppHarness.idleUntil(() -> list.getOngoingFragment().getView() != null
                && AppHarness.visibleTexts(list.getOngoingFragment().getView()).contains("满50减12"));

        // Joining detail 11 reloads the page to its empty text and stores a supplierPart of 3.
        row(canJoin, 0).findViewById(R.id.tv_join_act).performClick();
        AppHarness.idleUntil(() -> toastIs("报名成功") && AppHarness.visibleTexts(canJoin).contains("没有可参加的活动"));
        assertEquals(3, joinOf(11).getIntValue("supplierPart"));

        // Quitting detail 31 deletes its join record. The just-joined "满30减8" now shows on the
        // not-started page, which reloaded too.
        row(notStarted, 0).findViewById(R.id.tv_exit_act).performClick();
        AppHarness.idleUntil(() -> toastIs("退出活动成功") && !AppHarness.visibleTexts(notStarted).contains("满20减5"));
        assertNull(joinOf(31));
        assertTrue(AppHarness.visibleTexts(notStarted).contains("满30减8"));
    }

    @Test
    public void theShopsShareIsChangedAndSavedAndTheTabReloads() throws Exception {
        PlatformActListActivity list = Robolectric.buildActivity(PlatformActListActivity.class).setup().get();
        ((ViewPager) list.findViewById(R.id.act_pager)).setCurrentItem(2);
        AppHarness.idleUntil(() -> list.getOngoingFragment().getView() != null
                && AppHarness.visibleTexts(list.getOngoingFragment().getView()).contains("满50减12"));
        ((ListView) list.getOngoingFragment().getView().findViewById(R.id.lv_act)).getChildAt(0)
                .findViewById(R.id.jg_tv_modify_act).performClick();
        // The setting screen is started for a result; its intent is kept both to build the editor
        // and to send the result back later.
        Intent setting = shadowOf(list).getNextStartedActivityForResult().intent;

        PlatformActSettingActivity edit = Robolectric.buildActivity(PlatformActSettingActivity.class, setting).setup().get();
        // The 12 discount less the 4 shop share leaves 8 for the platform. One add step of 0.5
        // gives 4.5 and 12.5, so the platform part stays 8.
        assertEquals("4", text(edit, R.id.tv_supplier_part));
        assertEquals("12", text(edit, R.id.tv_discount_value));
        assertEquals("活动状态: 进行中", text(edit, R.id.tv_discount_status));
        edit.findViewById(R.id.iv_add).performClick();
        assertEquals("4.5", text(edit, R.id.tv_supplier_part));
        assertEquals("12.5", text(edit, R.id.tv_discount_value));
        edit.findViewById(R.id.tv_header_save).performClick();
        AppHarness.idleUntil(edit::isFinishing);
        assertTrue(toastIs("保存成功"));
        assertEquals(4.5, joinOf(21).getDoubleValue("supplierPart"), 0.001);

        int loads = countRequests("/v3_0/supplier/platform/discount");
        // Returning RESULT_OK to the list triggers exactly one more load of the discount list.
        shadowOf(list).receiveResult(setting, Activity.RESULT_OK, null);
        AppHarness.idleUntil(() -> countRequests("/v3_0/supplier/platform/discount") == loads + 1);
    }

    @Test
    public void theShareStepsStayWithinItsBoundsAndThePlatformPaysNothingBelowTheMinimum() throws Exception {
        PlatformActListActivity list = Robolectric.buildActivity(PlatformActListActivity.class).setup().get();
        View notStarted = list.getNotstartedFragment().getView();
        AppHarness.idleUntil(() -> AppHarness.visibleTexts(notStarted).contains("满20减5"));
        row(notStarted, 0).findViewById(R.id.tv_modify_act).performClick();
        PlatformActSettingActivity edit = Robolectric.buildActivity(PlatformActSettingActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The opening state is share 2, platform 3, discount 5. One minus step gives 1.5, which is
        // under the 2 minimum, so the platform pays 0 and the discount is 1.5. One add step
        // returns to 2, 3 and 5. Two more adds reach the 3 maximum, where the add button is
        // disabled.
        assertEquals("商户部分最多承担3元\n商户部分如低于2元\n平台将不承担补贴", text(edit, R.id.prompt_tv));
        assertEquals("3", text(edit, R.id.tv_platform_part));

        edit.findViewById(R.id.iv_minus).performClick();
        assertEquals("1.5", text(edit, R.id.tv_supplier_part));
        assertEquals("0", text(edit, R.id.tv_platform_part));
        assertEquals("1.5", text(edit, R.id.tv_discount_value));
        edit.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(edit, R.id.tv_platform_part));
        assertEquals("5", text(edit, R.id.tv_discount_value));
        edit.findViewById(R.id.iv_add).performClick();
        edit.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(edit, R.id.tv_supplier_part));
        assertFalse(edit.findViewById(R.id.iv_add).isEnabled());
        edit.findViewById(R.id.tv_header_save).performClick();
        AppHarness.idleUntil(edit::isFinishing);
        assertEquals(3, joinOf(31).getDoubleValue("supplierPart"), 0.001);
    }

    private int countRequests(String path) {
        int count = 0;
        for (StubServer.Req req : server.requests()) {
            // Only the path is compared; any query string counts.
            count += req.path.equals(path) ? 1 : 0;
        }
        return count;
    }
}
