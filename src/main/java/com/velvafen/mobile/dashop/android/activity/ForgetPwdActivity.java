/*
 * Password-recovery screen: the user enters a phone number, requests a text or voice verification
 * code, then enters and submits the code. On success the screen moves to ResetPwdActivity with the
 * phone and code. One TextWatcher enables the captcha and next buttons from the inputs. Two
 * Runnables on a shared Handler tick once a second to count down until another code may be
 * requested.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.PhoneUtil;
import com.pelbeza.commons.tools.Strings;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

public class ForgetPwdActivity extends DashopBaseActionBarActivity {
  @InjectView(R.id.phoneEdt) EditText phoneEdt;
  @InjectView(R.id.captchaEdt ) EditText captchaEdt ;
  @InjectView(R.id.captchaBtn) Button captchaBtn;
  @InjectView(R.id.voice_ll) LinearLayout voiceLL;
  @InjectView(R.id.getVoiceCode) TextView voiceCodeTV;
  @InjectView(R.id.smsTipTV) TextView smsTipTV;
  @InjectView(R.id.nextBtn) Button nextBtn;

  /**
   * Seconds left before each kind of code may be requested again; set to 60 on a successful
   * request and decremented by the matching ticker.
   */
  int captchaCountdown;
  int voiceCountdown;
  Handler handler = new Handler();

  Runnable captchaTicker = new Runnable() {
    @Override
    public void run() {
      // The first tick runs at once on post, so starting from 60 the button reads 59 immediately
      // and shows the retry label about 59 seconds later at 0.
      captchaCountdown--;
      captchaBtn.setText("还有"+ captchaCountdown +"秒");
      if (captchaCountdown > 0) {
        handler.postDelayed(captchaTicker, 1000l);
      }else {
        // Re-adds the phone watcher removed in onCaptchaClick, so phone edits once more decide
        // whether the button is enabled.
        phoneEdt.addTextChangedListener(inputWatcher);
        captchaBtn.setEnabled(true);
        captchaBtn.setText("重新获取");
      }
    }
  };

  Runnable voiceTicker = new Runnable() {
    @Override
    public void run() {
      voiceCountdown--;
      smsTipTV.setText("请耐心等待，您将会接到 010-55550100的电话");
      voiceCodeTV.setText("("+ voiceCountdown +")秒后重听语音验证码");
      if (voiceCountdown > 0) {
        handler.postDelayed(voiceTicker, 1000l);
      }else{
        // onVoiceCodeClick switched clickability off; the pink colour marks the link as usable
        // again.
        voiceCodeTV.setClickable(true);
        voiceCodeTV.setText("重新听语音验证码");
        voiceCodeTV.setTextColor(getResources().getColor(R.color.pink));
      }

    }
  };

  @Override protected int getLayoutId() {
    return R.layout.activity_forget_pwd;
  }

  TextWatcher inputWatcher = new TextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void afterTextChanged(Editable s) {
      String phone = phoneEdt.getText().toString().trim();
      boolean isPhone = Strings.isPhone(phone);
      // Both fields share this watcher. Only phone edits toggle the captcha button, while an edit
      // to either field recomputes the next button, which needs a valid phone and a non-blank
      // code.
      if (s == phoneEdt.getEditableText()) {
        captchaBtn.setEnabled(isPhone);
      }
      nextBtn.setEnabled(isPhone && !TextUtils.isEmpty(captchaEdt.getText().toString().trim()));
    }
  };

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("phone", phoneEdt.getText().toString().trim());
    outState.putString("captcha", captchaEdt.getText().toString().trim());
  }

  @OnClick(R.id.getVoiceCode) void onVoiceCodeClick() {
    String strPhone = phoneEdt.getText().toString().trim();
    if (!Strings.isPhone(strPhone)) {
      Toasts.shortToastWarn(getApplicationContext(), "手机格式不对");
      return;
    }
    // Disabled during the request to block repeat calls. Both failure paths turn it back on, and
    // after a success it stays off until voiceTicker reaches 0.
    voiceCodeTV.setClickable(false);
    DaShopApi.getClientV1_0().sendVoiceVerifyCode(strPhone, 2, new DaShopCallback(getActivity()) {
      @Override public void onOk(ResponseBody responseBody) {
        Toasts.longToastWarn(getApplicationContext(), "请注意接听\n您即将收到来自 010-55550100 的电话\n");
        voiceCountdown = 60;
        voiceCodeTV.setTextColor(getResources().getColor(R.color.gray_C8C8C8));
        handler.post(voiceTicker);
      }

      @Override public void handleFailure(ResponseBody responseBody) {
        super.handleFailure(responseBody);
        voiceCodeTV.setClickable(true);
      }

      @Override protected void onError(RetrofitError retrofitError) {
        super.onError(retrofitError);
        voiceCodeTV.setClickable(true);
      }
    });
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("忘记密码");
    restoreInputs();
  }

  private void restoreInputs() {
    String phone = getIntentExtras().getString("phone");
    phoneEdt.setText(phone);
    phoneEdt.setSelection(phone.length());
    captchaEdt.setText(getIntentExtras().getString("captcha"));
    phoneEdt.addTextChangedListener(inputWatcher);
    // setText ran before the listener was attached, so the watcher is called once by hand to set
    // both buttons' initial state for the restored text.
    inputWatcher.afterTextChanged(phoneEdt.getEditableText());
    captchaEdt.addTextChangedListener(inputWatcher);
  }

  @OnClick(R.id.captchaBtn) public void onCaptchaClick() {
    // Disabled before validation. The request callbacks turn it back on after a failure or error,
    // and after a success the countdown keeps it off until the ticker ends.
    captchaBtn.setEnabled(false);
    String phone = phoneEdt.getText().toString().trim();

    if (TextUtils.isEmpty(phone)) {
      Toasts.shortToastWarn(ForgetPwdActivity.this, "请输入电话号码");
      return;
    }

    if (!PhoneUtil.isMobilePhone(phone)) {
      Toasts.shortToastWarn(ForgetPwdActivity.this, "电话号码格式不正确");
      return;
    }
    captchaEdt.requestFocus();

    DaShopApi.getClientV3_0().sendVerifyCode(phone, 2, new DaShopCallback(this) {
      @Override
      public void onOk(ResponseBody response) {
        Toasts.shortToastWarn(ForgetPwdActivity.this, "验证码已发送，注意查收");
        // With the watcher removed, typing a valid number during the countdown cannot re-enable
        // the button.
        phoneEdt.removeTextChangedListener(inputWatcher);
        captchaCountdown = 60;
        handler.post(captchaTicker);
      }

      @Override public void handleFailure(ResponseBody responseBody) {
        super.handleFailure(responseBody);
        captchaBtn.setEnabled(true);
      }

      @Override protected void onError(RetrofitError retrofitError) {
        super.onError(retrofitError);
        captchaBtn.setEnabled(true);
      }
    });

    // The voice-code option appears as soon as a text code is requested, without waiting for the
    // response.
    voiceLL.setVisibility(View.VISIBLE);

  }

  @OnClick(R.id.nextBtn) void onNextClick() {
    final String phone = phoneEdt.getText().toString().trim();
    final String captcha = captchaEdt.getText().toString().trim();

    if (TextUtils.isEmpty(phone)) {
      Toasts.shortToastWarn(this, "请输入电话号码");
      return;
    }

    if (!PhoneUtil.isMobilePhone(phone)) {
      Toasts.shortToastWarn(this, "电话号码格式不正确");
      return;
    }

    // The checks run in order: empty phone, phone format, then empty code; the first failure shows
    // its toast and stops.
    if (TextUtils.isEmpty(captcha)) {
      Toasts.shortToastWarn(this, "请输入验证码");
      return;
    }

    DaShopApi.getClientV1_0().forgetPassword(phone, captcha, new DaShopCallback(this, Dialogs.progressDialog(this), true) {
      @Override public void onOk(ResponseBody responseBody) {
        Intent intent = intent(ResetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("captcha", captcha);
        startActivity(intent);
        // Finishing removes this screen, so Back from the reset screen does not return here.
        finish();
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pending ticks are dropped so they never update views after the activity is destroyed.
    handler.removeCallbacks(captchaTicker);
    handler.removeCallbacks(voiceTicker);
  }
}
