/*
 * Row holder for the complaint-reason list, tied to the item_complain_reason layout. ModelAdapter
 * calls update for each row, which casts the item to ComplainReason and copies its text and
 * checked flag into the injected CheckedTextView.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.widget.CheckedTextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.ComplainReason;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(com.velvafen.mobile.dashop.android.R.layout.item_complain_reason)
public class OrderComplaintCommentActivity$OrderComplaintReasonHolder extends ModelAdapter.ViewHolder {

        @InjectView(R.id.ctv_reason) CheckedTextView mComplaintReasonCtv;

        @Override
        public void update(Object item, ModelAdapter adapter) {
            bindReason((ComplainReason) item, adapter);
        }

        public void bindReason(ComplainReason reason, ModelAdapter<ComplainReason> adapter) {
            mComplaintReasonCtv.setText(reason.getReason());
            // Both branches are needed: the check state is set on every bind, so a view that shows
            // a different reason than before never keeps its old mark.
            if(reason.isChecked()) {
                mComplaintReasonCtv.setChecked(true);
            } else {
                mComplaintReasonCtv.setChecked(false);
            }
        }
}
