/*
 * Binds ShopSettingActivity's view fields and row click handlers from its layout through
 * ButterKnife's Finder, and clears them again. inject looks up each id with findRequiredView,
 * casts the view to the field's declared type and stores it on the target. It then gives each of
 * the eight clickable rows one of the numbered listener classes, so a tap calls the matching
 * activity method. reset nulls the same eleven view fields but leaves the listeners attached to
 * their views. inject must run once the layout is in place and before the activity reads any of
 * these fields.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.view.CircleImageView;

public class ShopSettingActivity$$ViewInjector {
  /**
   * source is whatever holds the inflated views, and the quoted string in each lookup names the
   * field or method in the error ButterKnife raises when that id is absent.
   */
  public static void inject(Finder finder, final ShopSettingActivity target, Object source) {
    target.shopOperateStatusTV = (TextView) finder.findRequiredView(source, R.id.txv_shop_operate_status, "field 'shopOperateStatusTV'");
    target.shopBusinessTimeTV = (TextView) finder.findRequiredView(source, R.id.txv_shop_busine_time, "field 'shopBusinessTimeTV'");
    target.shopPhoneTV = (TextView) finder.findRequiredView(source, R.id.txv_shop_phone, "field 'shopPhoneTV'");
    target.shopLogoCIV = (CircleImageView) finder.findRequiredView(source, R.id.civ_shop_logo, "field 'shopLogoCIV'");
    target.shopNameTV = (TextView) finder.findRequiredView(source, R.id.txv_shop_name, "field 'shopNameTV'");
    target.shopAddrTV = (TextView) finder.findRequiredView(source, R.id.txv_shop_addr, "field 'shopAddrTV'");
    target.containerLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'containerLL'");
    target.mUnblockDateTv = (TextView) finder.findRequiredView(source, R.id.txv_unblock_date, "field 'mUnblockDateTv'");
    target.mBlockLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_block, "field 'mBlockLl'");
    // No cast here, because the divider field is declared as a plain View.
    target.m100DadaLine = finder.findRequiredView(source, R.id.v_100_dada_line, "field 'm100DadaLine'");
    target.m100DadaRl = (RelativeLayout) finder.findRequiredView(source, R.id.rl_100_dada, "field 'm100DadaRl'");
    // A single local is reused for each clickable row, since only the listener needs to stay
    // attached to the view.
    View view;
    view = finder.findRequiredView(source, R.id.rl_shop_operate_status, "method 'clickShopOperateStatus'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_busine_time, "method 'clickShopBusinessTime'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$2(target)
    );
    view = finder.findRequiredView(source, R.id.ll_delivery_price, "method 'onClickDeliveryPrice'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$3(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_phone, "method 'clickShopPhone'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$4(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_preview, "method 'clickShopPreview'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$5(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_qrcode, "method 'clickShopQrcode'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$6(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_share, "method 'clickShopShare'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$7(target)
    );
    view = finder.findRequiredView(source, R.id.rl_shop_broadcast, "method 'clickShopBroadcast'");
    view.setOnClickListener(
      new ShopSettingActivity$$ViewInjector$8(target)
    );
  }

  /**
   * Clears only the injected view fields, and nothing clears the row listeners.
   */
  public static void reset(ShopSettingActivity target) {
    target.shopOperateStatusTV = null;
    target.shopBusinessTimeTV = null;
    target.shopPhoneTV = null;
    target.shopLogoCIV = null;
    target.shopNameTV = null;
    target.shopAddrTV = null;
    target.containerLL = null;
    target.mUnblockDateTv = null;
    target.mBlockLl = null;
    target.m100DadaLine = null;
    target.m100DadaRl = null;
  }
}
