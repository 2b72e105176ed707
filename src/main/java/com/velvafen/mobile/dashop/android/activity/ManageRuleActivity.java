/*
 * Shows one server-supplied rule document, the management rules for type 1 or the registration
 * agreement for any other type, which the user must accept or refuse. The ReadProtocol arrives as
 * the parcelable extra set by createIntent. onCreate sets the title from the type, formats the
 * update date, loads the rules page into the WebView and starts a countdown that keeps the agree
 * button disabled. Back is ignored. Refusing opens FinishAppActivity and closes this screen, and
 * agreeing records the read with the server before finishing.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ReadProtocol;
import com.velvafen.mobile.library.http.H5Host;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ManageRuleActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.tv_date)
    TextView mDateTv;
    @InjectView(R.id.wv_content)
    WebView mContentWv;
    @InjectView(R.id.tv_refuse)
    TextView mRefuseTv;
    @InjectView(R.id.tv_agree)
    TextView mAgreeTv;
    @InjectView(R.id.tv_title)
    TextView mTitleTv;
    private String updateDateFormat = "更新日期:%s";
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private ReadProtocol protocol;

    public static Intent createIntent(Activity context, ReadProtocol protocol) {
        Intent intent = new Intent(context, ManageRuleActivity.class);
        intent.putExtra("extra_read_protocol", protocol);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the extra set by createIntent, because protocol is used below without a null
        // check.
        protocol = (ReadProtocol) getIntentExtras().getParcelable("extra_read_protocol");
        if (protocol.getProtocolType() == 1) {
            mTitleTv.setText("示例平台管理规定");
        } else {
            mTitleTv.setText("示例平台注册协议");
        }
        try {
            // The update time must start in yyyy-MM-dd form to be reformatted into the Chinese
            // year-month-day label; unparseable text hides the date view instead.
            Date date = isoDateFormat.parse(protocol.getUpdateTime());
            mDateTv.setText(String.format(updateDateFormat, chineseDateFormat.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
            mDateTv.setVisibility(View.GONE);
        }
        handler.post(countdownRunnable);
        // The protocol type goes in the query string so the page shows the matching document.
        mContentWv.loadUrl(H5Host.getShopRulesUrl()+"?protocol_type="+protocol.getProtocolType());
        mContentWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this WebView keeps navigation on this screen instead of
                // handing it to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    // 必须同意或拒绝，屏蔽返回键
    @Override
    public void onBackPressed() {
        return;
    }

    @OnClick(R.id.tv_refuse)
    void onClickRefuse() {
        startActivity(FinishAppActivity.getFinishIntent(this));
        finish();
    }

    @OnClick(R.id.tv_agree)
    void onClickAgree() {
        // Only onOk calls finish, so the screen stays open until the server accepts the record.
        DaShopApi.getClientV1_0().saveReadRuleRecord(protocol.getProtocolType(), new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the once-per-second reposting once the activity is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    int countdown = 30;
    String agreeCountdownFormat = "同意(%ds)";
    Handler handler = new Handler();
    /**
     * Trace: onCreate posts the first run at once, which drops 30 to 29 and shows 同意(29s) on the
     * disabled button. The 30th run, about 29 seconds later, brings countdown to 0 and enables the
     * button labelled 同意. The runnable keeps reposting every second until onDestroy removes it.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                mAgreeTv.setEnabled(false);
                mAgreeTv.setText(String.format(agreeCountdownFormat, countdown));
            } else {
                mAgreeTv.setEnabled(true);
                mAgreeTv.setText("同意");
            }
            handler.postDelayed(countdownRunnable, 1000);
        }
    };

}
