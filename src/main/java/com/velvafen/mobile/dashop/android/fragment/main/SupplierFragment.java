/*
 * Shows the supplier home screen: shop logo, today's order count and turnover, operating status, a
 * notification bell, a text notice, an image carousel and tiles that open other screens. When the
 * view is created with a logged-in shop and cached supplier info, three independent network
 * requests start, and each callback fills its own views whenever it returns. setupBanners splits
 * the banner list into a text notice and image pages, then builds the indicator dots and the
 * pager, and starts BannerHandler, whose delayed messages advance the pager. The pager's idle
 * state schedules the next message, dragging cancels pending ones, and onDestroyView drops
 * whatever is still queued.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.NotificationActivity;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.activity.account.ShopWalletActivity;
import com.velvafen.mobile.dashop.android.activity.order.TodayOrderListActivity;
import com.velvafen.mobile.dashop.android.activity.product.ProductManageActivity;
import com.velvafen.mobile.dashop.android.activity.shop.SetShopOperateStatusActivity;
import com.velvafen.mobile.dashop.android.activity.shop.ShopSettingActivity;
import com.velvafen.mobile.dashop.android.activity.statistic.StatisticsActivity;
import com.velvafen.mobile.dashop.android.adapter.BannerImagePagerAdapter;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.BannerInfo;
import com.velvafen.mobile.dashop.android.pojo.BannerInfo.Banner;
import com.velvafen.mobile.dashop.android.pojo.ShopInfo;
import com.velvafen.mobile.dashop.android.pojo.SupplierIndex;
import com.velvafen.mobile.dashop.android.pojo.SupplierInfo;
import com.velvafen.mobile.library.base.BaseFragment;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.velvafen.mobile.library.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class SupplierFragment extends BaseFragment {

    @InjectView(R.id.mOrderNumTv)
    TextView mOrderNumTv;
    @InjectView(R.id.mTurnoverTv)
    TextView mTurnoverTv;
    @InjectView(R.id.mShopLogoCiv)
    CircleImageView mShopLogoCiv;
    @InjectView(R.id.mShopOperateStatusTv)TextView mShopOperateStatusTv;
    @InjectView(R.id.mBellIv)  ImageView mBellIv;
    @InjectView(R.id.mBannerVp)ViewPager mBannerVp;
    @InjectView(R.id.mDotGroupLl) LinearLayout mDotGroupLl;
    @InjectView(R.id.mBannerContainerRl)RelativeLayout mBannerContainerRl;
    @InjectView(R.id.mTextBannerTv) TextView mTextBannerTv;
    /**
     * Despite the name, this holds one page ImageView per image banner, which is handed to the
     * pager adapter. The indicator dots exist only as children of mDotGroupLl.
     */
    private List<ImageView> dotViews;
    List<Banner> imageBanners;
    /**
     * Number of indicator dots, which equals the number of distinct image banners. It stays 2 when
     * two images are duplicated into four pages, and page positions map to dots modulo this value.
     */
    int dotCount;

    /**
     * Its delayed messages, sent 4000 ms apart, drive automatic paging.
     */
    BannerHandler bannerHandler = new BannerHandler(new WeakReference<>(this));
    /**
     * Index of the dot child of mDotGroupLl that is currently enabled.
     */
    int currentDot = 0;

    /**
     * 文字公告banner，点击后打开其链接
     */
    Banner textBanner;

    /**
     * Full list from the last banner response, holding both text and image types.
     */
    List<Banner> banners;
    /**
     * Null until the callback in loadSupplierIndex has run. modifyShopOpetateStatus reads it.
     */
    SupplierIndex supplierIndex;

    public static SupplierFragment newInstance() {
        SupplierFragment fragment = new SupplierFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupplierInfo supplierInfo = SupplierInfo.get();

        // Without a login or cached supplier info, no request starts and setupBanners never runs.
        // Nothing here then changes the notice or carousel visibility.
        if (ShopInfo.isLogin() && supplierInfo != null) {
            if (!TextUtils.isEmpty(supplierInfo.getShopLogo())) {
                // The logo URL gets a fixed query suffix carrying 96 for width and height. The
                // default user drawable shows while loading and on error.
                Picasso.with(getActivity())
                        .load(supplierInfo.getShopLogo() + "?imageView2/1/w/96/h/96")
                        .error(R.drawable.user_default)
                        .placeholder(R.drawable.user_default)
                        .into(mShopLogoCiv);
            }
            // The three requests are not chained, so they can finish in any order.
            loadBanners();
            loadSupplierIndex();
            checkUnreadNotification2();
        }
    }

    /**
     * 点击铃铛跳转消息中心
     */
    @OnClick(R.id.mBellIv)
    void onClickBell(){
        startActivity(new Intent(getActivity(), NotificationActivity.class));
    }

    @OnClick(R.id.mModifyStatusLl)
    void modifyShopOpetateStatus(){
        // Opens the status editor only when the status note equals one of the two literal texts,
        // passing along the numeric operate status. Any other note ignores the tap. Before the
        // index has loaded, supplierIndex is null, and the caught NullPointerException makes the
        // tap do nothing.
        try {
            if ("营业中".equals(supplierIndex.getStatusNote())
                    || "休息中".equals(supplierIndex.getStatusNote()))
                startActivity(SetShopOperateStatusActivity.createIntent(getActivity(), supplierIndex.getOperateStatus()));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    @OnClick(R.id.mTopTodayOrderLl)
    void clickHeaderTodayOrder(){
        startActivity(new Intent(getActivity(), TodayOrderListActivity.class));
    }
    @OnClick(R.id.mTodayOrderLl)
    void clickTodayOrder(){
        startActivity(new Intent(getActivity(), TodayOrderListActivity.class));
    }
    @OnClick(R.id.mManageProductLl)
    void clickProductManage(){
        startActivity(new Intent(getActivity(), ProductManageActivity.class));
    }
    @OnClick(R.id.mShopWalletLl)
    void clickWallet(){
        startActivity(new Intent(getActivity(), ShopWalletActivity.class));
    }
    @OnClick(R.id.mShopSettingLl)
    void clickShopSetting(){
        startActivity(new Intent(getActivity(), ShopSettingActivity.class));
    }
    @OnClick(R.id.mStatisticLl)
    void clickStatistic(){
        startActivity(new Intent(getActivity(), StatisticsActivity.class));
    }
    private void loadBanners() {
        DaShopApi.getClientV1_0().getBannerList(new DaShopCallback(getActivity()) {
            @Override
            public void onOk(ResponseBody response) {
                // banners is stored on every successful response, but setupBanners runs only when
                // hasBanner equals 1.
                BannerInfo bannerInfo = response.getContentAs(BannerInfo.class);
                banners = bannerInfo.getBanners();
                if (1 == bannerInfo.getHasBanner()) {
                    setupBanners();
                }
            }
        });
    }

    private void loadSupplierIndex() {
        DaShopApi.getClientV1_0().getSupplierIndex(new DaShopCallback(getActivity()) {
            @Override
            public void onOk(ResponseBody response) {
                supplierIndex = response.getContentAs(SupplierIndex.class);
                // Amounts come from the statistic block, with a literal unit text appended after
                // each number.
                mOrderNumTv.setText(supplierIndex.getStatistic().getOrderAmount()+"单");
                mTurnoverTv.setText(supplierIndex.getStatistic().getBusinessAmount()+"元");
                mShopOperateStatusTv.setText(supplierIndex.getStatusNote());
                // Operate status 1 turns the label red, gives it a bordered background and puts a
                // down arrow on its right. Other values keep the layout's styling.
                if(supplierIndex.getOperateStatus()==1){
                    mShopOperateStatusTv.setTextColor(getResources().getColor(R.color.dd_red));
                    mShopOperateStatusTv.setBackgroundResource(R.drawable.shape_bg_corner_stroke_status);
                    mShopOperateStatusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.img_down), null);
                }
            }
        });
    }

    /**
     * 首页消息中心铃铛是否需要闪动
     */
    private void checkUnreadNotification2() {
        DaShopApi.getClientV1_0().checkUnreadNotification(new DaShopCallback(getActivity()) {
            @Override
            public void onOk(ResponseBody response) {
                // optString yields an empty string when the field is absent. Only the exact string
                // "1" starts the blink.
                String unread = response.getContentAsObject().optString("unread");
                if ("1".equals(unread)) {
                    Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                            getActivity(), R.anim.top_notification_blink);
                    mBellIv.startAnimation(hyperspaceJumpAnimation);
                }
            }

            // Both overrides only delegate, so the base callback's failure and error handling stay
            // in effect.
            @Override
            public void handleFailure(ResponseBody response) {
                super.handleFailure(response);
            }

            @Override
            protected void onError(RetrofitError error) {
                super.onError(error);
            }
        });
    }

    final void setupBanners() {
        imageBanners = new ArrayList<>();
        dotViews = new ArrayList<>();
        // Type 1 banners become the text notice, and if there are several the last one wins. Type
        // 2 banners become image pages, and other types are dropped.
        for (Banner banner : banners) {
            if (1 == banner.getBannerType()) {
                textBanner = banner;
            } else if (2 == banner.getBannerType()) {
                imageBanners.add(banner);
            }
        }
        // 只有两张图时复制一份，便于循环轮播
        if (imageBanners.size() == 2) {
            dotCount = 2;
            imageBanners.add(imageBanners.get(0));
            imageBanners.add(imageBanners.get(1));
        } else {
            dotCount = imageBanners.size();
        }
        if (textBanner != null) {
            mTextBannerTv.setVisibility(View.VISIBLE);
            mTextBannerTv.setText(textBanner.getTitle());
            mTextBannerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(WebViewActivity.newIntent(getActivity(), textBanner.getUrl()));
                }
            });
        }
        if (!imageBanners.isEmpty()) {
            mBannerContainerRl.setVisibility(View.VISIBLE);
        }
        // Creates one page view per list entry, duplicates included, so two images yield four page
        // views.
        for (Banner banner : imageBanners) {
            ImageView iv = (ImageView) View.inflate(getActivity(), R.layout.imageview, null);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            dotViews.add(iv);
        }
        for (int i = 0; i < dotCount; i++) {
            ImageView mDotIv = new ImageView(getActivity());
            mDotIv.setBackgroundResource(R.drawable.banner_dot);
            // Dot size and margins are raw pixel values. Every dot starts disabled, and only the
            // dot for the current page is enabled later.
            LinearLayout.LayoutParams mDotParams = new LinearLayout.LayoutParams(10, 10);
            mDotParams.rightMargin = 5;
            mDotParams.leftMargin = 5;
            mDotParams.bottomMargin = 10;
            mDotIv.setEnabled(false);
            mDotIv.setLayoutParams(mDotParams);

            mDotGroupLl.addView(mDotIv);
        }

        mBannerVp.setAdapter(new BannerImagePagerAdapter(getActivity(), dotViews, imageBanners));

        // With more than one page, the first message is queued and the pager starts at
        // Integer.MAX_VALUE / 2, which is 1073741823. With dotCount 2 that enables dot 1, and with
        // dotCount 3 it enables dot 0.
        if (imageBanners.size() > 1) {
            bannerHandler.sendEmptyMessageDelayed(0, 4000);
            mBannerVp.setCurrentItem(Integer.MAX_VALUE / 2);
            currentDot = (Integer.MAX_VALUE / 2) % dotCount;
            mDotGroupLl.getChildAt(currentDot).setEnabled(true);
        } else {
            // A single image shows at position 0 with the dots hidden. With no images, the
            // container was never made visible above.
            mBannerVp.setCurrentItem(0);
            mDotGroupLl.setVisibility(View.GONE);
        }

        mBannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the enabled state from the recorded dot to position modulo dotCount and
                // records the new index. For example, position 1073741824 with dotCount 2 enables
                // dot 0.
                mDotGroupLl.getChildAt(currentDot).setEnabled(false);
                mDotGroupLl.getChildAt(position % dotCount).setEnabled(true);
                currentDot = position % dotCount;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Auto-advance loops through this callback. A handler message moves one page, the
                // scroll settles to idle, and idle queues the next message 4000 ms later. Dragging
                // removes queued messages, and the next idle restarts the cycle.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (imageBanners.size() > 1)
                            bannerHandler.sendEmptyMessageDelayed(0, 4000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        bannerHandler.removeCallbacksAndMessages(null);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Drops queued paging messages first, so none advances the pager after its view is
        // destroyed.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 顶部轮播图自动翻页
     */
    class BannerHandler extends Handler {


        /**
         * Weak reference to the owning fragment, checked before the pager is touched. The fields
         * themselves are read through the enclosing instance.
         */
        private WeakReference<SupplierFragment> fragmentRef;

        public BannerHandler(WeakReference<SupplierFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early if the fragment is gone, no banners were set up, or the pager field
            // has been cleared.
            if (fragmentRef.get() == null
                    || imageBanners == null || mBannerVp == null) {
                return;
            }
            // Advances exactly one page. The page listener then updates the dot and, once idle,
            // posts the next message.
            int currentItem = mBannerVp.getCurrentItem() + 1;
            mBannerVp.setCurrentItem(currentItem);
        }
    }

}
