/*
 * Closes the app's screens: its intent clears the whole task, and the activity finishes as soon as
 * it is created, which leaves the task empty.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;

public class FinishAppActivity extends DashopBaseActionBarActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_finish;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }

  /**
   * The task is cleared only when callers pass this intent to startActivity.
   */
  public static Intent getFinishIntent(Activity mContext) {
    Intent intent = new Intent(mContext, FinishAppActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }
}
