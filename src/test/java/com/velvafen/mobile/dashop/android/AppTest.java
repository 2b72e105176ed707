package com.velvafen.mobile.dashop.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** A fresh back end and a cold-started app for each test (AppHarness.freshStart()), stopped after it. */
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        server = AppHarness.freshStart();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what the main looper holds (broadcasts, dialog clicks, posted work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
