/*
 * Robolectric tests cover the shop-settings screen and the screens its rows open, against a stub
 * server holding one shop. Those screens are operating status, business hours, notice, QR code,
 * sharing and preview. Most tests open a sub-screen with `Screens.openNext`, act on it and wait
 * for it to finish. They then assert on the server's stored shop or on the returned result, and
 * `returnResult` can hand that result back to the opener. Helpers drive time-picker dialogs, read
 * scheduled alarm intervals and decode QR bitmaps. Because `Platform.SHARED` records share
 * requests statically across tests, it is cleared before each one.
 */
package com.velvafen.mobile.dashop.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.ShopTest;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetDeliveryPriceActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetShopBusinessTimeActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopBroadcastActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopBusinessTimeActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopPhoneActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopQrcodeActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest extends ShopTest {
    @Before
    public void setUp() throws Exception {
        // `Platform.SHARED` is static and keeps entries from earlier tests, so the share test's
        // size checks of 1 and 2 rely on starting from empty.
        Platform.SHARED.clear();
    }

    private JSONObject shop() {
        return server.state.list("shops").getJSONObject(0);
    }

    private static List<String> texts(Activity activity) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Intent started, Activity finished) {
        // Robolectric does not route results between activities built on their own, so the
        // finished screen's result code and intent are passed on by hand.
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Clicking the row opens a time-picker dialog. Setting the time and pressing the positive
     * button fires the picker's listener, and idling the main looper lets its posted work update
     * the screen.
     */
    private static void pickTime(Activity screen, int row, int hour, int minute) {
        screen.findViewById(row).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads each scheduled alarm's repeat interval in milliseconds, in the order the shadow lists
     * them.
     */
    private static List<Long> intervals(ShadowAlarmManager alarms) {
        List<Long> intervals = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            intervals.add(alarm.getIntervalMs());
        }
        return intervals;
    }

    /**
     * Copies the pixels row by row with stride equal to the width. ZXing turns them into
     * luminance, thresholds them and decodes the QR text; decoding throws if no code is found.
     */
    private static String qrText(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void settingsShowTheShopAndEachRowOpensItsScreen() throws Exception {
        // The blocked flag and end date are set before opening, so the status row shows when the
        // block ends.
        shop().fluentPut("isBlocked", 1).put("unblockDate", "2027-01-15");
        ShopSettingActivity settings = Screens.openSettings();

        List<String> shown = texts(settings);
        // Each text comes from the fixture shop; the phones appear joined by two spaces.
        for (String text : new String[]{"示例市中心区长安路18号", "营业中", "2027-01-15 解禁", "09:00 - 21:00",
                "13800000001  02155556666", "平台配送服务已开通"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Rows and screens are paired by index, and each row click must start exactly the matching
        // activity.
        int[] rows = {R.id.rl_shop_operate_status, R.id.rl_shop_busine_time, R.id.ll_delivery_price,
                R.id.rl_shop_phone, R.id.rl_shop_broadcast, R.id.rl_shop_qrcode};
        Class<?>[] screens = {SetShopOperateStatusActivity.class, ShopBusinessTimeActivity.class,
                SetDeliveryPriceActivity.class, ShopPhoneActivity.class, ShopBroadcastActivity.class, ShopQrcodeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), AppHarness.nextStarted(settings).getComponent().getClassName());
        }
    }

    @Test
    public void restingSendsTheStatusUpdatesTheRowAndRestartsPolling() throws Exception {
        // Intervals are stored in seconds. After the status change the app must reschedule with 20
        // s and 600 s, which appear as 20000 ms and 600000 ms alarms, replacing the 30 s and 3600
        // s polling started here.
        server.state.object("pollingConfig").fluentPut("checkNewOrderInterval", 20).put("checkAbnormalOrderInterval", 600);
        PollingUtils.startPolling(RuntimeEnvironment.getApplication(), 30, CheckNewOrderService.class, CheckNewOrderService.class.getName());
        PollingUtils.startPolling(RuntimeEnvironment.getApplication(), 3600, CheckAbnormalOrderService.class, CheckAbnormalOrderService.class.getName());
        ShopSettingActivity settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_operate_status).performClick();
        Intent started = shadowOf(settings).peekNextStartedActivity();
        final SetShopOperateStatusActivity status = Screens.openNext(settings, SetShopOperateStatusActivity.class);

        // Choosing the closed option and saving stores an operating status of 0.
        status.findViewById(R.id.shop_close_ctv).performClick();
        Screens.clickAction(status);
        AppHarness.idleUntil(status::isFinishing);
        assertEquals(0, shop().getIntValue("operateStatus"));

        final ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ALARM_SERVICE));
        AppHarness.idleUntil(() -> intervals(alarms).containsAll(Arrays.asList(20000L, 600000L)));
        // Exactly two alarms means the new schedules replaced the earlier 30 s and 3600 s alarms
        // instead of adding to them.
        assertEquals(2, alarms.getScheduledAlarms().size());

        returnResult(settings, started, status);
        assertTrue(texts(settings).contains("休息中"));
    }

    @Test
    public void businessHoursArePickedAndSavedAsTheNextDaysHours() throws Exception {
        ShopSettingActivity settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_busine_time).performClick();
        ShopBusinessTimeActivity hours = Screens.openNext(settings, ShopBusinessTimeActivity.class);
        // No changed hours are pending, so the section that would show them stays hidden.
        assertEquals(View.GONE, hours.findViewById(R.id.ll_modified_business_time).getVisibility());

        hours.findViewById(R.id.tv_business_time_modify).performClick();
        Intent started = shadowOf(hours).peekNextStartedActivity();
        final SetShopBusinessTimeActivity editor = Screens.openNext(hours, SetShopBusinessTimeActivity.class);
        // 08:00 to 10:30 spans 2 h 30 min, which clears the two-hour minimum. The hours are saved
        // as the `setOperateStartTime`/`setOperateEndTime` pair.
        pickTime(editor, R.id.shop_open_time_layout, 8, 0);
        pickTime(editor, R.id.shop_close_time_layout, 10, 30);
        assertTrue(texts(editor).containsAll(Arrays.asList("08:00", "10:30")));
        Screens.clickAction(editor);

        AppHarness.idleUntil(editor::isFinishing);
        assertEquals("08:00", shop().getString("setOperateStartTime"));
        assertEquals("10:30", shop().getString("setOperateEndTime"));
        returnResult(hours, started, editor);
        assertTrue(texts(hours).contains("08:00 - 10:30"));
    }

    @Test
    public void hoursMustOpenBeforeTheyCloseAndLastTwoHours() throws Exception {
        // Opened straight from its intent with 09:00 to 21:00, so only the close time is changed
        // below.
        SetShopBusinessTimeActivity editor = Screens.open(SetShopBusinessTimeActivity.class,
                SetShopBusinessTimeActivity.createIntent(RuntimeEnvironment.getApplication(), "09:00", "21:00"));
        // Closing at 08:00 is before the 09:00 opening, so the order check refuses it.
        pickTime(editor, R.id.shop_close_time_layout, 8, 0);
        Screens.clickAction(editor);
        assertEquals("开启时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());

        // Closing at 10:59 after a 09:00 opening gives 1 h 59 min, one minute under the minimum.
        // Neither refusal closes the editor or sends an update.
        pickTime(editor, R.id.shop_close_time_layout, 10, 59);
        Screens.clickAction(editor);
        assertEquals("营业时间不能少于2小时", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(server.lastRequest("/v1_0/supplier/shop/update"));
    }

    @Test
    public void aChangedNoticeIsSaved() throws Exception {
        ShopSettingActivity settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_broadcast).performClick();
        final ShopBroadcastActivity notice = Screens.openNext(settings, ShopBroadcastActivity.class);
        EditText text = (EditText) notice.findViewById(R.id.shop_broadcast_edt);
        // The editor starts with the shop's current notice.
        assertEquals("本店满50元免配送费", text.getText().toString());

        text.setText("今日休息半天");
        Screens.clickAction(notice);
        AppHarness.idleUntil(notice::isFinishing);
        assertEquals("今日休息半天", shop().getString("broadcast"));
        // Besides the server update, the result intent carries the new text under `shop_broadcast`
        // for the opener.
        assertEquals("今日休息半天", shadowOf(notice).getResultIntent().getStringExtra("shop_broadcast"));
    }

    @Test
    public void aNoticeIsCutToAHundredCharactersAndUnchangedJustCloses() throws Exception {
        // The four-character phrase repeats 30 times, giving exactly 120 characters, so the editor
        // must drop the last 20.
        StringBuilder longNotice = new StringBuilder();
        while (longNotice.length() < 120) {
            longNotice.append("新品上架");
        }
        ShopBroadcastActivity notice = Screens.open(ShopBroadcastActivity.class,
                ShopBroadcastActivity.createIntent(RuntimeEnvironment.getApplication(), longNotice.toString()));
        assertEquals(longNotice.substring(0, 100),
                ((EditText) notice.findViewById(R.id.shop_broadcast_edt)).getText().toString());

        // Saving unchanged text just closes the editor and sends no update.
        Screens.clickAction(notice);
        assertTrue(notice.isFinishing());
        assertNull(server.lastRequest("/v1_0/supplier/shop/update"));
    }

    @Test
    public void theQrCodeShowsTheShopsUrlAndIsSavedAsAPicture() throws Exception {
        ShopSettingActivity settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_qrcode).performClick();
        ShopQrcodeActivity qrcode = Screens.openNext(settings, ShopQrcodeActivity.class);
        ImageView image = (ImageView) qrcode.findViewById(R.id.iv_qr);
        // The QR image must decode to the shop's page address.
        assertEquals("http://m.store.example/shop/1001", qrText(((BitmapDrawable) image.getDrawable()).getBitmap()));

        // Marking storage mounted lets the save go ahead, and deleting any earlier file means the
        // file checked next was written by this save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = new File(Environment.getExternalStorageDirectory(), "shop_qrcode.png");
        saved.delete();
        qrcode.findViewById(R.id.btn_save).performClick();
        // The toast names the full path, and the saved PNG must decode to the same address.
        assertEquals("二维码已保存至" + saved, ShadowToast.getTextOfLatestToast());
        assertEquals("http://m.store.example/shop/1001", qrText(BitmapFactory.decodeFile(saved.getPath())));
    }

    @Test
    public void theShopIsSharedToWechatFriendsAndMoments() throws Exception {
        ShopSettingActivity settings = Screens.openSettings();
        PopupWindow popup = Screens.openShareSheet(settings);
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        // Sharing records its params asynchronously, so the test waits for the first entry and
        // then checks that the popup has closed.
        AppHarness.idleUntil(() -> Platform.SHARED.size() == 1);
        Platform.ShareParams friends = Platform.SHARED.get(0);
        assertTrue(friends instanceof Wechat.ShareParams);
        assertEquals("街角便利店", friends.title);
        assertEquals("我的店铺开张啦，快来看看吧！", friends.text);
        assertEquals("http://m.store.example/shop/1001", friends.url);
        assertFalse(popup.isShowing());

        // The sheet closed after the first share, so it is opened again for the moments option.
        Screens.openShareSheet(settings).getContentView()
                .findViewById(R.id.tv_share_wechat_moments).performClick();
        AppHarness.idleUntil(() -> Platform.SHARED.size() == 2);
        assertTrue(Platform.SHARED.get(1) instanceof WechatMoments.ShareParams);
        assertEquals("http://m.store.example/shop/1001", Platform.SHARED.get(1).url);
    }

    @Test
    public void thePreviewRowOpensTheShopsPage() throws Exception {
        ShopSettingActivity settings = Screens.openSettings();
        settings.findViewById(R.id.rl_shop_preview).performClick();
        // Preview opens the web screen with the shop's address plus `preview=1`, passed in the
        // `extras_url` extra.
        Intent page = AppHarness.nextStarted(settings);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.store.example/shop/1001?preview=1", page.getStringExtra("extras_url"));
    }

    @Test
    public void emptyHoursCanStillBePickedAndSaved() throws Exception {
        // Empty start and end times still allow picking. 08:00 to 20:00 passes both checks and is
        // saved.
        final SetShopBusinessTimeActivity editor = Screens.open(SetShopBusinessTimeActivity.class,
                SetShopBusinessTimeActivity.createIntent(RuntimeEnvironment.getApplication(), "", ""));
        pickTime(editor, R.id.shop_open_time_layout, 8, 0);
        pickTime(editor, R.id.shop_close_time_layout, 20, 0);
        Screens.clickAction(editor);

        AppHarness.idleUntil(editor::isFinishing);
        assertEquals("08:00", shop().getString("setOperateStartTime"));
        assertEquals("20:00", shop().getString("setOperateEndTime"));
    }
}
