/*
 * Binds one bill-order row's text views and its commission and delivery-fee containers into a
 * BillOrderViewHolder. reset clears the same eight fields.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BillDetailActivity$BillOrderViewHolder$$ViewInjector {
  /**
   * Several of these ids are the same numbers the activity binds for its summary amounts. The
   * lookups are scoped to source, the row's view, so each holder gets its own row's views and not
   * the screen's.
   */
  public static void inject(ButterKnife.Finder finder, BillDetailActivity.BillOrderViewHolder target, Object source) {
    target.mBillorderNumTv = (TextView) finder.findRequiredView(source, 2131493411, "field 'mBillorderNumTv'");
    target.mOnlinePayTv = (TextView) finder.findRequiredView(source, 2131493072, "field 'mOnlinePayTv'");
    target.mPlatformAllowanceTv = (TextView) finder.findRequiredView(source, 2131493073, "field 'mPlatformAllowanceTv'");
    target.mCommissionTv = (TextView) finder.findRequiredView(source, 2131493075, "field 'mCommissionTv'");
    // mTotalTv and mBillorderNumTv exist only in the row; they have no counterpart in the
    // activity's summary.
    target.mTotalTv = (TextView) finder.findRequiredView(source, 2131493424, "field 'mTotalTv'");
    target.mCommissionRl = (RelativeLayout) finder.findRequiredView(source, 2131493422, "field 'mCommissionRl'");
    target.mDeliveryFeeRl = (RelativeLayout) finder.findRequiredView(source, 2131493423, "field 'mDeliveryFeeRl'");
    target.mDeliveryFeeTv = (TextView) finder.findRequiredView(source, 2131493077, "field 'mDeliveryFeeTv'");
  }

  /**
   * Nulling the fields drops the holder's references to its row views.
   */
  public static void reset(BillDetailActivity.BillOrderViewHolder target) {
    target.mBillorderNumTv = null;
    target.mOnlinePayTv = null;
    target.mPlatformAllowanceTv = null;
    target.mCommissionTv = null;
    target.mTotalTv = null;
    target.mCommissionRl = null;
    target.mDeliveryFeeRl = null;
    target.mDeliveryFeeTv = null;
  }
}
