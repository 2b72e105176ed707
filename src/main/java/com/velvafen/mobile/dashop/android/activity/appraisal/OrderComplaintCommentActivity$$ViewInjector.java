/*
 * Binds OrderComplaintCommentActivity's views through ButterKnife's Finder. inject looks up the
 * reason list, stores it in mReasonLv and attaches the item-click listener, then attaches the
 * commit listener to a second view. reset drops only the list reference.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class OrderComplaintCommentActivity$$ViewInjector {
  public static void inject(Finder finder, final OrderComplaintCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493091, "field 'mReasonLv' and method 'onItemClick'");
    target.mReasonLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new OrderComplaintCommentActivity$$ViewInjector$1(target)
    );
    // No field keeps this view; it is looked up only to attach its listener, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, 2131493092, "method 'onClickCommitReason'");
    view.setOnClickListener(
      new OrderComplaintCommentActivity$$ViewInjector$2(target)
    );
  }

  public static void reset(OrderComplaintCommentActivity target) {
    target.mReasonLv = null;
  }
}
