/*
 * Binds the views of AddPhoneActivity. inject looks up the phone input, the captcha input and the
 * two clickable labels by id, and stores them in the activity's fields. It also routes taps on the
 * captcha label to onClickGetCaptcha and taps on the save label to onClickSave. reset clears those
 * fields again, so inject must run before the activity touches them.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class AddPhoneActivity$$ViewInjector {
  public static void inject(Finder finder, final AddPhoneActivity target, Object source) {
    target.mPhoneEt = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'mGetCaptchaTv' and method 'onClickGetCaptcha'");
    target.mGetCaptchaTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickGetCaptcha();
        }
      });
    target.mCaptchaEt = (EditText) finder.findRequiredView(source, R.id.et_captcha, "field 'mCaptchaEt'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onClickSave'");
    target.mSaveTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickSave();
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views after unbinding.
   */
  public static void reset(AddPhoneActivity target) {
    target.mPhoneEt = null;
    target.mGetCaptchaTv = null;
    target.mCaptchaEt = null;
    target.mSaveTv = null;
  }
}
