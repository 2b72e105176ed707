/*
 * Covers sharing the shop to WeChat through ShareSDK and the WXEntryActivity that WeChat calls
 * back into. Platform.SHARED, cleared before each test, holds the share parameters sent, and the
 * callback test builds the entry activity from intents carrying the SDK's command-type extra.
 */
package com.velvafen.mobile.dashop.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.WelcomeActivity;
import com.velvafen.mobile.dashop.android.shop.Screens;
import com.velvafen.mobile.dashop.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatTest extends ShopTest {
    @Before
    public void setUp() throws Exception {
        // Cleared so index 0 below is this test's share, not one kept from an earlier test.
        Platform.SHARED.clear();
    }

    @Test
    public void aShareToWechatSaysItWasShared() throws Exception {
        // The share sheet is opened from settings; the wait ends on the success toast, after which
        // the recorded params must be WeChat's with image data attached.
        PopupWindow popup = Screens.openShareSheet(Screens.openSettings());
        popup.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        AppHarness.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Platform.SHARED.get(0) instanceof Wechat.ShareParams);
        assertTrue(Platform.SHARED.get(0).imageData != null);
    }

    @Test
    public void wechatsCallbackOpensTheAppOrShowsItsMessage() {
        // Command type 3 must make the entry screen start WelcomeActivity and finish itself; type
        // 4 must toast the extInfo text instead.
        Intent fromWechat = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 3);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup().get();
        Intent app = shadowOf(entry).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), app.getComponent().getClassName());
        assertTrue(entry.isFinishing());

        Intent show = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 4).putExtra("_wxappextendobject_extInfo", "店铺已分享");
        Robolectric.buildActivity(WXEntryActivity.class, show).setup();
        assertEquals("店铺已分享", ShadowToast.getTextOfLatestToast());
    }
}
