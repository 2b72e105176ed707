/*
 * Binds a call-time row: inject finds the required text view in the row source and stores it on
 * the holder so bind can write to it, and reset nulls it again.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

// Injector for SelectCallTimeActivity$CallTimeHolder
public class SelectCallTimeActivity$CallTimeHolder$$ViewInjector {
  public static void inject(Finder finder, SelectCallTimeActivity$CallTimeHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_call_time, "field 'mCallTimeTv'");
    target.mCallTimeTv = (TextView) view;
  }

  public static void reset(SelectCallTimeActivity$CallTimeHolder target) {
    target.mCallTimeTv = null;
  }
}
