/*
 * Binds ManageRuleActivity's date, content, title, refuse and agree fields to views found by id in
 * the source. It also attaches click listeners, so tapping the refuse or agree view calls
 * onClickRefuse or onClickAgree on the activity. Every lookup is required, so a layout that lacks
 * any of the five ids fails during inject. reset nulls all five fields, but the click listeners
 * stay on the views and still refer to the target.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class ManageRuleActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.velvafen.mobile.dashop.android.activity.ManageRuleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mContentWv'");
    target.mContentWv = (WebView) view;
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mRefuseTv' and method 'onClickRefuse'");
    target.mRefuseTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickRefuse();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mAgreeTv' and method 'onClickAgree'");
    target.mAgreeTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickAgree();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.ManageRuleActivity target) {
    target.mDateTv = null;
    target.mContentWv = null;
    target.mRefuseTv = null;
    target.mAgreeTv = null;
    target.mTitleTv = null;
  }
}
