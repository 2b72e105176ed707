/*
 * Binds the seven view fields of a not-started list row through ButterKnife's Finder, and clears
 * them in reset. Each view is found by id and cast to its field type. The modify view gets a
 * listener that calls onClickModifyAct, and the exit view gets one that calls onClickCancelAct.
 * The join view is bound with no listener.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class NotstartedActFragment$PlatformActInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final NotstartedActFragment$PlatformActInfoViewHolder target, Object source) {
    View view;
    target.mDescTv = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'");
    target.mExpireTimeTv = (TextView) finder.findRequiredView(source, R.id.tv_expire_time, "field 'mExpireTimeTv'");
    target.mPlatformMarkerTv = (TextView) finder.findRequiredView(source, R.id.tv_platform_marker, "field 'mPlatformMarkerTv'");
    target.mJoinActTv = (TextView) finder.findRequiredView(source, R.id.tv_join_act, "field 'mJoinActTv'");
    view = finder.findRequiredView(source, R.id.tv_modify_act, "field 'mModifyActTv' and method 'onClickModifyAct'");
    target.mModifyActTv = (TextView) view;
    view.setOnClickListener(new NotstartedActFragment$PlatformActInfoViewHolder$$ViewInjector$1(target));
    // The local view is reassigned here, so each listener is attached right after its own lookup,
    // before the local is replaced.
    view = finder.findRequiredView(source, R.id.tv_exit_act, "field 'mExitActTv' and method 'onClickCancelAct'");
    target.mExitActTv = (TextView) view;
    view.setOnClickListener(new NotstartedActFragment$PlatformActInfoViewHolder$$ViewInjector$2(target));
    target.mActionLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_action, "field 'mActionLl'");
  }

  public static void reset(NotstartedActFragment$PlatformActInfoViewHolder target) {
    target.mDescTv = null;
    target.mExpireTimeTv = null;
    target.mPlatformMarkerTv = null;
    target.mJoinActTv = null;
    target.mModifyActTv = null;
    target.mExitActTv = null;
    target.mActionLl = null;
  }
}
