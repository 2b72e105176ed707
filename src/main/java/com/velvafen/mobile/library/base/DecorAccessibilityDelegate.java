package com.velvafen.mobile.library.base;

import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Set on a release build's decor view: accessibility services get no events from the screen's
 * content, so no other app can read or drive it.
 */
public class DecorAccessibilityDelegate extends View.AccessibilityDelegate {
    private final Activity activity;

    public DecorAccessibilityDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return true;
    }
}
