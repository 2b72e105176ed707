/*
 * Login screen for a supplier account: the user enters a phone number, password and captcha, and a
 * chain of API calls must all succeed before the activity finishes with RESULT_OK. The login
 * button is enabled only while updateLoginButton accepts all three inputs. requestCaptcha asks the
 * server for a code, and countdownTask on the shared handler keeps the captcha link disabled for
 * the number of seconds the server returns. Both the form login and the debug long-press login
 * store the token, user id, supplier, shop and approved address in shared stores such as
 * HttpInterceptor and the preferences. onDestroy stops any pending countdown.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierAddr;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.HttpAsyTask;
import com.velvafen.mobile.library.utils.PasswordVerification;
import com.pelbeza.commons.tools.Arrays;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Dialogs;
import com.pelbeza.commons.tools.MD5;
import com.pelbeza.commons.tools.PhoneUtil;
import com.pelbeza.commons.tools.SoftInputUtil;
import com.pelbeza.commons.tools.Toasts;

import java.util.List;

import retrofit.RetrofitError;

public class LoginActivity extends DashopBaseActionBarActivity implements View.OnLongClickListener{
    @InjectView(R.id.et_phone) EditText mPhoneEt;
    @InjectView(R.id.et_password) EditText mPwEt;
    @InjectView(R.id.bt_login) Button mLoginBt;
    @InjectView(R.id.et_captcha) EditText mCaptchaEt;
    @InjectView(R.id.tv_captcha) TextView mGetCaptchaTv;
    /**
     * Countdown label; %d receives the seconds left, so 42 gives "(42s)" followed by the retry
     * label shown when the countdown ends.
     */
    String captchaFormat = "(%ds)重新获取";
    /**
     * Created with the activity on the main thread. countdownTask re-posts itself through this
     * handler, and onDestroy removes its pending runs.
     */
    Handler handler = new Handler();
    /**
     * Seconds left before the captcha link is re-enabled. It is set from the server's remain_time
     * and decremented once per run of countdownTask.
     */
    int countdown;
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each run shows the current value, decrements it and schedules itself one second
            // later. With countdown 3, the first run is posted immediately and shows 3s, then 2s,
            // then 1s. The fourth run, at about three seconds, sees 0, restores the retry label
            // and re-enables the link.
            if (countdown > 0) {
                mGetCaptchaTv.setText(String.format(captchaFormat, countdown));
                countdown--;
                handler.postDelayed(countdownTask, 1000);
            } else {
                mGetCaptchaTv.setText("重新获取");
                mGetCaptchaTv.setEnabled(true);
            }
        }
    };

    @Override protected int getLayoutId() { return R.layout.activity_login; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录派乐趣商家");
        // The debug long-press login is wired only when DevUtil.isDebug() is true. In other builds
        // onLongClick is never registered on the button.
        if (DevUtil.isDebug()) {
            mLoginBt.setOnLongClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a queued countdownTask so it cannot write to mGetCaptchaTv after the activity is
        // gone.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    /**
     * Runs after any of the three fields changes. It ignores the Editable argument and re-reads
     * all three fields, so the result never depends on which field triggered it.
     */
    @OnTextChanged(value = {R.id.et_phone, R.id.et_password, R.id.et_captcha},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void updateLoginButton(Editable s) {
        String phone = mPhoneEt.getText().toString().trim();
        boolean isPhone = PhoneUtil.isMobilePhone(phone);
        // Once the phone field holds a valid mobile number while it has focus, focus moves on to
        // the password. This happens again on each later edit of the phone field that keeps it
        // valid.
        if (mPhoneEt.hasFocus() && isPhone) {
            mPwEt.requestFocus();
        }
        String pw = mPwEt.getText().toString().trim();
        // A password must pass PasswordVerification and be at least six characters after trimming.
        // For example, "abc12" (length 5) keeps the button disabled even if isCorrect accepts it.
        boolean correctPw = PasswordVerification
                .isCorrect(pw) && pw.length() > 5;
        // The captcha is only checked for being non-blank here; its content is left to the server.
        boolean hasCaptcha = !TextUtils.isEmpty(mCaptchaEt.getText().toString().trim());
        boolean enabled = isPhone && correctPw && hasCaptcha;
        mLoginBt.setEnabled(enabled);
    }

    /**
     * Re-validates the inputs in a fixed order and shows only the first failing warning. Here the
     * password is checked only for emptiness, not against the length rule that updateLoginButton
     * applies. When every check passes, it starts doLogin under a progress dialog.
     */
    @OnClick(R.id.bt_login)
    public void onLoginClick() {
        final String phone = mPhoneEt.getText().toString().trim();
        final String pw = mPwEt.getText().toString().trim();
        final String captcha = mCaptchaEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasts.shortToastWarn(this, "请输入电话号码");
        } else if (!PhoneUtil.isMobilePhone(phone)) {
            Toasts.shortToastWarn(this, "电话号码格式不正确");
        } else if (TextUtils.isEmpty(pw)) {
            Toasts.shortToastWarn(this, "请输入登录密码");
        } else if (TextUtils.isEmpty(captcha)) {
            Toasts.shortToastWarn(this, "请输入验证码");
        } else {
            new HttpAsyTask<Void, Void, ResponseBody>(this,
                    Dialogs.progressDialog(this, "请稍候", "正在登录中...")) {

                // Delegates to doLogin, so the whole request chain runs inside this task and its
                // final body decides between onOk and onFailed.
                @Override
                protected ResponseBody workInBackground(Void... params) {
                    return doLogin();
                }

                // Hides the keyboard before finishing, then reports RESULT_OK to the caller.
                @Override
                public void onOk(ResponseBody body) {
                    SoftInputUtil.closeSoftInput(mPwEt);
                    setResult(RESULT_OK);
                    finish();
                }

                // Chains four requests: login, supplier info, shop info and the address list. Each
                // step runs only if the previous body is ok. A failed body from any request is
                // returned unchanged, and two business checks replace the body with their own
                // failure.
                protected ResponseBody doLogin() {
                    ResponseBody body = DaShopApi.getClientV1_0()
                            .login(MD5.getMD5(pw.getBytes()), phone, captcha);
                    if (body.isOk()) {
                        String accessToken = body.getContentAsObject().optString("accessToken");
                        int userid = body.getContentAsObject().optInt("userId");
                        // Token and user id go into HttpInterceptor before the follow-up requests
                        // are made.
                        HttpInterceptor.setAccessToken(accessToken);
                        HttpInterceptor.setUserId(userid);


                        body = DaShopApi.getClientV1_0().getSupplierInfo(userid);
                        if (body.isOk()) {
                            SupplierInfo supplierInfo = body.getContentAs(SupplierInfo.class);
                            // The supplier must exist and have openShop equal to 1. Otherwise the
                            // result becomes a "shop not opened" failure, and no shop or address
                            // data is fetched.
                            if (supplierInfo != null && supplierInfo.getOpenShop() == 1) {
                                // The supplier and shop records are stored before the address
                                // check, so they stay stored even when that check later turns the
                                // result into a failure.
                                SupplierInfo.put(supplierInfo);
                                body = DaShopApi.getClientV1_0().supplierInfo(userid);
                                if (body.isOk()) {
                                    ShopInfo shopInfo = body.getContentChildAs("supplierInfo", ShopInfo.class);
                                    ShopInfo.put(shopInfo);
                                    // Uses the id of the shop parsed from the "supplierInfo" child
                                    // of the previous response.
                                    body = DaShopApi.getClientV1_0().supplierAddrList(shopInfo.getId());
                                    if (body.isOk()) {
                                        List<SupplierAddr> supplierAddrs = body.getContentChildsAs(SupplierAddr.class);
                                        if (!Arrays.isEmpty(supplierAddrs)) {
                                            for (SupplierAddr supplierAddr : supplierAddrs) {
                                                // The first address with verify_status 2 is saved as
                                                // JSON under "default_address". Its ok body ends the
                                                // chain as a success, and later addresses are not
                                                // examined.
                                                if (2 == supplierAddr.getVerify_status()) {
                                                    Container.getPreference().edit()
                                                            .putString("default_address",
                                                                    JSON.toJSONString(supplierAddr)).commit();
                                                    //有通过审核 业务成功跳出
                                                    return body;
                                                }
                                            }
                                        }
                                        // Reached when the list is empty or no address has status
                                        // 2, so the whole login fails with a "not approved"
                                        // message.
                                        body = ResponseBody.failed("您的达达商家账户未通过审核");
                                    }
                                }
                            } else {
                                body = ResponseBody.failed("您还没有开通派乐趣商家的功能");
                            }
                        }
                    }
                    // Returns whichever body was assigned last: an untouched failure from a
                    // request, one of the two business failures, or an ok body.
                    return body;
                }

                // Error code "2007" gets a modal dialog showing the server message with a single
                // close button. Every other failure falls back to the base handling.
                @Override public void onFailed(ResponseBody body) {
                    if ("2007".equals(body.getErrorCode())) {
                        new AlertDialog.Builder(LoginActivity.this.getActivity())
                                .setTitle("登录失败")
                                .setMessage(body.getErrorMsg())
                                .setPositiveButton("关闭", null)
                                .create().show();
                    } else {
                        super.onFailed(body);
                    }
                }
            }.exec();
        }

    }

    /**
     * Pre-fills the forgot-password screen with the trimmed phone number, which may be empty or
     * invalid.
     */
    @OnClick(R.id.tv_forget_pw) void openForgetPwd() {
        Intent intent = intent(ForgetPwdActivity.class);
        intent.putExtra("phone", mPhoneEt.getText().toString().trim());
        startActivity(intent);
    }
    /**
     * Rejects a blank or malformed phone number with a toast before any request is made.
     */
    @OnClick(R.id.tv_captcha) void requestCaptcha() {
        String phone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !PhoneUtil.isMobilePhone(phone)) {
            Toasts.shortToast(this, "请正确输入手机号");
            return;
        }
        // The link is disabled before the request is sent, so repeated taps cannot send several
        // requests. Each exit path re-enables it: countdownTask on success, or the two failure
        // callbacks.
        mGetCaptchaTv.setEnabled(false);
        DaShopApi.getClientV1_0().sendCaptcha(phone, new DaShopCallback() {
            @Override public void onOk(ResponseBody body) {
                // The countdown starts from the server's remain_time. If that is 0, the first run
                // of countdownTask immediately restores the label and re-enables the link.
                countdown = body.getContentAsObject().optInt("remain_time");
                handler.post(countdownTask);
            }

            // After the base failure handling, the link becomes tappable again so the user can
            // retry.
            @Override public void handleFailure(ResponseBody body) {
                super.handleFailure(body);
                mGetCaptchaTv.setEnabled(true);
            }

            // Transport errors also re-enable the link, after the base error handling.
            @Override protected void onError(RetrofitError error) {
                super.onError(error);
                mGetCaptchaTv.setEnabled(true);
            }
        });
    }

    // Debug-only login with a user id and a verification hash
    @Override
    public boolean onLongClick(View v) {
        // Builds a two-field dialog for a user id and a hash, laid out vertically.
        LinearLayout contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        final EditText idInput = new EditText(this);
        final EditText hashInput = new EditText(this);
        hashInput.setText("sample_user");
        idInput.setHint("id");
        hashInput.setHint("Verification-Hash");
        contentView.addView(idInput);
        contentView.addView(hashInput);
        new AlertDialog.Builder(this)
                .setTitle("登录信息")
                .setView(contentView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int id;
                        try {
                            // A blank or non-numeric id closes the dialog without sending
                            // anything.
                            id = Integer.parseInt(idInput.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        String hash = hashInput.getText().toString();
                        // The MD5 of the entered hash and the parsed id are placed in
                        // HttpInterceptor before the request chain starts.
                        HttpInterceptor.setDebugHash(MD5.getMD5(hash.getBytes()));
                        HttpInterceptor.setUserId(id);
                        new HttpAsyTask<Void, Void, ResponseBody>(LoginActivity.this,
                                Dialogs.progressDialog(LoginActivity.this, "请稍候", "正在登录中...")) {

                            @Override
                            protected ResponseBody workInBackground(Void... params) {
                                return doLogin();
                            }

                            @Override
                            public void onOk(ResponseBody body) {
                                SoftInputUtil.closeSoftInput(mPwEt);
                                setResult(RESULT_OK);
                                finish();
                            }

                            protected ResponseBody doLogin() {
                                // Same chain and outcome rules as the form login, except that
                                // login receives three empty strings instead of form values.
                                ResponseBody body = DaShopApi.getClientV1_0()
                                        .login("", "", "");
                                if (body.isOk()) {
                                    String accessToken = body.getContentAsObject().optString("accessToken");
                                    int userid = body.getContentAsObject().optInt("userId");
                                    HttpInterceptor.setAccessToken(accessToken);
                                    HttpInterceptor.setUserId(userid);


                                    body = DaShopApi.getClientV1_0().getSupplierInfo(userid);
                                    if (body.isOk()) {
                                        SupplierInfo supplierInfo = body.getContentAs(SupplierInfo.class);
                                        if (supplierInfo != null && supplierInfo.getOpenShop() == 1) {
                                            SupplierInfo.put(supplierInfo);
                                            body = DaShopApi.getClientV1_0().supplierInfo(userid);
                                            if (body.isOk()) {
                                                ShopInfo shopInfo = body.getContentChildAs("supplierInfo", ShopInfo.class);
                                                ShopInfo.put(shopInfo);
                                                body = DaShopApi.getClientV1_0().supplierAddrList(shopInfo.getId());
                                                if (body.isOk()) {
                                                    List<SupplierAddr> supplierAddrs = body.getContentChildsAs(SupplierAddr.class);
                                                    if (!Arrays.isEmpty(supplierAddrs)) {
                                                        for(SupplierAddr supplierAddr : supplierAddrs) {
                                                            if (2 == supplierAddr.getVerify_status()) {
                                                                Container.getPreference().edit()
                                                                        .putString("default_address",
                                                                                JSON.toJSONString(supplierAddr)).commit();
                                                                //有通过审核 业务成功跳出
                                                                return body;
                                                            }
                                                        }
                                                    }
                                                    body = ResponseBody.failed("您的达达商家账户未通过审核");
                                                }
                                            }
                                        } else {
                                            body = ResponseBody.failed("您还没有开通派乐趣商家的功能");
                                        }
                                    }
                                }
                                return body;
                            }

                            @Override public void onFailed(ResponseBody body) {
                                if ("2007".equals(body.getErrorCode())) {
                                    new AlertDialog.Builder(LoginActivity.this.getActivity())
                                            .setTitle("登录失败")
                                            .setMessage(body.getErrorMsg())
                                            .setPositiveButton("关闭", null)
                                            .create().show();
                                } else {
                                    super.onFailed(body);
                                }
                            }
                        }.exec();
                    }
                })
                .create().show();

        // Returning true consumes the long press, so no normal click (and no regular login)
        // follows it.
        return true;
    }
}
