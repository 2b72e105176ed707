/*
 * Binds LoginActivity's views and listeners through ButterKnife's Finder. inject looks up each
 * view by resource id, stores it in the activity's field, and attaches text watchers and click
 * listeners that call activity methods. reset clears those fields again. The three input fields
 * share one handler, updateLoginButton, so an edit in any of them re-evaluates the login button.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class LoginActivity$$ViewInjector {
  public static void inject(Finder finder, final LoginActivity target, Object source) {
    View view;
    // findRequiredView is expected to fail with the quoted description when the id is absent from
    // source, so each view bound here is mandatory.
    view = finder.findRequiredView(source, 2131493002, "field 'mPhoneEt' and method 'afterTextChanged'");
    target.mPhoneEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only afterTextChanged does work. The other two callbacks stay empty because TextWatcher
      // requires all three.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable p0) {
        target.updateLoginButton(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493122, "field 'mPwEt' and method 'afterTextChanged'");
    target.mPwEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable p0) {
        target.updateLoginButton(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493123, "field 'mLoginBt' and method 'login'");
    target.mLoginBt = (Button) view;
    // A tap on the login button calls onLoginClick.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, 2131493004, "field 'mCaptchaEt' and method 'afterTextChanged'");
    target.mCaptchaEt = (EditText) view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable p0) {
        target.updateLoginButton(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493003, "field 'mGetCaptchaTv' and method 'getCaptcha'");
    target.mGetCaptchaTv = (TextView) view;
    // A tap on the captcha link calls requestCaptcha, which validates the phone number and starts
    // the countdown.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.requestCaptcha();
      }
    });
    // This view gets a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, 2131493124, "method 'forgerPwd'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.openForgetPwd();
      }
    });
  }
  /**
   * Nulls exactly the five fields that inject assigned. The listeners stay attached to the views
   * themselves.
   */
  public static void reset(LoginActivity target) {
    target.mPhoneEt = null;
    target.mPwEt = null;
    target.mLoginBt = null;
    target.mCaptchaEt = null;
    target.mGetCaptchaTv = null;
  }
}
