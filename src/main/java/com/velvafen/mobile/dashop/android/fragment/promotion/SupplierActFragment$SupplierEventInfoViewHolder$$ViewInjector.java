/*
 * Binds the ten views of a supplier event row to a SupplierEventInfoViewHolder by resource id. No
 * click listeners are attached, so the left and right button views are only stored. reset nulls
 * the same ten fields.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class SupplierActFragment$SupplierEventInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final SupplierActFragment$SupplierEventInfoViewHolder target, Object source) {
    // Each findRequiredView fails when its id is absent from source, so the row view must contain
    // every one of these ids.
    target.mExpireTimeTv = (TextView) finder.findRequiredView(source, R.id.jg_tv_expire_time, "field 'mExpireTimeTv'");
    target.mDetail1Tv = (TextView) finder.findRequiredView(source, R.id.tvDetail1, "field 'mDetail1Tv'");
    target.mStatusTv = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'mStatusTv'");
    target.mDetail1Ll = (LinearLayout) finder.findRequiredView(source, R.id.llDetail1, "field 'mDetail1Ll'");
    target.mDetail2Tv = (TextView) finder.findRequiredView(source, R.id.tvDetail2, "field 'mDetail2Tv'");
    target.mDetail3Tv = (TextView) finder.findRequiredView(source, R.id.tvDetail3, "field 'mDetail3Tv'");
    target.mDetail4Tv = (TextView) finder.findRequiredView(source, R.id.tvDetail4, "field 'mDetail4Tv'");
    target.mDetail5Tv = (TextView) finder.findRequiredView(source, R.id.tvDetail5, "field 'mDetail5Tv'");
    target.mLeftButtonTv = (TextView) finder.findRequiredView(source, R.id.tvLeftButton, "field 'mLeftButtonTv'");
    target.mRightButtonTv = (TextView) finder.findRequiredView(source, R.id.tvRightButton, "field 'mRightButtonTv'");
  }

  public static void reset(SupplierActFragment$SupplierEventInfoViewHolder target) {
    target.mExpireTimeTv = null;
    target.mDetail1Tv = null;
    target.mStatusTv = null;
    target.mDetail1Ll = null;
    target.mDetail2Tv = null;
    target.mDetail3Tv = null;
    target.mDetail4Tv = null;
    target.mDetail5Tv = null;
    target.mLeftButtonTv = null;
    target.mRightButtonTv = null;
  }
}
