/*
 * Runs two cold starts of WelcomeActivity on top of AppTest's fresh app. With no stored shop the
 * screen stays open and its login view starts LoginActivity. With a ShopInfo stored before the
 * activity is built, it starts MainTabActivity and finishes itself.
 */
package com.velvafen.mobile.dashop.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.velvafen.mobile.dashop.android.activity.LoginActivity;
import com.velvafen.mobile.dashop.android.activity.MainTabActivity;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void withNoStoredShopTheLauncherShowsItsLoginButton() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        View login = welcome.findViewById(R.id.loginTV);
        assertEquals(View.VISIBLE, login.getVisibility());
        // Not finishing shows that the screen waits for the user instead of moving on.
        assertFalse(welcome.isFinishing());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), AppHarness.nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void withAStoredShopTheLauncherOpensTheMainTabs() {
        // The shop is stored before the activity is built, because setup() runs the whole start
        // lifecycle, during which the launcher picks its next screen.
        ShopInfo shop = new ShopInfo();
        shop.setId(1001);
        ShopInfo.put(shop);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = AppHarness.nextStarted(welcome);
        // The start happens inside setup() with no click, so the intent is already queued when it
        // is read here.
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
