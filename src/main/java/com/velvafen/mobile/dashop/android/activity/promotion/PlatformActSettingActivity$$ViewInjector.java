/*
 * Binds the activity setting screen. inject finds seven text views for status, start time, amounts
 * and prompt, then the plus, minus and save views, and stores each on the target. The plus, minus
 * and save views also get listeners that call onClickAdd, onClickMinus and onClickSave. reset
 * nulls all ten fields.
 */
package com.velvafen.mobile.dashop.android.activity.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PlatformActSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlatformActSettingActivity target, Object source) {
    View view;
    // Each lookup throws if its view is missing, so the layout must contain every view listed
    // here.
    view = finder.findRequiredView(source, 2131493193, "field 'mDiscountStatusTv'");
    target.mDiscountStatusTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493194, "field 'mStartTimeTv'");
    target.mStartTimeTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493195, "field 'mContentValueTv'");
    target.mContentValueTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493196, "field 'mDiscountValueTv'");
    target.mDiscountValueTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493199, "field 'mSupplierPartTv'");
    target.mSupplierPartTv = (TextView) view;
    // Lookups run in a different order from the activity's fields, but each view is found by its
    // own id, so the order has no effect.
    view = finder.findRequiredView(source, 2131493197, "field 'mPlatformPartTv'");
    target.mPlatformPartTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493202, "field 'mPromptTv'");
    target.mPromptTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493201, "field 'mAddIv' and method 'onClickAdd'");
    target.mAddIv = (ImageView) view;
    view.setOnClickListener(
      new PlatformActSettingActivity$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, 2131493200, "field 'mMinusIv' and method 'onClickMinus'");
    target.mMinusIv = (ImageView) view;
    view.setOnClickListener(
      new PlatformActSettingActivity$$ViewInjector$2(target)
    );
    view = finder.findRequiredView(source, 2131493005, "field 'mSaveTv' and method 'onClickSave'");
    target.mSaveTv = (TextView) view;
    view.setOnClickListener(
      new PlatformActSettingActivity$$ViewInjector$3(target)
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(PlatformActSettingActivity target) {
    target.mDiscountStatusTv = null;
    target.mStartTimeTv = null;
    target.mContentValueTv = null;
    target.mDiscountValueTv = null;
    target.mSupplierPartTv = null;
    target.mPlatformPartTv = null;
    target.mPromptTv = null;
    target.mAddIv = null;
    target.mMinusIv = null;
    target.mSaveTv = null;
  }
}
