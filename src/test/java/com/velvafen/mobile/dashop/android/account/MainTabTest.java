/*
 * Covers MainTabActivity's start-up against the stub: the dialog the server sends, the two polling
 * alarms whose intervals come from the server's polling config, and the protocol check that opens
 * ManageRuleActivity for an unread rule. It also covers the rule screen's agree and refuse paths
 * and the four-tab pager. storeSeededSession is shared with LogoutTest and NotificationTest.
 * dialogTitled lets a wait poll for one dialog among several. setUp stores the session and
 * registers InitService before each test builds the screen.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.FinishAppActivity;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.ManageRuleActivity;
import com.velvafen.mobile.dashop.android.pojo.ReadProtocol;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Job 7: the main screen's start-up (dialog, polling, rule checks) and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest extends AppTest {
    /** The seeded shop stored as after a login, with the supplier info the login also stores. */
    static void storeSeededSession() {
        // loginAsSeededShop stores the shop. A SupplierInfo with an open shop (openShop 1) is
        // added as well, since a real login stores one too.
        AppHarness.loginAsSeededShop();
        SupplierInfo supplier = new SupplierInfo();
        supplier.setOpenShop(1);
        supplier.setSupplierName("街角便利店");
        supplier.setRealName("王晓明");
        supplier.setShopLogo("");
        SupplierInfo.put(supplier);
    }

    /**
     * Looks through every dialog shown so far rather than only the latest, since another dialog
     * may have appeared after the wanted one. It returns null when no showing AlertDialog has that
     * title, which lets idleUntil poll on it.
     */
    static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        storeSeededSession();
        AppHarness.registerInitService();
    }

    @Test
    public void theServersDialogShowsOnceAndPollingRunsAtTheServersIntervals() throws Exception {
        // Both intervals are given in seconds: 45 becomes 45000 ms and 1800 becomes 1800000 ms in
        // the asserts below.
        server.state.object("pollingConfig").put("checkNewOrderInterval", 45);
        server.state.object("pollingConfig").put("checkAbnormalOrderInterval", 1800);
        JSONObject dialog = new JSONObject();
        // The supplier id 1001 is the seeded shop's id.
        dialog.put("supplier_id", 1001);
        dialog.put("title", "活动通知");
        dialog.put("message", "本周满减活动开始报名");
        dialog.put("menuType", 1);
        dialog.put("menuSure", "去看看");
        dialog.put("menuCancel", "取消");
        dialog.put("action", "");
        server.state.list("dialogs").add(dialog);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

        Robolectric.buildActivity(MainTabActivity.class).setup();
        // Both conditions are awaited, as either the alarms or the dialog can be in place before
        // the other.
        AppHarness.idleUntil(() -> alarms.getScheduledAlarms().size() == 2 && dialogTitled("活动通知") != null);

        AlertDialog shown = dialogTitled("活动通知");
        assertEquals("本周满减活动开始报名", shadowOf(shown).getMessage().toString());
        assertEquals("去看看", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The object added to the stub's state is the one the stub keeps, so the "shown" flag the
        // stub sets on it is visible through this reference.
        assertTrue(dialog.getBooleanValue("shown"));
        Map<String, Long> intervals = new HashMap<String, Long>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Keying each interval by the service its PendingIntent starts makes the checks
            // independent of the order in which the alarms were scheduled.
            intervals.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(), alarm.interval);
        }
        assertEquals(Long.valueOf(45000), intervals.get(CheckNewOrderService.class.getName()));
        assertEquals(Long.valueOf(1800000), intervals.get(CheckAbnormalOrderService.class.getName()));
    }

    @Test
    public void anUnreadRuleOpensItsScreenWhereAgreeAfterTheCountdownRecordsIt() throws Exception {
        // Integer.valueOf makes this List.remove(Object), which removes the value 1 from the read
        // list, not the element at index 1.
        server.state.list("accounts").getJSONObject(0).getJSONArray("read_protocols").remove(Integer.valueOf(1));

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        AppHarness.idleUntil(() -> server.lastRequest("/v1_0/supplier/protocol/check") != null
                && shadowOf(main).peekNextStartedActivity() != null);
        Intent toRule = AppHarness.nextStarted(main);
        assertEquals(ManageRuleActivity.class.getName(), toRule.getComponent().getClassName());
        // After a second protocol check has been recorded, there is still no further started
        // activity, so one unread rule opens one rule screen.
        AppHarness.idleUntil(() -> server.requests().stream().filter(r -> r.path.equals("/v1_0/supplier/protocol/check")).count() == 2);
        assertNull(AppHarness.nextStarted(main));

        // The rule screen is built from the intent the main screen sent, so it shows the rule that
        // intent carries.
        ManageRuleActivity rule = Robolectric.buildActivity(ManageRuleActivity.class, toRule).setup().get();
        assertEquals("示例平台管理规定", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("更新日期:2016年03月01日", ((TextView) rule.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(shadowOf((WebView) rule.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("/shop/rules?protocol_type=1"));
        TextView agree = (TextView) rule.findViewById(R.id.tv_agree);
        assertFalse(agree.isEnabled());
        // The agree control starts disabled with a 29-second countdown. Idling the main looper for
        // 29 seconds runs that countdown to its end.
        assertEquals("同意(29s)", agree.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(agree.isEnabled());

        agree.performClick();
        AppHarness.idleUntil(rule::isFinishing);
        // Agreeing sends the rule's type, 1, back into the account's read list on the stub.
        assertTrue(server.state.list("accounts").getJSONObject(0).getJSONArray("read_protocols").contains(1));
    }

    @Test
    public void refusingTheRuleClosesTheAppAndBackIsBlocked() {
        // The rule screen is built directly with protocol type 2, whose title differs from type
        // 1's, so refusal is tested without going through the main screen.
        ReadProtocol protocol = new ReadProtocol();
        protocol.setProtocolType(2);
        protocol.setReadStatus(1);
        protocol.setUpdateTime("2016-01-15");
        ManageRuleActivity rule = Robolectric.buildActivity(ManageRuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageRuleActivity.class).putExtra("extra_read_protocol", protocol)).setup().get();
        assertEquals("示例平台注册协议", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        // Back is ignored while a rule awaits an answer, so the screen keeps running.
        rule.onBackPressed();
        assertFalse(rule.isFinishing());

        rule.findViewById(R.id.tv_refuse).performClick();

        Intent toFinish = AppHarness.nextStarted(rule);
        assertEquals(FinishAppActivity.class.getName(), toFinish.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toFinish.getFlags());
        assertTrue(rule.isFinishing());
        // FinishAppActivity finishes itself as soon as it has been set up.
        assertTrue(Robolectric.buildActivity(FinishAppActivity.class, toFinish).setup().get().isFinishing());
        // Refusing records nothing on the server.
        assertNull(server.lastRequest("/v1_0/supplier/protocol/save"));
    }

    @Test
    public void theFourTabsSwitchThePages() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp);

        int[] tabs = {R.id.current_rb, R.id.promotion_rb, R.id.personal_rb, R.id.follow_rb};
        // Tab i maps to page expected[i]: current to 1, promotion to 2, personal to 3, follow to
        // 0.
        int[] expected = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(expected[i], pages.getCurrentItem());
        }
        // The mapping also runs the other way: turning to page 2 checks the promotion tab.
        pages.setCurrentItem(2);
        assertEquals(R.id.promotion_rb, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
    }

    @Test
    public void aServerDialogWithoutAnActionClosesOnConfirm() throws Exception {
        JSONObject dialog = new JSONObject();
        dialog.put("supplier_id", 1001);
        dialog.put("title", "系统通知");
        dialog.put("message", "今晚22点系统维护");
        // This dialog has menuType 2, only a confirm label, and no action key at all.
        dialog.put("menuType", 2);
        dialog.put("menuSure", "知道了");
        server.state.list("dialogs").add(dialog);

        Robolectric.buildActivity(MainTabActivity.class).setup();
        AppHarness.idleUntil(() -> dialogTitled("系统通知") != null);
        AlertDialog shown = dialogTitled("系统通知");
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the click's work run before the dialog's state is checked.
        idle();
        assertFalse(shown.isShowing());
    }
}
