/*
 * Checks WelcomeActivity's two start paths. With no stored shop, a tap on the login button opens
 * LoginActivity. After LoginTest.login succeeds, its result is handed back to the welcome screen,
 * which then opens MainTabActivity. With a stored shop, the welcome screen goes straight to
 * MainTabActivity and refreshes the stored ShopInfo from the server's account record. setUp clears
 * the supplier and the token, as LoginTest does.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.LoginActivity;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.library.http.HttpInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the start, with and without a stored shop. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        SupplierInfo.logout();
        HttpInterceptor.setAccessToken("");
    }

    @Test
    public void withNoStoredShopTheLoginButtonLeadsThroughAGoodLoginToTheMainTabs() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.loginTV).performClick();
        Intent toLogin = AppHarness.nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = LoginTest.login(server, "13800000001", "abc123");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not pass a result between separately built activities, so the login's
        // result code is fed to the welcome screen together with the intent that launched the
        // login.
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), null);

        assertEquals(MainTabActivity.class.getName(), AppHarness.nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(1001, ShopInfo.get().getId());
    }

    @Test
    public void withAStoredShopTheShopInfoIsRefreshedFromTheServer() throws Exception {
        // A stale name is stored locally and a new name is set on the stub, so the names can match
        // only if the welcome screen fetched the shop again.
        ShopInfo stale = AppHarness.loginAsSeededShop();
        stale.setName("旧店名");
        ShopInfo.put(stale);
        server.state.list("accounts").getJSONObject(0).put("name", "街角便利店二号");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(MainTabActivity.class.getName(), AppHarness.nextStarted(welcome).getComponent().getClassName());
        // The refresh finishes after MainTabActivity has been started, so it is awaited rather
        // than checked at once.
        AppHarness.idleUntil(() -> "街角便利店二号".equals(ShopInfo.get().getName()));
        assertEquals(1001, ShopInfo.get().getId());
        // The address also comes from the server's record, along with the id and the new name.
        assertEquals("示例市中心区长安路18号", ShopInfo.get().getAddress());
    }
}
