/*
 * Base for fragment activities that keeps the launch extras in one bundle across re-creation and
 * exposes them through getIntentExtras. It sets the layout from getLayoutId. Like the action bar
 * base, it hides views from accessibility outside debug builds. It reports lifecycle and touch
 * events to Umeng and Bugtags.
 */
package com.velvafen.mobile.library.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.velvafen.mobile.library.utils.BugtagsUtil;
import com.pelbeza.commons.tools.DevUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity {
  private Bundle intentExtras;

  protected abstract int getLayoutId();

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // On re-creation the saved state serves as the extras, since onSaveInstanceState copied the
    // extras into it.
    if (savedState == null) {
      intentExtras = getIntent().getExtras();
    } else {
      intentExtras = savedState;
    }
    // The extras are set first, so overrides of getLayoutId and setContentView can read them.
    setContentView(getLayoutId());
    ButterKnife.inject(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !DevUtil.isDebug()) {
      getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !DevUtil.isDebug()) {
      getWindow().getDecorView().setAccessibilityDelegate(new DecorAccessibilityDelegate(this));
    }
  }

  protected Intent createIntent(Class<?> cls) {
    return new Intent(this, cls);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    BugtagsUtil.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    BugtagsUtil.onPause(this);
  }

  protected FragmentActivity getActivity() {
    return this;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Bugtags sees each touch before normal dispatch, and its result does not change the return
    // value.
    BugtagsUtil.dispatchTouchEvent(this, ev);
    return super.dispatchTouchEvent(ev);
  }

  /**
   * 获得Activity的传入参数
   *
   * @return Bundle
   */
  public Bundle getIntentExtras() {
    // Never returns null: when there are no extras, an empty bundle is created and kept.
    if (intentExtras == null) {
      intentExtras = new Bundle();
    }
    return intentExtras;
  }

  /**
   * The kept values go in first, so the state saved now by the framework and by subclasses
   * replaces what an earlier save left in them.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (intentExtras != null) {
      outState.putAll(intentExtras);
    }
    super.onSaveInstanceState(outState);
  }
}
