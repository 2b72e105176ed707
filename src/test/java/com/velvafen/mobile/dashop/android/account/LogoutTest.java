/*
 * Ends a session in two ways, from the settings tab's logout button and from a reply carrying
 * error code "5", and checks that both leave the same result. setUp stores the session built by
 * MainTabTest.storeSeededSession and registers InitService before any screen is built. Each test
 * opens MainTabActivity, waits for its two polling alarms, triggers the logout, and then passes
 * the intent the main screen started to runBlankAndSeeTheLauncher. That helper runs BlankActivity
 * and checks that the stored shop and supplier are cleared, the alarms are cancelled, InitService
 * is stopped, and WelcomeActivity opens in a fresh task.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.BlankActivity;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.InitService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: logging out from the settings tab, and the logout forced by error code "5". */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        MainTabTest.storeSeededSession();
        AppHarness.registerInitService();
    }

    /**
     * The application's AlarmManager, whose Robolectric shadow lists the alarms still scheduled.
     */
    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** Runs BlankActivity from the intent that started it, and checks what it leaves behind. */
    private static void runBlankAndSeeTheLauncher(Intent toBlank) {
        assertEquals(BlankActivity.class.getName(), toBlank.getComponent().getClassName());
        // BlankActivity is built from the very intent the main screen sent, so it sees whatever
        // extras that screen put there.
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, toBlank).setup().get();

        // The clearing happens during BlankActivity's setup, so these checks hold as soon as it is
        // built.
        assertNull(ShopInfo.get());
        assertNull(SupplierInfo.get());
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        assertEquals(InitService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent toWelcome = AppHarness.nextStarted(blank);
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        // The flags are compared with equality, so the intent carries these two flags and no
        // others. NEW_TASK with CLEAR_TASK drops every activity left from the old session.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toWelcome.getFlags());
        assertTrue(blank.isFinishing());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        // A visible login button on the welcome screen shows that it started in the logged-out
        // state.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.loginTV).getVisibility());
    }

    @Test
    public void loggingOutFromTheSettingsTabEndsTheSessionAndShowsTheLauncher() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waiting for both alarms ensures start-up has scheduled them, so an empty alarm list
        // later shows they were cancelled and not merely never set.
        AppHarness.idleUntil(() -> shadowOf(alarms()).getScheduledAlarms().size() == 2);
        main.findViewById(R.id.personal_rb).performClick();
        // The logout button can be found only after the personal tab's page has been built, so the
        // click waits for it.
        AppHarness.idleUntil(() -> main.findViewById(R.id.logout_btn) != null);

        main.findViewById(R.id.logout_btn).performClick();
        AppHarness.idleUntil(main::isFinishing);

        // A null token for the first seeded account on the stub shows the logout request reached
        // the server.
        assertNull(server.state.list("accounts").getJSONObject(0).getString("token"));
        runBlankAndSeeTheLauncher(AppHarness.nextStarted(main));
    }

    @Test
    public void aReplyWithErrorCode5ToALoggedInShopLogsItOut() throws Exception {
        // Giving the server a different token than the stored session holds makes the main
        // screen's requests carry a token the stub no longer accepts.
        server.state.list("accounts").getJSONObject(0).put("token", "tok-1001-elsewhere");

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Both conditions are awaited because start-up schedules the alarms independently of the
        // refused request, and the helper then checks that they were cancelled.
        AppHarness.idleUntil(() -> main.isFinishing() && shadowOf(alarms()).getScheduledAlarms().size() == 2);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        runBlankAndSeeTheLauncher(AppHarness.nextStarted(main));
    }
}
