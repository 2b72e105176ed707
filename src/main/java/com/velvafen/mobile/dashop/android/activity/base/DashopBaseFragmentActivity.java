/*
 * Base activity for fragment screens. Each override calls through to BaseFragmentActivity, and
 * dispatchTouchEvent returns the parent's result, so subclasses keep the parent's lifecycle and
 * touch handling.
 */
package com.velvafen.mobile.dashop.android.activity.base;

import android.view.MotionEvent;

import com.velvafen.mobile.library.base.BaseFragmentActivity;
import com.pelbeza.commons.tools.DevUtil;

abstract public class DashopBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        if (DevUtil.isDebug()) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (DevUtil.isDebug()) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (DevUtil.isDebug()) {
        }
        return super.dispatchTouchEvent(ev);
    }
}
