/*
 * Binds the CheckedTextView of one complaint-reason row into its holder, and reset clears it
 * again.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

/**
 * Written by hand in the form of ButterKnife's generated injectors: binds the reason row's
 * CheckedTextView.
 */
public class GoodsComplaintCommentActivity$GoodsComplaintReasonHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, GoodsComplaintCommentActivity.GoodsComplaintReasonHolder target, Object source) {
        // Throws if complaint_reason_ctv is missing from the row, or if the view there is not a
        // CheckedTextView.
        View view = finder.findRequiredView(source, R.id.complaint_reason_ctv, "field 'mComplaintReasonCtv'");
        target.mComplaintReasonCtv = (CheckedTextView) view;
    }

    /**
     * Only the field is cleared.
     */
    public static void reset(GoodsComplaintCommentActivity.GoodsComplaintReasonHolder target) {
        target.mComplaintReasonCtv = null;
    }
}
