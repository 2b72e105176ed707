/*
 * Asks the package manager for the ACTION_MAIN/CATEGORY_LAUNCHER activity of the app's own package
 * and runs it through Robolectric's full start lifecycle. It then prints the Application class,
 * the screen's class, its visible texts and the activity it started next. The stub server runs for
 * the whole method and is stopped in finally, even when the launch throws. Nothing is asserted:
 * the printed lines are the result.
 */
package com.velvafen.mobile.dashop.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.StubServer;

/**
 * The README's start command: launches the manifest's launcher activity with the app's
 * Application class, in Robolectric, against the back-end replacement, and prints what the first
 * screen shows. Not part of the test suite (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            // The first match is taken; if the manifest declares no launcher activity, get(0)
            // throws IndexOutOfBoundsException.
            String name = found.get(0).activityInfo.name;
            // The class name from the manifest goes into the intent too, so the activity receives
            // the same intent a real launch would give it.
            launcher.setClassName(RuntimeEnvironment.getApplication(), name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
            // A condition that is already true makes idleUntil idle the main looper once and
            // return, which runs the work the screen posted during setup.
            AppHarness.idleUntil(() -> true);

            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Screen: " + name);
            for (String text : AppHarness.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // peekNextStartedActivity leaves the intent queued, while AppHarness.nextStarted takes
            // it off the queue.
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Goes on to: " + next.getComponent().getClassName());
            }
        } finally {
            server.stop();
        }
    }
}
