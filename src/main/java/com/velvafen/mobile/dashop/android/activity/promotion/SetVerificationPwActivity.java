/*
 * Collects a six-character management password twice on one input view. When both entries match,
 * it sends their MD5 to the server along with the captcha passed in from the previous screen.
 * isFirstInput switches the text watcher between the first entry and the confirmation, and
 * showSetPasswordPrompt puts it back on the first step. On success the activity broadcasts
 * finish_activity, opens the platform activity list and finishes. On a mismatch it starts over
 * from the first entry.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.view.PasswordInputView;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.MD5;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

/**
 * 设置推广活动管理密码
 */
public class SetVerificationPwActivity extends DashopBaseActionBarActivity {
    @InjectView(R.id.prompt_tv)
    TextView mPromptTv;
    @InjectView(R.id.password_input)
    PasswordInputView mPw;

    /**
     * True while the watcher waits for the first entry and false while it waits for the
     * confirmation; cleared once the first six characters arrive.
     */
    boolean isFirstInput;

    /**
     * Captcha placed in the intent by createIntent; it is sent unchanged with the password hash.
     */
    String captcha;
    String firstPassword;
    String confirmPassword;

    /**
     * Delays clearing the input, so the clear runs after the watcher callback that triggered it
     * has returned.
     */
    Handler handler = new Handler();

    public static Intent createIntent(Activity activity, String captcha) {
        Intent intent = new Intent(activity, SetVerificationPwActivity.class);
        intent.putExtra("extra_captcha", captcha);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_verification_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置管理密码");
        // Reads the extra stored under the same key by createIntent.
        captcha = getIntentExtras().getString("extra_captcha");
        // Must run before any typing so isFirstInput starts true; otherwise the first six
        // characters would be taken as a confirmation with no first password stored.
        showSetPasswordPrompt();

        mPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Acts only when exactly six characters are present. Shorter text, and the empty
                // text left by clearing, match neither branch.
                if (isFirstInput && editable.length() == 6) {
                    firstPassword = editable.toString();
                    mPromptTv.setText(buildHighlightedText("请再次输入管理密码", 5, 9));
                    isFirstInput = false;
                    // Clears the field 200 ms later rather than inside this callback. The
                    // resulting empty text reaches the watcher with isFirstInput already false, so
                    // it changes nothing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPw.clearText();
                        }
                    }, 200);
                } else if (!isFirstInput && editable.length() == 6) {
                    // Only this branch reads firstPassword, and the first branch has always set it
                    // before isFirstInput became false.
                    confirmPassword = editable.toString();
                    if (firstPassword.equals(confirmPassword)){
                        // Sends only the MD5 of the password's bytes, encoded in the platform
                        // default charset, together with the captcha.
                        DaShopApi.getClientV1_0().setEventPassword(MD5.getMD5(confirmPassword.getBytes()), captcha, new DaShopCallback(SetVerificationPwActivity.this, true) {
                            @Override
                            public void onOk(ResponseBody responseBody) {
                                // Any receiver registered for finish_activity gets this, including
                                // the one in VerifyPhoneActivity, so that screen closes too.
                                Intent intent = new Intent("finish_activity");
                                sendBroadcast(intent);
                                Toasts.shortToast(SetVerificationPwActivity.this, "设置成功");
                                startActivity(intent(PlatformActListActivity.class));
                                mPw.clearText();
                                finish();
                            }

                            @Override
                            protected void onError(RetrofitError error) {
                                super.onError(error);
                            }

                            @Override
                            public void handleFailure(ResponseBody responseBody) {
                                super.handleFailure(responseBody);
                            }
                        });
                    } else {
                        // On a mismatch both entries are dropped; the next six characters
                        // overwrite firstPassword.
                        Toasts.shortToast(SetVerificationPwActivity.this, "前后两次密码输入不一致, 请重新设置");
                        showSetPasswordPrompt();
                        // Same delayed clear as after the first entry; the empty text then falls
                        // through both branches.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPw.clearText();
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * Colors rawText from start (inclusive) to end (exclusive) with blue_text. With start 5 and
     * end 9 on the nine-character confirmation prompt, the span runs to the last character. Both
     * indexes must lie within rawText.
     */
    final SpannableString buildHighlightedText(String rawText, int start, int end){
        SpannableString ss = new SpannableString(rawText);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Returns to the first-entry step; called on create and after a mismatch.
     */
    final void showSetPasswordPrompt(){
        isFirstInput = true;
        mPromptTv.setText(buildHighlightedText("请设置管理密码,以保障推广管理", 3, 7));
    }

}
