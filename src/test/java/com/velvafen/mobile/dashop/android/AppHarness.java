package com.velvafen.mobile.dashop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbeza.commons.tools.Container;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.pojo.HttpError;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the app as Android would, against the back-end replacement, and reads what it shows. */
public final class AppHarness {
    private AppHarness() {
    }

    /**
     * A fresh back end, and the app's process set up again as on a cold start with nothing stored
     * and no HTTP error history.
     */
    public static StubServer freshStart() throws Exception {
        StubServer server = StubServer.start();
        Field instance = DaShopApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        ShopInfo.logout();
        Field errors = HttpError.class.getDeclaredField("errors");
        errors.setAccessible(true);
        ((Map<?, ?>) errors.get(null)).clear();
        return server;
    }

    /** The seeded shop 1001 (stubs/server/data/seed-account.json) stored as after a login. */
    public static ShopInfo loginAsSeededShop() {
        ShopInfo shop = new ShopInfo();
        shop.setId(1001);
        ShopInfo.put(shop);
        HttpInterceptor.setAccessToken("tok-1001");
        return shop;
    }

    /** The seeded shop's verified address stored as the login chain stores it, the shop-closed notice cleared. */
    public static void storeVerifiedAddress() {
        Container.getPreference().edit()
                .putString("default_address", "{\"id\":502,\"lat\":39.9087,\"lng\":116.3975,\"verify_status\":2}")
                .remove("push_msg_da_shop_closed").commit();
    }

    /** Lets screens that bind InitService (MainTabActivity, the printer screens) get its binder. */
    public static void registerInitService() {
        InitService service = Robolectric.setupService(InitService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), InitService.class),
                service.onBind(new Intent()));
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Waits until no asynchronous request is in flight (Retrofit names a thread after the request
     * it runs, and "Retrofit-Idle" between requests) and the replies have reached the screen.
     */
    public static void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                String name = thread.getName();
                busy |= name.startsWith("Retrofit-") && !name.equals("Retrofit-Idle");
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last from the given one. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible TextViews (buttons included) below a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
