/*
 * Binds MainActivity's views and click handlers: inject resolves each layout id through the
 * ButterKnife Finder against source, stores ten views in the activity's package-visible fields,
 * and attaches ten click listeners that forward to the activity's handler methods. reset later
 * drops the ten field references. Every lookup is a required one, so inject must run only after
 * the layout holding all these ids is in place.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.view.CircleImageView;

public class MainActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it, and Finder searches source
   * for the views. The string passed with each id only names the field or method in the error
   * raised when that id is missing, so a renamed or removed layout id fails here instead of
   * leaving a null field.
   */
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.MainActivity target, Object source) {
    // Reused for each lookup whose view needs a listener, whether or not a field also keeps it.
    View view;
    target.orderNumTV = (TextView) finder.findRequiredView(source, R.id.tv_order_num, "field 'orderNumTV'");
    target.turnoverTV = (TextView) finder.findRequiredView(source, R.id.tv_turnover, "field 'turnoverTV'");
    target.shopLogoCIV = (CircleImageView) finder.findRequiredView(source, R.id.civ_shop_logo, "field 'shopLogoCIV'");
    target.shopNameTV = (TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopNameTV'");
    target.shopAddrTV = (TextView) finder.findRequiredView(source, R.id.tv_shop_addr, "field 'shopAddrTV'");
    // This view is both stored and clickable, so it is held in view first and cast only for the
    // field assignment.
    view = finder.findRequiredView(source, R.id.tv_operate_status, "field 'shopOperateStatus' and method 'modifyShopOpetateStatus'");
    target.shopOperateStatus = (TextView) view;
    // The listener ignores the tapped view p0 and calls the activity method. The same pattern
    // repeats for the nine listener-only views below.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.modifyShopOpetateStatus();
        }
      });
    target.bannerVp = (ViewPager) finder.findRequiredView(source, R.id.vp_banner, "field 'bannerVp'");
    target.dotGroupLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_banner_dot_group, "field 'dotGroupLl'");
    target.bannerContainerRl = (RelativeLayout) finder.findRequiredView(source, R.id.rl_banner_container, "field 'bannerContainerRl'");
    target.textBannerTv = (TextView) finder.findRequiredView(source, R.id.tv_text_banner, "field 'textBannerTv'");
    // From here on the views are looked up only to attach listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.ll_today_order_header, "method 'clickHeaderTodayOrder'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickHeaderTodayOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_today_order, "method 'clickTodayOrder'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickTodayOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_product_manage, "method 'clickProductManage'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickProductManage();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'clickWallet'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickWallet();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shop_setting, "method 'clickShopSetting'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickShopSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_statistics, "method 'clickStatistic'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickStatistic();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'clickSetting'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_promotion, "method 'clickPromotion'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickPromotion();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_main_tab_acivity, "method 'onClickMainTabAcivity'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClickMainTabAcivity();
        }
      });
  }

  /**
   * Clears only the ten view fields; the click listeners set in inject are left on their views.
   */
  public static void reset(com.velvafen.mobile.dashop.android.activity.MainActivity target) {
    target.orderNumTV = null;
    target.turnoverTV = null;
    target.shopLogoCIV = null;
    target.shopNameTV = null;
    target.shopAddrTV = null;
    target.shopOperateStatus = null;
    target.bannerVp = null;
    target.dotGroupLl = null;
    target.bannerContainerRl = null;
    target.textBannerTv = null;
  }
}
