package com.velvafen.mobile.dashop.android.activity.promotion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.view.PasswordInputView;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.MD5;
import com.pelbeza.commons.tools.Toasts;

/**
 * 验证推广活动管理密码. Opened when the phone needs no verification: the six-character management
 * password is checked with eventLogin (its MD5, as setEventPassword stored it). On success the
 * screen closes and the caller shows the promotions. A wrong password offers "forgot", which
 * starts the voice-code flow (VerifyPhoneActivity, then SetVerificationPwActivity), or a retry.
 */
public class VerificationActivity extends DashopBaseActionBarActivity {

    TextView mPromptTv;
    PasswordInputView mPw;

    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("验证管理密码");
        mPromptTv = (TextView) findViewById(R.id.prompt_tv);
        mPw = (PasswordInputView) findViewById(R.id.password_input);

        // Characters 3 to 6 of the prompt, "管理密码", are coloured as in SetVerificationPwActivity.
        SpannableString prompt = new SpannableString("请输入管理密码,以进入推广管理");
        prompt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text)), 3, 7,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPromptTv.setText(prompt);

        mPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a full six-character entry is checked.
                if (editable.length() == 6) {
                    checkPassword(editable.toString());
                }
            }
        });
    }

    final void checkPassword(String password) {
        DaShopApi.getClientV1_0().eventLogin(MD5.getMD5(password.getBytes()),
                new DaShopCallback(this, true) {
                    @Override
                    public void onOk(ResponseBody body) {
                        Toasts.shortToast(VerificationActivity.this, "验证成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void handleFailure(ResponseBody body) {
                        // The server's message is not toasted: the dialog says what went wrong.
                        if ("5".equals(body.getErrorCode())) {
                            super.handleFailure(body);
                            return;
                        }
                        clearPassword();
                        DialogUtil.showShopPasswordErrorDialog(VerificationActivity.this,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        forgetPassword();
                                    }
                                });
                    }
                });
    }

    /**
     * The field empties after a short delay, so the last character shows briefly.
     */
    final void clearPassword() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPw.clearText();
            }
        }, 200);
    }

    /**
     * The same voice-code request as the promotion entry; the new password is set at the end of
     * that flow, which opens the promotions itself.
     */
    final void forgetPassword() {
        DaShopApi.getClientV1_0().getCaptcha(new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody body) {
                Toasts.shortToast(VerificationActivity.this, "请注意接听来电");
                String phone = body.getContentAsObject().optString("username");
                int remainTime = body.getContentAsObject().optInt("remainTime");
                startActivity(VerifyPhoneActivity.createIntent(VerificationActivity.this, phone, remainTime));
                finish();
            }
        });
    }
}
