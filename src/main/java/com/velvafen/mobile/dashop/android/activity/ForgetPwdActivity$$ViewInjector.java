/*
 * Binds ForgetPwdActivity's views to its fields by id and routes clicks on the captcha button, the
 * voice-code text and the next button to the activity's handlers. reset clears the same fields.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class ForgetPwdActivity$$ViewInjector {
  public static void inject(Finder finder, final ForgetPwdActivity target, Object source) {
    View view;
    // findRequiredView throws an exception naming the given description when the id is absent, so
    // every id used here must exist in the source layout.
    target.phoneEdt = (EditText) finder.findRequiredView(source, R.id.phoneEdt, "field 'phoneEdt'");
    target.captchaEdt = (EditText) finder.findRequiredView(source, R.id.captchaEdt, "field 'captchaEdt'");
    view = finder.findRequiredView(source, R.id.captchaBtn, "field 'captchaBtn' and method 'getCaptcha'");
    target.captchaBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onCaptchaClick();
      }
    });
    target.voiceLL = (LinearLayout) finder.findRequiredView(source, R.id.voice_ll, "field 'voiceLL'");
    view = finder.findRequiredView(source, R.id.getVoiceCode, "field 'voiceCodeTV' and method 'getVoiceCode'");
    target.voiceCodeTV = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onVoiceCodeClick();
      }
    });
    target.smsTipTV = (TextView) finder.findRequiredView(source, R.id.smsTipTV, "field 'smsTipTV'");
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'forgetPwd'");
    target.nextBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onNextClick();
      }
    });
  }

  /**
   * Call this once the views are gone so the activity stops holding them; the listeners set by
   * inject stay on the views themselves.
   */
  public static void reset(ForgetPwdActivity target) {
    target.phoneEdt = null;
    target.captchaEdt = null;
    target.captchaBtn = null;
    target.voiceLL = null;
    target.voiceCodeTV = null;
    target.smsTipTV = null;
    target.nextBtn = null;
  }
}
