/*
 * Looks up the five text views of one bill-order row by id in the row's view and stores them on
 * the holder. Each lookup fails if its id is absent, and each id-to-field pairing matches the
 * holder's annotations.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class AllowanceDetailActivity$BillOrderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllowanceDetailActivity$BillOrderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_billorder_num, "field 'mBillorderNumTv'");
    target.mBillorderNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mOriginPriceTv'");
    target.mOriginPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_platform_allowance, "field 'mPlatformAllowanceTv'");
    target.mPlatformAllowanceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_supplier_allowance, "field 'mSupplierAllowanceTv'");
    target.mSupplierAllowanceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_pay, "field 'mCustomerPayTv'");
    target.mCustomerPayTv = (TextView) view;
  }

  /**
   * Clears all five references so the holder no longer keeps the row's views.
   */
  public static void reset(AllowanceDetailActivity$BillOrderViewHolder target) {
    target.mBillorderNumTv = null;
    target.mOriginPriceTv = null;
    target.mPlatformAllowanceTv = null;
    target.mSupplierAllowanceTv = null;
    target.mCustomerPayTv = null;
  }
}
