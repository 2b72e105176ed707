/*
 * Lets a user set a new login password, using the phone number and captcha passed in the launching
 * intent's extras. Typing in either password field enables the finish button only when both fields
 * look valid. Pressing finish checks that the two fields match and meet the password rule, then
 * sends the MD5 of the trimmed password to the server. Back is blocked, so leaving this screen
 * normally requires setting the password.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.PasswordVerification;
import com.pelbeza.commons.tools.MD5;
import com.pelbeza.commons.tools.Strings;
import com.pelbeza.commons.tools.Toasts;

public class ResetPwdActivity extends DashopBaseActionBarActivity {

    /**
     * Both values are replaced in onCreate by the intent extras and are then passed unchanged to
     * modifyPassword.
     */
    private String phone = "";
    private String captcha = "";

    @InjectView(R.id.et_new_pwd) EditText newPasswordET;
    @InjectView(R.id.et_confirm_new_pwd) EditText confirmNewPasswordET;
    @InjectView(R.id.btn_finish) Button finishBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is hidden because, like the back key, it would let the user leave without
        // setting a password.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        setTitle("设置登录密码");
        phone = getIntentExtras().getString("phone");

        captcha = getIntentExtras().getString("captcha");
    }

    @OnClick(R.id.btn_finish) void submitPassword() {
        // Both fields are compared after trim, so "abc123 " and "abc123" count as equal.
        if(!newPasswordET.getText().toString().trim().equals(confirmNewPasswordET.getText().toString().trim())) {
            Toasts.shortToastWarn(getApplicationContext(), "两次输入的密码不一样");
        } else if(!Strings.checkPwdOk(newPasswordET.getText().toString().trim())) {
            Toasts.shortToastWarn(getApplicationContext(), "密码必须是数字和字母组合，长度6~16位");
        } else {

        	// The password is hashed as MD5 of the trimmed text's bytes in the platform default
        	// charset; the plain text is never sent.
        	DaShopApi.getClientV1_0().modifyPassword(phone, MD5.getMD5(newPasswordET.getText().toString().trim().getBytes()), captcha, new DaShopCallback(this, true) {
                @Override
                public void onOk(ResponseBody body) {
                    // setResult comes before finish so the caller receives RESULT_OK. A reply that
                    // is not ok shows the server's error message and keeps the screen open.
                    if (body.isOk()) {
                        setResult(RESULT_OK);
                        finish();
                        Toasts.shortToastSuccess(getApplicationContext(), "密码设置成功");
                    } else {
                        Toasts.shortToastWarn(getApplicationContext(), body.getErrorMsg());
                    }
                }
            });
        }

    }

    /**
     * Runs after any edit to either password field and recomputes the finish button's enabled
     * state from both fields.
     */
    @OnTextChanged(value = { R.id.et_new_pwd, R.id.et_confirm_new_pwd }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onPasswordTextChanged(Editable editable) {
        String newPassword = newPasswordET.getText().toString().trim();
        String confirmNewPassword = confirmNewPasswordET.getText().toString().trim();

        // length() > 5 means at least 6 characters after trim; "abc12" stays disabled, while
        // "abc123" passes if PasswordVerification.isCorrect also accepts it.
        boolean isPasswordOk = PasswordVerification.isCorrect(newPassword) && newPassword.length() > 5;
        boolean isConfirmPasswordOk =
                PasswordVerification.isCorrect(confirmNewPassword) && confirmNewPassword.length() > 5;

        finishBtn.setEnabled(isPasswordOk && isConfirmPasswordOk);
    }

    /**
     * super.onBackPressed is never called, so the back key only shows a warning and the activity
     * stays open.
     */
    @Override public void onBackPressed() {
        Toasts.shortToastWarn(getApplicationContext(),"您还没有设置登录密码");
    }
}
