/*
 * Looks up the date text view and the two allowance text views of one monthly bill row by id and
 * stores them on the holder. Each lookup fails if its id is missing from the row.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class MonthAllowanceStatisticsActivity$TurnoverViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MonthAllowanceStatisticsActivity$TurnoverViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_platform_allowance, "field 'mPlatformAllowanceTv'");
    target.mPlatformAllowanceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_supplier_allowance, "field 'mSupplierAllowanceTv'");
    target.mSupplierAllowanceTv = (TextView) view;
  }

  /**
   * Nulls the same three fields that inject set and leaves the row views themselves untouched.
   */
  public static void reset(MonthAllowanceStatisticsActivity$TurnoverViewHolder target) {
    target.mDateTv = null;
    target.mPlatformAllowanceTv = null;
    target.mSupplierAllowanceTv = null;
  }
}
