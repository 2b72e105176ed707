/*
 * Lets the user add a contact phone to a shop after a captcha check, and hands the grown phone
 * list back to the caller. newIntent packs the existing list under "shop_phone", and onCreate
 * reads it back. onClickGetCaptcha requests a captcha and starts a once-per-second countdown on
 * the shared handler. onClickSave submits the phone and captcha, then returns the list with the
 * new number as the activity result. onDestroy removes any pending countdown tick.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.content.Context;
import android.content.Intent;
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
import com.pelbeza.commons.tools.Toasts;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class AddPhoneActivity extends DashopBaseActionBarActivity {
    List<String> phones;
    @InjectView(R.id.et_phone)
    EditText mPhoneEt;
    @InjectView(R.id.tv_get_captcha)
    TextView mGetCaptchaTv;
    @InjectView(R.id.et_captcha)
    EditText mCaptchaEt;
    @InjectView(R.id.tv_save)
    TextView mSaveTv;

    /**
     * Seconds left before the captcha can be requested again; it is set from the server's
     * remain_time and counted down by countdownTask.
     */
    int remainingSeconds;

    StringBuilder phonesText;

    Handler handler = new Handler();
    // Ticks once per second until the captcha can be requested again
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 1000 ms while time remains. With remain_time 2, the label
            // shows 1, shows 0 a second later, and the next tick a second after that re-enables
            // it; a value of 0 re-enables it on the first run.
            if (remainingSeconds > 0) {
                remainingSeconds -= 1;
                handler.postDelayed(this, 1000);
                mGetCaptchaTv.setText(remainingSeconds + "后重新获取");
            } else {
                mGetCaptchaTv.setText("重新获取");
                mGetCaptchaTv.setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加手机");

        phones = getIntentExtras().getStringArrayList("shop_phone");
        // Comma-joined phone list with a trailing comma, so ["a","b"] gives "a,b,".
        phonesText = new StringBuilder();
        if (phones.size() > 0) {
            for (String phone : phones) {
                phonesText.append(phone).append(',');
            }
        }
    }

    @OnClick(R.id.tv_get_captcha)
    void onClickGetCaptcha() {
        requestCaptcha();
    }

    private void requestCaptcha() {
        String newPhone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            Toasts.shortToast(this, "请输入电话号码");
            return;
        }

        // Disabled before the request so repeated taps cannot send several. Failure and error
        // re-enable it, while success leaves it disabled until the countdown ends.
        mGetCaptchaTv.setEnabled(false);
        DaShopApi.getClientV1_0().getContactPhoneCaptcha(newPhone, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody r) {
                Toasts.shortToast(AddPhoneActivity.this, "请注意接听来电");
                remainingSeconds = r.getContentAsObject().optInt("remain_time");
                handler.post(countdownTask);
            }

            @Override
            public void handleFailure(ResponseBody r) {
                super.handleFailure(r);
                mGetCaptchaTv.setEnabled(true);
            }

            @Override
            protected void onError(RetrofitError retrofitError) {
                super.onError(retrofitError);
                mGetCaptchaTv.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.tv_save)
    void onClickSave() {
        final String newPhone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            Toasts.shortToast(this, "手机号不能为空");
            return;
        }
        String captcha = mCaptchaEt.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            Toasts.shortToast(this, "验证码不能为空");
            return;
        }
        DaShopApi.getClientV1_0().addContactPhone(newPhone, captcha, new DaShopCallback(getActivity(), true) {
            @Override
            public void onOk(ResponseBody r) {
                // The list read in onCreate is extended in place and sent back under the same key,
                // so the caller receives the old numbers plus the new one.
                phones.add(newPhone);
                phonesText.append(newPhone);
                Toasts.shortToastSuccess(getActivity(), "保存成功");
                Intent intent = new Intent();
                intent.putStringArrayListExtra("shop_phone", (ArrayList<String>) phones);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs and touches the label after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or this throws
     * ClassCastException.
     */
    public static Intent newIntent(Context context, List<String> phones) {
        return new Intent(context, AddPhoneActivity.class)
                .putStringArrayListExtra("shop_phone", (ArrayList<String>) phones);
    }
}
