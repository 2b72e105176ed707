/*
 * Wires ResetPwdActivity's views. It binds the finish button and both password fields to the
 * target's fields, sends button clicks to submitPassword, and sends text changes in either field
 * to onPasswordTextChanged. reset nulls the three fields.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ResetPwdActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.ResetPwdActivity target, Object source) {
    View view;
    // The click listener captures target, which is why that parameter is final.
    view = finder.findRequiredView(source, 2131493233, "field 'finishBtn' and method 'finishReset'");
    target.finishBtn = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.submitPassword();
        }
      });
    // Only afterTextChanged forwards to the activity; the other two watcher methods are empty, so
    // the check runs once per edit, after the text has changed.
    view = finder.findRequiredView(source, 2131493231, "field 'newPasswordET' and method 'afterTextChanged'");
    target.newPasswordET = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void afterTextChanged(
          Editable p0
        ) {
          target.onPasswordTextChanged(p0);
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
      });
    // This field gets the same watcher as the first one, so editing either field re-evaluates both
    // passwords together.
    view = finder.findRequiredView(source, 2131493232, "field 'confirmNewPasswordET' and method 'afterTextChanged'");
    target.confirmNewPasswordET = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void afterTextChanged(
          Editable p0
        ) {
          target.onPasswordTextChanged(p0);
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
      });
  }

  /**
   * Listeners stay attached; only the field references are cleared.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.ResetPwdActivity target) {
    target.finishBtn = null;
    target.newPasswordET = null;
    target.confirmNewPasswordET = null;
  }
}
