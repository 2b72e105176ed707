/*
 * Binds the fragment's view fields and click handlers to views found by id in a layout source, and
 * later clears those fields. inject must run after the fragment's view exists, because every
 * lookup is required and fails with the quoted description when its id is absent. Each listener
 * captures the final target and calls the fragment's package-private method only at click time.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.view.CircleImageView;

public class SupplierFragment$$ViewInjector {

    public static void inject(Finder finder, final SupplierFragment target, Object source) {
        target.mOrderNumTv = (TextView) finder.findRequiredView(source, R.id.mOrderNumTv, "field 'mOrderNumTv'");
        target.mTurnoverTv = (TextView) finder.findRequiredView(source, R.id.mTurnoverTv, "field 'mTurnoverTv'");
        target.mShopLogoCiv = (CircleImageView) finder.findRequiredView(source, R.id.mShopLogoCiv, "field 'mShopLogoCiv'");
        target.mShopOperateStatusTv = (TextView) finder.findRequiredView(source, R.id.mShopOperateStatusTv, "field 'mShopOperateStatusTv'");

        // The bell is fetched once and used twice: it is stored in a field and also gets a
        // listener. Its description names both the field and the method, so a missing id reports
        // both.
        View view = finder.findRequiredView(source, R.id.mBellIv, "field 'mBellIv' and method 'onClickBell'");
        target.mBellIv = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClickBell();
            }
        });

        target.mBannerVp = (ViewPager) finder.findRequiredView(source, R.id.mBannerVp, "field 'mBannerVp'");
        target.mDotGroupLl = (LinearLayout) finder.findRequiredView(source, R.id.mDotGroupLl, "field 'mDotGroupLl'");
        target.mBannerContainerRl = (RelativeLayout) finder.findRequiredView(source, R.id.mBannerContainerRl, "field 'mBannerContainerRl'");
        target.mTextBannerTv = (TextView) finder.findRequiredView(source, R.id.mTextBannerTv, "field 'mTextBannerTv'");
        // The remaining seven views are only click targets. No field keeps them, so reset has
        // nothing to clear for them.
        finder.findRequiredView(source, R.id.mModifyStatusLl, "method 'modifyShopOpetateStatus'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.modifyShopOpetateStatus();
            }
        });
        // The header area and the today-order row both lead to the same list screen, through
        // separate fragment methods.
        finder.findRequiredView(source, R.id.mTopTodayOrderLl, "method 'clickHeaderTodayOrder'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickHeaderTodayOrder();
            }
        });
        finder.findRequiredView(source, R.id.mTodayOrderLl, "method 'clickTodayOrder'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickTodayOrder();
            }
        });
        finder.findRequiredView(source, R.id.mManageProductLl, "method 'clickProductManage'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickProductManage();
            }
        });
        finder.findRequiredView(source, R.id.mShopWalletLl, "method 'clickWallet'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickWallet();
            }
        });
        finder.findRequiredView(source, R.id.mShopSettingLl, "method 'clickShopSetting'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickShopSetting();
            }
        });
        finder.findRequiredView(source, R.id.mStatisticLl, "method 'clickStatistic'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickStatistic();
            }
        });
    }

    /**
     * Nulls each of the nine injected fields so the fragment keeps no view references after its
     * view is gone. Listeners attached in inject stay on the views, and the click-only views were
     * never stored.
     */
    public static void reset(SupplierFragment target) {
        target.mOrderNumTv = null;
        target.mTurnoverTv = null;
        target.mShopLogoCiv = null;
        target.mShopOperateStatusTv = null;
        target.mBellIv = null;
        target.mBannerVp = null;
        target.mDotGroupLl = null;
        target.mBannerContainerRl = null;
        target.mTextBannerTv = null;
    }
}
