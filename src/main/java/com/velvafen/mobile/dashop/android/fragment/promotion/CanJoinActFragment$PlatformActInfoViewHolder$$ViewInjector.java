/*
 * Binds the seven view fields of a can-join list row through ButterKnife's Finder, and clears them
 * again in reset. Each view is looked up by id in the row and cast to its field type. Only the
 * join button also gets a click listener, which forwards to onClickJoinAct. The modify and exit
 * views are bound here but given no listener.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class CanJoinActFragment$PlatformActInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CanJoinActFragment$PlatformActInfoViewHolder target, Object source) {
    View view;
    target.mDescTv = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'");
    target.mExpireTimeTv = (TextView) finder.findRequiredView(source, R.id.tv_expire_time, "field 'mExpireTimeTv'");
    target.mPlatformMarkerTv = (TextView) finder.findRequiredView(source, R.id.tv_platform_marker, "field 'mPlatformMarkerTv'");
    // The found view is kept in a local so that the same instance receives both the field
    // assignment and the listener.
    view = finder.findRequiredView(source, R.id.tv_join_act, "field 'mJoinActTv' and method 'onClickJoinAct'");
    target.mJoinActTv = (TextView) view;
    view.setOnClickListener(new CanJoinActFragment$PlatformActInfoViewHolder$$ViewInjector$1(target));
    target.mModifyActTv = (TextView) finder.findRequiredView(source, R.id.tv_modify_act, "field 'mModifyActTv'");
    target.mExitActTv = (TextView) finder.findRequiredView(source, R.id.tv_exit_act, "field 'mExitActTv'");
    target.mActionLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_action, "field 'mActionLl'");
  }

  public static void reset(CanJoinActFragment$PlatformActInfoViewHolder target) {
    target.mDescTv = null;
    target.mExpireTimeTv = null;
    target.mPlatformMarkerTv = null;
    target.mJoinActTv = null;
    target.mModifyActTv = null;
    target.mExitActTv = null;
    target.mActionLl = null;
  }
}
