package com.velvafen.mobile.dashop.android.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.velvafen.mobile.dashop.android.AppHarness;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Small helpers for driving the shop-settings screens. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen an intent names, as Android would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The settings screen as the home tab's entry opens it, once the shop info shows. */
    public static ShopSettingActivity openSettings() throws Exception {
        final ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        AppHarness.idleUntil(() -> AppHarness.visibleTexts(settings.getWindow().getDecorView()).contains("街角便利店"));
        return settings;
    }

    /** The share sheet the settings screen's share row pops up. */
    public static PopupWindow openShareSheet(ShopSettingActivity settings) {
        settings.findViewById(R.id.rl_shop_share).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the screen the activity started last, checking it is the expected one. */
    static <T extends Activity> T openNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return open(cls, next);
    }

    /** Clicks the action bar's text button ("保存", "添加电话", "删除"). */
    static void clickAction(Activity activity) {
        View button = ((AppCompatActivity) activity).getSupportActionBar().getCustomView();
        button.performClick();
    }

    /** The latest dialog: its message (or title), after clicking one of its buttons (0 for none). */
    static String answerDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CharSequence message = shadowOf(dialog).getMessage();
        String text = String.valueOf(message != null && message.length() > 0 ? message : shadowOf(dialog).getTitle());
        if (which != 0) {
            dialog.getButton(which).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text;
    }
}
