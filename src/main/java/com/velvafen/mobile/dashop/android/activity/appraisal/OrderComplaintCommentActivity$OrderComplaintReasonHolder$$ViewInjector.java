/*
 * Binds a reason row's view for OrderComplaintReasonHolder through ButterKnife's Finder. inject
 * stores the required CheckedTextView in mComplaintReasonCtv, which bindReason later fills, and
 * reset clears that reference again.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife.Finder;

public class OrderComplaintCommentActivity$OrderComplaintReasonHolder$$ViewInjector {
  public static void inject(Finder finder, final OrderComplaintCommentActivity$OrderComplaintReasonHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493426, "field 'mComplaintReasonCtv'");
    target.mComplaintReasonCtv = (CheckedTextView) view;
  }

  public static void reset(OrderComplaintCommentActivity$OrderComplaintReasonHolder target) {
    target.mComplaintReasonCtv = null;
  }
}
