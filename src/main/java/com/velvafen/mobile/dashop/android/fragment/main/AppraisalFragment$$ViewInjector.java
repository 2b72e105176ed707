/*
 * Attaches the appraisal screen's widgets to an AppraisalFragment and detaches them again. inject
 * looks up five required views in source through the Finder and casts each one onto its field.
 * reset nulls the same five fields, so code that runs after it must not touch those views.
 */
package com.velvafen.mobile.dashop.android.fragment.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class AppraisalFragment$$ViewInjector {
  public static void inject(Finder finder, final AppraisalFragment target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with this field description, and a view of
    // another type fails at the cast.
    view = finder.findRequiredView(source, 2131493369, "field 'mEvaluationFilterRg'");
    target.mEvaluationFilterRg = (RadioGroup) view;
    view = finder.findRequiredView(source, 2131493370, "field 'mAllRb'");
    target.mAllRb = (RadioButton) view;
    view = finder.findRequiredView(source, 2131493368, "field 'mTotalScoreTv'");
    target.mTotalScoreTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493373, "field 'mAppraisalLv'");
    target.mAppraisalLv = (OverScrollListView) view;
    view = finder.findRequiredView(source, 2131493208, "field 'mEmptyTv'");
    target.mEmptyTv = (TextView) view;
  }

  public static void reset(AppraisalFragment target) {
    target.mEvaluationFilterRg = null;
    target.mAllRb = null;
    target.mTotalScoreTv = null;
    target.mAppraisalLv = null;
    target.mEmptyTv = null;
  }
}
