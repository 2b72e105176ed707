/*
 * Shows a masked account phone number and a countdown that must run out before a new captcha can
 * be requested. It checks the entered captcha with the server before opening
 * SetVerificationPwActivity with that captcha. remainTime is shared by the intent extra, the
 * getCaptcha response and countdownTask, which re-posts itself every second while the count stays
 * positive and then re-enables the captcha button. A receiver registered in onCreate and removed
 * in onDestroy finishes the screen when finish_activity is broadcast, which
 * SetVerificationPwActivity does after the password is set.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.SoftInputUtil;
import com.pelbeza.commons.tools.Toasts;

import org.json.JSONObject;

import retrofit.RetrofitError;

public class VerifyPhoneActivity extends DashopBaseActionBarActivity {
    private String phone;
    int remainTime;

    @InjectView(R.id.captcha_et)
    EditText mCaptchaEt;
    @InjectView(R.id.get_captcha_tv)
    TextView mGetCaptchaTv;
    @InjectView(R.id.captcha_phone_tv)
    TextView mCaptchaPhoneTv;
    @InjectView(R.id.account_phone_tv)
    TextView mAccountPhoneTv;

    Handler handler = new Handler();
    // Counts down once per second until the captcha can be requested again
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before testing. A start value of 3 shows 2, then 1, then re-enables the
            // button on the third run; a value of 0 or 1 re-enables it on the first run.
            remainTime--;

            if (remainTime > 0) {
                mGetCaptchaTv.setText(remainTime + "重新获取");
                mGetCaptchaTv.setTextColor(getResources().getColor(R.color.gray_text));
                mGetCaptchaTv.setClickable(false);
                // Each run schedules at most one more run, so a chain ends once remainTime is no
                // longer positive.
                handler.postDelayed(countdownTask, 1000);
            } else {
                mGetCaptchaTv.setText("重新获取");
                mGetCaptchaTv.setTextColor(getResources().getColor(R.color.red_text));
                mGetCaptchaTv.setClickable(true);
            }
        }
    };

    /**
     * phone is masked later by character position, so it must be at least seven characters long.
     */
    public static Intent createIntent(Activity activity, String phone, int remainTime) {
        Intent intent = new Intent(activity, VerifyPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("extra_remain_time", remainTime);
        return intent;
    }

    private IntentFilter finishFilter;
    private FinishActivityReceiver finishReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("验证手机号码");

        finishFilter = new IntentFilter("finish_activity");
        finishReceiver = new FinishActivityReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver is active for the
        // activity's whole lifetime.
        registerReceiver(finishReceiver, finishFilter);

        remainTime = getIntentExtras().getInt("extra_remain_time");
        phone = getIntentExtras().getString("phone");
        // Starts the countdown at once; the first run already subtracts one.
        handler.post(countdownTask);
        DevUtil.d("VerifyPhoneActivity", "accountPhone: " + phone);
        DevUtil.d("VerifyPhoneActivity", "remainTime: " + remainTime);
        // Keeps the first three characters and everything from index 7 on, and puts four asterisks
        // in place of indexes 3 to 6. An 11-character number keeps its last four characters.
        String protectedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        mAccountPhoneTv.setText("（发送至你的账号 " + protectedPhone + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
        // Removes any pending countdown run so it cannot update views after destruction.
        handler.removeCallbacks(countdownTask);
    }

    @OnClick(R.id.get_captcha_tv)
    void onClickGetCaptcha(){
        // Disables the button while the request is pending. The failure and error handlers restore
        // it, and on success the countdown takes over.
        mGetCaptchaTv.setTextColor(getResources().getColor(R.color.gray_text));
        mGetCaptchaTv.setClickable(false);
        DaShopApi.getClientV1_0().getCaptcha(new DaShopCallback(VerifyPhoneActivity.this, true) {
            @Override
            public void onOk(ResponseBody responseBody) {
                Toasts.shortToast(VerifyPhoneActivity.this, "请注意接听来电");
                JSONObject responseObj = responseBody.getContentAsObject();
                // optInt yields 0 when remainTime is missing; the first countdown run then drops
                // it to -1 and re-enables the button.
                remainTime = responseObj.optInt("remainTime");
                handler.post(countdownTask);
            }

            @Override
            public void handleFailure(ResponseBody responseBody) {
                super.handleFailure(responseBody);
                mGetCaptchaTv.setTextColor(getResources().getColor(R.color.red_text));
                mGetCaptchaTv.setClickable(true);
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
                mGetCaptchaTv.setTextColor(getResources().getColor(R.color.red_text));
                mGetCaptchaTv.setClickable(true);
            }
        });
    }

    @OnClick(R.id.next_bt)
    void onClickNext(){
        // Trimmed, so input made only of spaces counts as empty.
        final String captcha = mCaptchaEt.getText().toString().trim();

        if (TextUtils.isEmpty(captcha)){
            Toasts.shortToast(this, "请输入验证码");
        }else {
            SoftInputUtil.closeSoftInput(mCaptchaEt);
            DaShopApi.getClientV1_0().verifyCaptcha(captcha, new DaShopCallback(VerifyPhoneActivity.this, true){

                @Override
                public void onOk(ResponseBody responseBody) {
                    // Passes the verified captcha on so the next screen can submit it with the
                    // password. This screen stays open until the finish_activity broadcast
                    // arrives.
                    startActivity(SetVerificationPwActivity.createIntent(VerifyPhoneActivity.this, captcha));
                }

                @Override
                protected void onError(RetrofitError error) {
                    super.onError(error);
                    // Clears the entry so the captcha has to be typed again after a failed check.
                    mCaptchaEt.setText("");
                }

                @Override
                public void handleFailure(ResponseBody responseBody) {
                    super.handleFailure(responseBody);
                    // Same reset as on a network error.
                    mCaptchaEt.setText("");
                }
            });
        }
    }


    // Closes this screen once the password has been set
    static class FinishActivityReceiver extends BroadcastReceiver {
        /**
         * Keeps a reference to the activity so onReceive can finish it.
         */
        final VerifyPhoneActivity activity;

        FinishActivityReceiver(VerifyPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the stored activity whatever the broadcast contains.
            activity.finish();
        }
    }
}
