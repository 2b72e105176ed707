/*
 * Shows a single-choice list of complaint reasons for one appraisal and submits the chosen one.
 * The reasons are fetched from the server into a ModelAdapter; tapping a row clears every checked
 * flag, checks that row and stores its id. The commit button sends the appraisal id from the
 * intent together with the stored reason id, and the screen closes on success.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ComplainReason;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.Toasts;

import java.util.List;

public class GoodsComplaintCommentActivity extends DashopBaseActionBarActivity {

    @InjectView(R.id.reason_lv)
    ListView mReasonLv;

    ModelAdapter<ComplainReason> adapter;
    List<ComplainReason> reasons;
    /**
     * Keeps its int default of 0 until a row is tapped.
     */
    private int reasonId;
    /**
     * Read from the intent extra written by createIntent.
     */
    private int appraisalId;

    public static Intent createIntent(Activity activity, int appraisalId) {
        Intent intent = new Intent(activity, GoodsComplaintCommentActivity.class);
        intent.putExtra("extra_appraisal_id", appraisalId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_complaint_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投诉评论内容");
        appraisalId = getIntentExtras().getInt("extra_appraisal_id");
        initAdapter();
        loadReasons();
    }

    private void initAdapter() {
        // Builds each row from the holder class below, which takes its layout from the ItemViewId
        // annotation.
        adapter = new ModelAdapter<>(this, GoodsComplaintReasonHolder.class);
        mReasonLv.setAdapter(adapter);
    }

    @ItemViewId(R.layout.item_complaint_reason)
    public static class GoodsComplaintReasonHolder extends ModelAdapter.ViewHolder<ComplainReason> {
        @InjectView(R.id.complaint_reason_ctv)
        CheckedTextView mComplaintReasonCtv;

        @Override
        public void update(ComplainReason model, ModelAdapter holder) {
            bind(model, holder);
        }

        /**
         * Sets the check state in both branches so that a row view reused by the ListView does not
         * keep the previous reason's mark.
         */
        public void bind(ComplainReason reason, ModelAdapter<ComplainReason> adapter) {
            mComplaintReasonCtv.setText(reason.getReason());
            if (reason.isChecked()) {
                mComplaintReasonCtv.setChecked(true);
            } else {
                mComplaintReasonCtv.setChecked(false);
            }
        }

    }

    private void loadReasons() {
        DaShopApi.getClientV1_0().getGoodsAppraisalComplainReason(new DaShopCallback() {

            @Override
            public void onOk(ResponseBody resb) {
                // The list replaces the adapter's items, and onReasonSelected later reads from the
                // adapter, not from this field.
                reasons = resb.getContentChildsAs("complainReason", ComplainReason.class);
                adapter.setItems(reasons);
            }
        });
    }


    @OnClick(R.id.commit_complaint_reason_btn)
    void onClickCommitReason() {
        submitComplaint();
    }

    private void submitComplaint() {
        DevUtil.d("GoodsComplaintCommentActivity", "reasonId: " + reasonId);
        // Sends whatever reasonId holds at click time.
        DaShopApi.getClientV1_0().addGoodsAppraisalComplain(appraisalId, reasonId, new DaShopCallback() {
            @Override
            public void onOk(ResponseBody body) {
                Toasts.shortToast(GoodsComplaintCommentActivity.this, "投诉提交成功");
                finish();
            }
        });
    }

    @OnItemClick(R.id.reason_lv)
    void onReasonSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every flag first keeps at most one reason checked, e.g. tapping row 2 after row
        // 0 unchecks row 0, checks row 2 and stores row 2's id.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            adapter.getItem(i).setIsChecked(false);
        }

        reasonId = adapter.getItem(position).getId();
        adapter.getItem(position).setIsChecked(true);
        // Redraws the rows so each bind picks up the new checked flags.
        adapter.notifyDataSetChanged();
    }

}
