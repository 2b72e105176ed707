/*
 * Shop home screen for a logged-in supplier. onCreate fills the shop header from the stored
 * SupplierInfo and fires one-off requests: a notice dialog, order-polling intervals, two rule
 * checks and banners. onResume rebuilds the action bar and reloads the order and turnover figures
 * each time the screen returns. Every request goes through DaShopApi with a DaShopCallback whose
 * onOk writes results into views or fields, so supplierIndex and the banner lists stay null until
 * their responses arrive. showBanners splits banners into one text banner and a page list, builds
 * matching image views and indicator dots, and BannerHandler together with the pager listener
 * drives a four-second auto-advance that pauses while the user drags.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductManageActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerificationActivity;
import com.velvafen.mobile.dashop.android.activity.promotion.VerifyPhoneActivity;
import com.velvafen.mobile.dashop.android.activity.setting.SettingActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.StatisticsActivity;
import com.velvafen.mobile.dashop.android.adapter.BannerImagePagerAdapter;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.BannerInfo;
import com.velvafen.mobile.dashop.android.pojo.Config;
import com.velvafen.mobile.dashop.android.pojo.DialogInfo;
import com.velvafen.mobile.dashop.android.pojo.ReadProtocol;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierIndex;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService;
import com.velvafen.mobile.dashop.android.service.CheckNewOrderService;
import com.velvafen.mobile.dashop.android.utils.DialogUtil;
import com.velvafen.mobile.dashop.android.utils.NotificationUtil;
import com.velvafen.mobile.dashop.android.utils.PollingUtils;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.utils.UmengUtil;
import com.velvafen.mobile.library.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import retrofit.RetrofitError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DashopBaseActionBarActivity {

    /**
     * These fields are assigned directly by MainActivity$$ViewInjector from the same package, so
     * they must not become private.
     */
    @InjectView(R.id.tv_order_num)
    TextView orderNumTV;
    @InjectView(R.id.tv_turnover)
    TextView turnoverTV;
    @InjectView(R.id.civ_shop_logo)
    CircleImageView shopLogoCIV;
    @InjectView(R.id.tv_shop_name)
    TextView shopNameTV;
    @InjectView(R.id.tv_shop_addr)
    TextView shopAddrTV;
    @InjectView(R.id.tv_operate_status)
    TextView shopOperateStatus;
    @InjectView(R.id.vp_banner)
    ViewPager bannerVp;
    @InjectView(R.id.ll_banner_dot_group)
    LinearLayout dotGroupLl;
    @InjectView(R.id.rl_banner_container)
    RelativeLayout bannerContainerRl;
    @InjectView(R.id.tv_text_banner)
    TextView textBannerTv;
    /**
     * One ImageView per entry of pageBanners, in the same order, handed to the pager adapter
     * together with that list.
     */
    private List<ImageView> bannerViews;

    /**
     * Kept in a field so every rebuild of the custom action bar in initActionBarView reuses the
     * same listener.
     */
    private View.OnClickListener homeIconListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(intent(NotificationActivity.class));
        }
    };

    /**
     * textBanner is the type-1 banner, and the last such entry wins if several arrive. pageBanners
     * holds the type-2 banners shown as pages. banners is the raw list from the last getBannerList
     * response.
     */
    BannerInfo.Banner textBanner;
    List<BannerInfo.Banner> pageBanners;
    List<BannerInfo.Banner> banners;
    MainActivity.BannerHandler bannerHandler;
    /**
     * dotCount is the number of distinct banner images, which is less than pageBanners.size() when
     * two images are doubled. currentDot is the index of the dot currently enabled.
     */
    int dotCount;
    int currentDot;

    /**
     * Null until the first getSupplierIndex response arrives; it is refetched on every onResume.
     */
    SupplierIndex supplierIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupplierInfo supplierInfo = SupplierInfo.get();
        // All setup below is skipped when not logged in or when no supplier is stored. In the
        // not-logged-in case, onResume then sends the user to BlankActivity and finishes this
        // screen.
        if (ShopInfo.isLogin() && (supplierInfo != null)) {
            UmengUtil.initUmeng(this);
            //集成umeng
            UmengUtil.umengUpdate(this, false);

            // The running notification defaults to on: it is shown unless the preference has been
            // stored as false.
            if (Container.getPreference().getBoolean("permanent_notification_bar", true)) {
                NotificationUtil.showRunningNotification();
            }

            shopNameTV.setText(supplierInfo.getSupplierName());
            shopAddrTV.setText(supplierInfo.getAddress());
            DevUtil.d("MainActivity", "Address: " + supplierInfo.getAddress());
            // No image request is made for an empty logo URL. The placeholder and error drawables
            // are the same add-image icon.
            if (!TextUtils.isEmpty(supplierInfo.getShopLogo()))
                Picasso.with(this)
                        .load(supplierInfo.getShopLogo() + "?imageView2/1/w/96/h/96")
                        .error(R.drawable.add_image_icon).placeholder(R.drawable.add_image_icon)
                        .into(shopLogoCIV);


            // The calls below only start requests. Their callbacks can arrive in any order, and
            // each one acts only on its own response.
            loadDialogInfo();

            // 开启新订单检查
            loadPollingInterval();
            // 检查商户规则
            checkReadRuleOne();
            // Rule 1 and rule 2 are checked separately, so two ManageRuleActivity screens can open
            // one after the other if both rules need reading.
            checkReadRuleTwo();

            // 加载Banner
            loadBanners();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the login check, so the action bar is set even when this screen is about to
        // be finished. It rebuilds the custom view and asks again for unread notifications on
        // every resume.
        initActionBarView();
        if (!ShopInfo.isLogin()) {
            navigateToBlank();
            return;
        }
        // The figures are refetched whenever the screen comes back to the foreground, not only on
        // creation.
        loadSupplierIndex();
    }

    private void navigateToBlank() {
        startActivity(intent(BlankActivity.class));
        // finish() removes this screen, so leaving BlankActivity does not come back here.
        finish();
    }

    private void loadSupplierIndex() {
        DaShopApi.getClientV1_0().getSupplierIndex(new DaShopCallback(getActivity()) {

            @Override
            public void onOk(ResponseBody content) {
                // Stored for modifyShopOpetateStatus, which reads the status note and operate
                // status from it. Example: an order amount of 12 and a business amount of 340.5
                // show as "12单" and "340.5元".
                supplierIndex = content.getContentAs(SupplierIndex.class);
                orderNumTV.setText(supplierIndex.getStatistic().getOrderAmount() + "单");
                turnoverTV.setText(supplierIndex.getStatistic().getBusinessAmount() + "元");
                shopOperateStatus.setText(supplierIndex.getStatusNote());
            }
        });
    }

    @OnClick(R.id.tv_operate_status) void modifyShopOpetateStatus() {
        // Until the first getSupplierIndex response arrives, supplierIndex is null and the
        // NullPointerException below is caught, so a tap does nothing.
        try {
            // Only the two status notes compared here open the status screen; any other note
            // leaves the tap without effect.
            if ("营业中".equals(supplierIndex.getStatusNote()) || "休息中".equals(supplierIndex
                    .getStatusNote()))
                startActivity(SetShopOperateStatusActivity.createIntent(this, supplierIndex
                        .getOperateStatus()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The header and the tile below both open the same today-order list.
     */
    @OnClick(R.id.ll_today_order_header) void clickHeaderTodayOrder() {
        startActivity(intent(TodayOrderListActivity.class));
    }

    @OnClick(R.id.ll_today_order) void clickTodayOrder() {
        startActivity(intent(TodayOrderListActivity.class));
    }

    @OnClick(R.id.ll_product_manage) void clickProductManage() {
        startActivity(intent(ProductManageActivity.class));
    }

    @OnClick(R.id.ll_wallet) void clickWallet() {
        startActivity(intent(ShopWalletActivity.class));
    }

    @OnClick(R.id.ll_shop_setting) void clickShopSetting() {
        startActivity(intent(ShopSettingActivity.class));
    }

    @OnClick(R.id.ll_statistics) void clickStatistic() {
        startActivity(intent(StatisticsActivity.class));
    }

    @OnClick(R.id.ll_setting) void clickSetting() {
        startActivity(intent(SettingActivity.class));
    }

    @OnClick(R.id.ll_promotion) void clickPromotion() {
        // The promotion entry first asks the server whether phone verification is needed.
        verifyPhone();
    }

    /**
     * Also reached from the notice dialog in loadDialogInfo when that dialog's action is
     * "PromotionActivity".
     */
    final void verifyPhone() {
        DaShopApi.getClientV1_0().needVerifyPhone(new DaShopCallback(this, true) {
            @Override
            public void onOk(ResponseBody content) {

                // When need_ver is 1, a captcha is requested and the user goes to
                // VerifyPhoneActivity. Any other value opens VerificationActivity directly,
                // including a missing key, which optInt reads as 0.
                if (1 == content.getContentAsObject().optInt("need_ver")) {
                    DaShopApi.getClientV1_0().getCaptcha(new DaShopCallback(MainActivity.this) {
                        @Override
                        public void onOk(ResponseBody content) {
                            Toasts.shortToast(MainActivity.this, "请注意接听来电");
                            String phoneNumber = content.getContentAsObject()
                                    .optString("username");
                            // remainTime is cast from the raw value, so the response must carry it
                            // as an integer number.
                            int remainTime = (int) content.getContentAsObject().opt
                                    ("remainTime");
                            startActivity(VerifyPhoneActivity.createIntent(MainActivity.this,
                                    phoneNumber,
                                    remainTime));
                        }
                    });
                } else {
                    startActivity(intent(VerificationActivity.class));
                }
            }


        });
    }

    @OnClick(R.id.tv_main_tab_acivity)
    void onClickMainTabAcivity(){
        startActivity(intent(MainTabActivity.class));
    }


    @Override
    protected void onDestroy() {
        // bannerHandler exists only after showBanners has run. Clearing its queue stops any
        // pending auto-advance from reaching the pager after the activity is gone.
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    //----------------------------loadDate------------------------
    private void loadPollingInterval() {
        DaShopApi.getClientV1_0().getPollingInterval(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody content) {
                // Both polling services are started from the same config object, each with its own
                // interval.
                Config config = content.getContentChildAs("config", Config.class);
                PollingUtils.startPolling(MainActivity.this, config
                                .getCheckNewOrderInterval(), CheckNewOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainActivity.this, config
                                .getCheckAbnormalOrderInterval(),
                        CheckAbnormalOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }

            //if failed ,start polling with default interval 30s
            @Override
            protected void onError(RetrofitError error) {
                // A network error falls back to fixed intervals: 30 for new orders and 3600 for
                // abnormal orders.
                super.onError(error);
                PollingUtils.startPolling(MainActivity.this, 30, CheckNewOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainActivity.this, 3600, CheckAbnormalOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }

            @Override
            public void handleFailure(ResponseBody content) {
                // Applies the same fallback as onError, here for a response the server marked as
                // failed.
                super.handleFailure(content);
                PollingUtils.startPolling(MainActivity.this, 30, CheckNewOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckNewOrderService");
                PollingUtils.startPolling(MainActivity.this, 3600, CheckAbnormalOrderService.class,
                        "com.velvafen.mobile.dashop.android.service.CheckAbnormalOrderService");
            }
        });
    }

    private void loadDialogInfo() {
        DaShopApi.getClientV1_0().getDialogInfo(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody content) {
                final DialogInfo dialogInfo = content.getContentAs(DialogInfo.class);
                // An empty message means there is no notice, and no dialog is shown.
                if (!TextUtils.isEmpty(dialogInfo.getMessage())) {
                    // Menu type 1 gets both cancel and confirm labels. Any other type passes null
                    // for the cancel label.
                    if (1 == dialogInfo.getMenuType()) {
                        DialogUtil.showCustomDialog(MainActivity.this, dialogInfo.getTitle(),
                                dialogInfo.getMessage(),
                                dialogInfo.getMenuCancel(), dialogInfo.getMenuSure(), new
                                        DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Only the action "PromotionActivity" does anything,
                                                // by starting the phone-verification flow; other
                                                // actions fall through the switch.
                                                switch (dialogInfo.getAction()) {
                                                    case "PromotionActivity":
                                                        verifyPhone();
                                                        break;
                                                }
                                            }
                                        });
                    } else {
                        DialogUtil.showCustomDialog(MainActivity.this, dialogInfo.getTitle(),
                                dialogInfo.getMessage(),
                                null, dialogInfo.getMenuSure(), new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (dialogInfo.getAction()) {
                                            case "PromotionActivity":
                                                verifyPhone();
                                                break;
                                        }
                                    }
                                });
                    }

                }
            }
        });
    }

    private void checkReadRuleOne() {
        DaShopApi.getClientV1_0().checkNeedReadRule(1, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody content) {
                ReadProtocol readProtocol = content.getContentAs(ReadProtocol.class);
                // A read status of 1 opens ManageRuleActivity with the protocol data; any other
                // status does nothing.
                if (1 == readProtocol.getReadStatus()) {
                    startActivity(ManageRuleActivity.createIntent(MainActivity.this,
                            readProtocol));
                }
            }
        });
    }

    private void checkReadRuleTwo() {
        DaShopApi.getClientV1_0().checkNeedReadRule(2, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody content) {
                ReadProtocol readProtocol = content.getContentAs(ReadProtocol.class);
                if (1 == readProtocol.getReadStatus()) {
                    startActivity(ManageRuleActivity.createIntent(MainActivity.this,
                            readProtocol));
                }
            }
        });
    }

    private void initActionBarView() {
        // Inflated afresh on every onResume and set as the action bar's custom view, which
        // replaces the previous one.
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_customview_main, null);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleTv.setText("店铺首页");
        titleTv.setTextSize(20);
        // Declared final so the unread-check callback below can animate this icon.
        final ImageView homeIcon = (ImageView) view.findViewById(R.id.iv_home_icon);
        homeIcon.setImageResource(R.drawable.btn_home_grey);
        homeIcon.setPadding(30, 30, 30, 30);
        homeIcon.setOnClickListener(homeIconListener);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        getSupportActionBar().setCustomView(view, params);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The view has a parent only after setCustomView has attached it, so this must come after
        // that call. The cast expects the support action bar to be backed by a Toolbar. Zeroing
        // the insets lets the custom view reach the bar's left edge.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        DaShopApi.getClientV1_0().checkUnreadNotification(new DaShopCallback() {

            @Override
            public void onOk(ResponseBody content) {
                // unread is compared as the string "1"; anything else, including a missing key,
                // leaves the icon still.
                if ("1".equals(content.getContentAsObject().optString("unread"))) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim
                            .homebuton_shake);
                    homeIcon.startAnimation(shakeAnimation);
                }
            }
        });
    }

    private void loadBanners() {
        DaShopApi.getClientV1_0().getBannerList(new DaShopCallback() {
            @Override
            public void onOk(ResponseBody content) {
                BannerInfo bannerInfo = content.getContentAs(BannerInfo.class);
                banners = bannerInfo.getBanners();
                // banners is stored even when hasBanner is not 1, but showBanners runs only for 1.
                if (1 == bannerInfo.getHasBanner()) {
                    showBanners();
                }
            }
        });
    }

    final void showBanners() {
        // 自动轮播用的 Handler
        bannerHandler = new BannerHandler(this);
        // Each call to showBanners starts with fresh page and view lists.
        pageBanners = new ArrayList<>();
        bannerViews = new ArrayList<>();
        // Type 1 becomes the text banner and type 2 becomes a page; other types are ignored.
        for (BannerInfo.Banner banner : banners) {
            if (1 == banner.getBannerType()) {
                textBanner = banner;
            } else if (2 == banner.getBannerType()) {
                pageBanners.add(banner);
            }
        }

        // Two images are doubled into four pages [A, B, A, B] while dotCount stays 2, so position
        // % 2 still picks the right dot. With one image, or three or more, dots and pages match
        // one to one.
        if (pageBanners.size() == 2) {
            dotCount = 2;
            pageBanners.add(pageBanners.get(0));
            pageBanners.add(pageBanners.get(1));
        } else {
            dotCount = pageBanners.size();
        }

        if (textBanner != null) {
            textBannerTv.setVisibility(View.VISIBLE);
            textBannerTv.setText(textBanner.getTitle());
            textBannerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebViewActivity.newIntent(MainActivity.this, textBanner.getUrl()));
                }
            });
        }

        // With no image banners, the container keeps the visibility set in the layout.
        if (!pageBanners.isEmpty()) {
            bannerContainerRl.setVisibility(View.VISIBLE);
        }

        // The image views are created empty here; the adapter receives pageBanners alongside them.
        for (BannerInfo.Banner banner : pageBanners) {
            ImageView imageView = (ImageView) View.inflate(getActivity(), R.layout
                    .item_banner_viewpager_image, null);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            bannerViews.add(imageView);
        }

        //小圆点
        for (int i = 0; i < dotCount; i++) {
            // Dots start disabled, and the selector background shows the enabled one as the
            // current page. Size and margins are raw pixel values.
            ImageView dotIV = new ImageView(this);
            dotIV.setBackgroundResource(R.drawable.selector_bg_dot);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(10, 10);
            dotParams.rightMargin = 5;
            dotParams.leftMargin = 5;
            dotIV.setEnabled(false);
            dotIV.setLayoutParams(dotParams);
            dotGroupLl.addView(dotIV);
        }

        bannerVp.setAdapter(new BannerImagePagerAdapter(this, bannerViews, pageBanners));
        // With more than one page, auto-advance starts after 4000 ms and the pager is asked for
        // item Integer.MAX_VALUE / 2. currentDot matches that start: 1073741823 % 2 gives dot 1
        // for dotCount 2, and 1073741823 % 3 gives dot 0 for dotCount 3.
        if (pageBanners.size() > 1) {
            bannerHandler.sendEmptyMessageDelayed(0, 4000);
            bannerVp.setCurrentItem(Integer.MAX_VALUE / 2);
            currentDot = (Integer.MAX_VALUE / 2) % dotCount;
            dotGroupLl.getChildAt(currentDot).setEnabled(true);
        } else {
            // With one page or none, there is no auto-advance and the dots are hidden.
            bannerVp.setCurrentItem(0);
            dotGroupLl.setVisibility(View.GONE);
        }
        bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous dot is disabled before the new one is enabled, so exactly one dot
                // stays lit. position % dotCount folds the large pager index onto a dot; for
                // example, page 1073741824 with dotCount 3 gives dot 1.
                dotGroupLl.getChildAt(currentDot).setEnabled(false);
                dotGroupLl.getChildAt(position % dotCount).setEnabled(true);
                currentDot = position % dotCount;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Each settle to idle queues the next tick and each drag clears the queue.
                    // Auto-advance therefore pauses while the user holds the pager and resumes
                    // 4000 ms after it settles.
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (pageBanners.size() > 1)
                            bannerHandler.sendEmptyMessageDelayed(0, 4000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        bannerHandler.removeCallbacksAndMessages(null);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a destroyed
     * activity reachable.
     */
    static class BannerHandler extends Handler {
        private WeakReference<MainActivity> activityRef;

        BannerHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both the check and the page change go through the weak reference.
            MainActivity activity = activityRef.get();
            // pageBanners is set only by showBanners, so a message that arrives before that does
            // nothing.
            if (activity != null && activity.pageBanners != null) {
                int i = activity.bannerVp.getCurrentItem();
                // Advances by one page. The resulting settle to idle in the page listener queues
                // the next message, which keeps the rotation going.
                i++;
                activity.bannerVp.setCurrentItem(i);
            }
        }

    }
}
