package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

/**
 * Written by hand in the form of ButterKnife's generated injectors (the processor does not run):
 * binds the reason list with its row taps, and the commit button.
 */
public class GoodsComplaintCommentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GoodsComplaintCommentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reason_lv, "field 'mReasonLv' and method 'onReasonSelected'");
        target.mReasonLv = (ListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onReasonSelected(parent, itemView, position, id);
            }
        });
        view = finder.findRequiredView(source, R.id.commit_complaint_reason_btn, "method 'onClickCommitReason'");
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                target.onClickCommitReason();
            }
        });
    }

    public static void reset(GoodsComplaintCommentActivity target) {
        target.mReasonLv = null;
    }
}
