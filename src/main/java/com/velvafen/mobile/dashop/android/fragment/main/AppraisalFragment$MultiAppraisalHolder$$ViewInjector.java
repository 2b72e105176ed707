/*
 * Wires one appraisal row's views into an AppraisalFragment$MultiAppraisalHolder. inject finds
 * each required view in source and stores it in the holder's field. For the three order action
 * texts and the watch-order view it also installs a click listener that calls the holder's
 * matching handler. reset nulls the ten stored fields but leaves the listeners on the views.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class AppraisalFragment$MultiAppraisalHolder$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it.
   */
  public static void inject(Finder finder, final AppraisalFragment$MultiAppraisalHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493102, "field 'mPhoneTv'");
    target.mPhoneTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493103, "field 'mDateTv'");
    target.mDateTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493415, "field 'mAppraisalNumTv'");
    target.mAppraisalNumTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493417, "field 'mGoodsAppraisalLl'");
    target.mGoodsAppraisalLl = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493418, "field 'mHiddenLabelTv'");
    target.mHiddenLabelTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493155, "field 'mOrderRatingRb'");
    target.mOrderRatingRb = (RatingBar) view;
    view = finder.findRequiredView(source, 2131493156, "field 'mOrderAppraisalTv'");
    target.mOrderAppraisalTv = (TextView) view;
    // The listener holds target itself, so a click still reaches this holder after reset has
    // cleared its fields. The handlers read the holder's bound data and activity, not these view
    // fields.
    view = finder.findRequiredView(source, 2131493419, "field 'mOrderThxTv' and method 'onClickOrderThx'");
    target.mOrderThxTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClickOrderThx();
      }
    });
    view = finder.findRequiredView(source, 2131493420, "field 'mOrderCommentTv' and method 'onClickOrderComment'");
    target.mOrderCommentTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClickOrderComment();
      }
    });
    view = finder.findRequiredView(source, 2131493421, "field 'mOrderComplaintTv' and method 'onClickOrderComplaint'");
    target.mOrderComplaintTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClickOrderComplaint();
      }
    });
    // This view only gets a listener and no field, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, 2131493416, "method 'onClickWatchOrder'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onClickWatchOrder();
      }
    });
  }

  public static void reset(AppraisalFragment$MultiAppraisalHolder target) {
    target.mPhoneTv = null;
    target.mDateTv = null;
    target.mAppraisalNumTv = null;
    target.mGoodsAppraisalLl = null;
    target.mHiddenLabelTv = null;
    target.mOrderRatingRb = null;
    target.mOrderAppraisalTv = null;
    target.mOrderThxTv = null;
    target.mOrderCommentTv = null;
    target.mOrderComplaintTv = null;
  }
}
