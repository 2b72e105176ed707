/*
 * Binds the password-setting screen's prompt text view and password input to the target's fields.
 * Each view is found in source by id and cast to its field's type. reset clears both references
 * again.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SetVerificationPwActivity$$ViewInjector {
  public static void inject(Finder finder, final SetVerificationPwActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493202, "field 'mPromptTv'");
    target.mPromptTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493264, "field 'mPw'");
    target.mPw = (com.velvafen.mobile.dashop.android.view.PasswordInputView) view;
  }

  /**
   * Nulls the same two fields that inject sets, so inject must run again before either view is
   * used.
   */
  public static void reset(SetVerificationPwActivity target) {
    target.mPromptTv = null;
    target.mPw = null;
  }
}
