/*
 * Looks up the phone verification screen's captcha input, captcha button and two phone text views
 * in source by id, casts each one and assigns it to its field. It also wires clicks on the captcha
 * button to onClickGetCaptcha and clicks on the next button to onClickNext.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class VerifyPhoneActivity$$ViewInjector {
  public static void inject(Finder finder, final VerifyPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493004, "field 'mCaptchaEt'");
    target.mCaptchaEt = (android.widget.EditText) view;
    // The same view is stored in mGetCaptchaTv and also given the click listener.
    view = finder.findRequiredView(source, 2131493003, "field 'mGetCaptchaTv' and method 'onClickGetCaptcha'");
    target.mGetCaptchaTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickGetCaptcha();
        }
      });
    view = finder.findRequiredView(source, 2131493339, "field 'mCaptchaPhoneTv'");
    target.mCaptchaPhoneTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131493340, "field 'mAccountPhoneTv'");
    target.mAccountPhoneTv = (android.widget.TextView) view;
    // This view must exist but is kept in no field; only its click listener ties it to
    // onClickNext.
    view = finder.findRequiredView(source, 2131493035, "method 'onClickNext'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickNext();
        }
      });
  }

  /**
   * Clears only the four fields; the click listeners set in inject are left on their views.
   */
  public static void reset(VerifyPhoneActivity target) {
    target.mCaptchaEt = null;
    target.mGetCaptchaTv = null;
    target.mCaptchaPhoneTv = null;
    target.mAccountPhoneTv = null;
  }
}
