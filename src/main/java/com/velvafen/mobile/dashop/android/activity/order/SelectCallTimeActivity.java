/*
 * Lists the call times handed in by the caller and returns the one tapped. buildIntent puts the
 * list under "extra_call_time_list"; onCreate reads it back and feeds it to a ModelAdapter that
 * renders each entry with CallTimeHolder. Tapping a row sends that CallTime back under
 * "extra_call_time" with RESULT_OK and finishes, while the back image leaves through onBackPressed
 * without setting a result here.
 */
package com.velvafen.mobile.dashop.android.activity.order;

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
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseFragmentActivity;
import com.velvafen.mobile.dashop.android.pojo.CallTime;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCallTimeActivity extends DashopBaseFragmentActivity {

    @InjectView(R.id.lv_call_time)
    ListView mCallTimeLv;

    private List<CallTime> callTimes;
    private ModelAdapter<CallTime> callTimeAdapter;

    public static Intent buildIntent(Activity activity, ArrayList<CallTime> callTimes) {
        Intent intent = new Intent(activity, SelectCallTimeActivity.class);
        intent.putParcelableArrayListExtra("extra_call_time_list", callTimes);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_call_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, as setupAdapter dereferences mCallTimeLv.
        setupAdapter();
    }

    private void setupAdapter() {
        callTimes = getIntentExtras().getParcelableArrayList("extra_call_time_list");
        callTimeAdapter = new ModelAdapter<CallTime>(this, SelectCallTimeActivity$CallTimeHolder.class);
        mCallTimeLv.setAdapter(callTimeAdapter);
        callTimeAdapter.setItems(callTimes);
    }

    @OnClick(R.id.iv_select_call_time_goBack)
    void goBack() {
        onBackPressed();
    }

    @OnItemClick(R.id.lv_call_time)
    void onCallTimeSelected(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the list's adapter at the clicked position rather than indexing
        // callTimes directly.
        CallTime selectedCallTime = (CallTime) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("extra_call_time", selectedCallTime);
        setResult(RESULT_OK, data);
        finish();
    }
}
