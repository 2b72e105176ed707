/*
 * Screen for complaining about an order appraisal. onCreate reads the appraisal id, builds the
 * list adapter and requests the complaint reasons, and the request's callback fills reasons and
 * the adapter. Tapping a row makes it the only checked reason and records its id. The commit
 * button sends the appraisal id and that reason id, and the success callback closes the screen.
 */
package com.velvafen.mobile.dashop.android.activity.appraisal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ComplainReason;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.List;

public class OrderComplaintCommentActivity extends DashopBaseActionBarActivity {

    public static Intent createIntent(Activity activity, int appraisalId) {
        Intent intent = new Intent(activity, OrderComplaintCommentActivity.class);
        intent.putExtra("extra_appraisal_id", appraisalId);
        return intent;
    }

    @InjectView(R.id.lv_reason)   ListView mReasonLv;

    /**
     * These two fields are package-visible so the $1 callback can store the loaded list and pass
     * it to the adapter.
     */
    List<ComplainReason> reasons;
    ModelAdapter<ComplainReason> adapter;
    private int appraisalId;

    /**
     * Stays 0 until a row is tapped, so a commit before any tap sends 0 as the reason id.
     */
    private int selectedReasonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_complaint_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("投诉评论内容");

        appraisalId = getIntentExtras().getInt("extra_appraisal_id");

        // initAdapter must run before loadReasons, because the reason callback writes into
        // adapter.
        initAdapter();

        loadReasons();
    }

    private void initAdapter() {
        adapter = new ModelAdapter<>(
                this,OrderComplaintCommentActivity$OrderComplaintReasonHolder.class);
        mReasonLv.setAdapter(adapter);
    }

    private void loadReasons() {
        DaShopApi.getClientV1_0().getOrderAppraisalComplainReason(new OrderComplaintCommentActivity$1(this));
    }


    @OnClick(R.id.btn_commit)
    void onCommitClick() {
        submitComplaint();
    }

    private void submitComplaint() {
        DaShopApi.getClientV1_0().addOrderAppraisalComplain(
                appraisalId, selectedReasonId, new OrderComplaintCommentActivity$2(this));
    }

    @OnItemClick(R.id.lv_reason)
    void onReasonClick(AdapterView<?> parent, View view, int pos, long id) {
        // Clears every flag first so only one reason stays checked. For example, tapping row 2
        // after row 0 unchecks row 0, checks row 2 and stores row 2's id.
        for(int i=0; i<adapter.getItems().size(); i++) {
            adapter.getItem(i).setIsChecked(false);
        }
        selectedReasonId = adapter.getItem(pos).getId();
        adapter.getItem(pos).setIsChecked(true);

        // Rebinds the rows so each holder redraws its check mark from the updated flags.
        adapter.notifyDataSetChanged();
    }


}
