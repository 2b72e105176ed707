/*
 * Runs the four-tab home screen, a ViewPager of fragments kept in step with a RadioGroup, and
 * starts background work from onCreate. It binds InitService, whose binder reply fills
 * initService. It then sends separate server requests for a popup dialog, the polling intervals
 * and two rule-reading checks, and each request is handled in its own callback. The initialized
 * flag is set at the end of onCreate and cleared in onStop, so onResume can tell the first resume
 * from a later return. Any resume without a logged-in shop sends the user to BlankActivity and
 * closes this screen.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerificationActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerifyPhoneActivity;
import com.velvafen.mobile.dashop.android.adapter.MainTabFragmentAdapter;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Config;
import com.velvafen.mobile.dashop.android.pojo.DialogInfo;
import com.velvafen.mobile.dashop.android.pojo.ReadProtocol;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.service.InitService;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.UmengUtil;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

/**
 * The activity is its own ServiceConnection, so this same instance is passed to both bindService
 * and unbindService.
 */
public class MainTabActivity extends DashopBaseActionBarActivity implements ServiceConnection {

    @InjectView(R.id.vp)
    ViewPager mVp;
    @InjectView(R.id.rg_tab)
    RadioGroup mTabRg;

    private MainTabFragmentAdapter fragmentAdapter;

    /**
     * True from the end of onCreate until onStop, and read only by onResume.
     */
    private boolean initialized;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so callers must
     * check it before use.
     */
    public InitService initService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        // A missing preference key counts as true, so the running notification shows unless the
        // setting is stored as false.
        if (Container.getPreference().getBoolean("permanent_notification_bar", true)) {
            NotificationUtil.showRunningNotification();
        }

        UmengUtil.initUmeng(this);
        UmengUtil.umengUpdate(this, false);

        // BIND_AUTO_CREATE starts InitService if it is not running, and onDestroy releases the
        // binding.
        bindService(new Intent(this, InitService.class), this, Context.BIND_AUTO_CREATE);

        // The views are wired before the requests go out because a response callback (verifyPhone)
        // can move mVp.
        initViews();
        loadDialogInfo();
        loadPollingInterval();
        checkManageRule();
        checkRegisterRule();

        initialized = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is refreshed only on a resume that follows onStop; the resume right after
        // onCreate skips it because the flag is still true.
        if (!initialized)
            fragmentAdapter.notifyDataSetChanged();
        // Checked on every resume, so a logout made elsewhere is caught when the user comes back
        // to this screen.
        if (!ShopInfo.isLogin())
            gotoBlankActivity();
    }

    private void initViews() {
        fragmentAdapter = new MainTabFragmentAdapter(getSupportFragmentManager());
        mVp.setAdapter(fragmentAdapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Expects the RadioGroup child at each page index to be a RadioButton in the same
            // order as the pages; any other child type fails the cast.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mTabRg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Maps each tab id to a fixed page index from 0 to 3, and unlisted ids leave the pager
        // alone. It also fires when onPageSelected checks a button, and then it asks for the page
        // that is already selected.
        mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.follow_rb:
                        mVp.setCurrentItem(0);
                        break;
                    case R.id.current_rb:
                        mVp.setCurrentItem(1);
                        break;
                    case R.id.promotion_rb:
                        mVp.setCurrentItem(2);
                        break;
                    case R.id.personal_rb:
                        mVp.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    /**
     * Starts both order-polling services with intervals from the server. If the request errors or
     * the server reports failure, it uses fixed values instead: 30 for new orders and 3600 (30 *
     * 60 * 2) for abnormal orders.
     */
    private void loadPollingInterval() {
        DaShopApi.getClientV1_0().getPollingInterval(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                // The intervals come from the "config" child of the response content, not from the
                // top-level content.
                Config config = response.getContentChildAs("config", Config.class);
                PollingUtils.startPolling(MainTabActivity.this, config.getCheckNewOrderInterval(), CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainTabActivity.this, config.getCheckAbnormalOrderInterval(), CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }

            @Override
            protected void onError(RetrofitError e) {
                super.onError(e);
                PollingUtils.startPolling(MainTabActivity.this, 30, CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainTabActivity.this, 30 * 60 * 2, CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }

            @Override
            public void handleFailure(ResponseBody response) {
                super.handleFailure(response);
                PollingUtils.startPolling(MainTabActivity.this, 30, CheckNewOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainTabActivity.this, 30 * 60 * 2, CheckAbnormalOrderService.class, "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }
        });
    }


    /**
     * 有消息内容时显示服务端下发的弹窗
     */
    private void loadDialogInfo() {
        // Shows nothing unless the message text is non-empty. Menu type 1 gets both the cancel and
        // confirm labels; any other type passes null for cancel and shows only the confirm label.
        DaShopApi.getClientV1_0().getDialogInfo(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                final DialogInfo contentAs = response.getContentAs(DialogInfo.class);

                if (!TextUtils.isEmpty(contentAs.getMessage())) {

                    if (1 == contentAs.getMenuType()) {
                        DialogUtil.showCustomDialog(MainTabActivity.this, contentAs.getTitle(), contentAs.getMessage(), contentAs.getMenuCancel(), contentAs.getMenuSure(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the action "PromotionActivity" does anything here, starting
                                // the phone check; any other action string does nothing.
                                switch (contentAs.getAction()) {
                                    case "PromotionActivity":
                                        verifyPhone();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else {
                        DialogUtil.showCustomDialog(MainTabActivity.this, contentAs.getTitle(), contentAs.getMessage(), null, contentAs.getMenuSure(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Handles the action the same way as the two-button branch above.
                                switch (contentAs.getAction()) {
                                    case "PromotionActivity":
                                        verifyPhone();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether rule type 1 must be read, and a read status of 1 opens
     * ManageRuleActivity with the returned protocol. checkRegisterRule does the same for type 2,
     * so both rule screens may open, one on top of the other.
     */
    private void checkManageRule() {
        DaShopApi.getClientV1_0().checkNeedReadRule(1, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                ReadProtocol protocol = response.getContentAs(ReadProtocol.class);
                if (1 == protocol.getReadStatus()) {
                    startActivity(ManageRuleActivity.createIntent(MainTabActivity.this, protocol));
                }
            }
        });
    }

    private void checkRegisterRule() {
        DaShopApi.getClientV1_0().checkNeedReadRule(2, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody response) {
                ReadProtocol protocol = response.getContentAs(ReadProtocol.class);
                if (1 == protocol.getReadStatus()) {
                    startActivity(ManageRuleActivity.createIntent(MainTabActivity.this, protocol));
                }
            }
        });
    }

    /**
     * 是否需要进行手机验证（1-需要）
     */
    final void verifyPhone() {

        // Unlike the other callbacks, this one is built with the activity and true. When need_ver
        // is 1, a captcha call follows and VerifyPhoneActivity opens with the returned username
        // and remaining count. Otherwise VerificationActivity opens and the pager moves to index
        // 2, the promotion tab.
        DaShopApi.getClientV1_0().needVerifyPhone(new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody response) {
                if (1 == response.getContentAsObject().optInt("need_ver")) {
                    DaShopApi.getClientV1_0().getCaptcha(new DaShopCallback(MainTabActivity.this) {
                        @Override
                        public void onOk(ResponseBody response) {
                            Toasts.shortToast(MainTabActivity.this, "请注意接听来电");
                            String phoneNumber = response.getContentAsObject().optString("username");
                            // The cast expects remainTime to be present in the content and stored
                            // as an Integer.
                            int leftTimes = (Integer) response.getContentAsObject().opt("remainTime");
                            startActivity(VerifyPhoneActivity.createIntent(MainTabActivity.this, phoneNumber, leftTimes));
                        }

                        @Override
                        public void handleFailure(ResponseBody response) {
                            super.handleFailure(response);
                        }

                        @Override
                        protected void onError(RetrofitError e) {
                            super.onError(e);
                        }
                    });
                } else {
                    startActivity(intent(VerificationActivity.class));  // 确定验证身份
                    mVp.setCurrentItem(2);
                }
            }
        });
    }

    /**
     * finish() after starting BlankActivity takes this screen off the back stack, so pressing back
     * does not return to the tabs.
     */
    private void gotoBlankActivity() {
        startActivity(new Intent(this, BlankActivity.class));
        finish();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires InitService's binder to be an InitService.BluetoothBinder.
        initService = ((InitService.BluetoothBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Android calls this only when the service connection is lost unexpectedly, and a later
        // reconnection calls onServiceConnected again.
        initService = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Makes the next onResume refresh the fragment adapter.
        initialized = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in onCreate.
        unbindService(this);
    }
}
