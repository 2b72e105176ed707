/*
 * Binds the views of one ongoing-activity row to a PlatformActInfoViewHolder. inject looks up each
 * view by id in source through the Finder and stores it in the matching holder field. It also
 * attaches the two click listeners, on the modify and exit views. reset nulls every one of those
 * fields again. inject has to run before the holder's bind, which reads these fields.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final OngoingActFragment$PlatformActInfoViewHolder target, Object source) {
    target.mDescTv = (TextView) finder.findRequiredView(source, R.id.jg_tv_description, "field 'mDescTv'");
    target.mExpireTimeTv = (TextView) finder.findRequiredView(source, R.id.jg_tv_expire_time, "field 'mExpireTimeTv'");
    target.mPlatformMarkerTv = (TextView) finder.findRequiredView(source, R.id.jg_tv_promote_type, "field 'mPlatformMarkerTv'");
    target.mJoinActTv = (TextView) finder.findRequiredView(source, R.id.jg_tv_join_act, "field 'mJoinActTv'");
    View view;
    // One lookup serves both the field and the click listener. The description string names the
    // field and the method, and it appears in the Finder's error when the id is missing.
    view = finder.findRequiredView(source, R.id.jg_tv_modify_act, "field 'mModifyActTv' and method 'onClickModifyAct'");
    target.mModifyActTv = (TextView) view;
    view.setOnClickListener(new OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.jg_tv_exit_act, "field 'mExitActTv' and method 'onClickCancelAct'");
    target.mExitActTv = (TextView) view;
    view.setOnClickListener(new OngoingActFragment$PlatformActInfoViewHolder$$ViewInjector$2(target));
    target.mActionLl = (LinearLayout) finder.findRequiredView(source, R.id.jg_ll_actions, "field 'mActionLl'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views. The listeners stay
   * attached to the views themselves.
   */
  public static void reset(OngoingActFragment$PlatformActInfoViewHolder target) {
    target.mDescTv = null;
    target.mExpireTimeTv = null;
    target.mPlatformMarkerTv = null;
    target.mJoinActTv = null;
    target.mModifyActTv = null;
    target.mExitActTv = null;
    target.mActionLl = null;
  }
}
