/*
 * Shows the station times handed in by the caller over a dimmed backdrop and returns the one
 * tapped. buildIntent puts the list under "extra_station_time_list"; onCreate reads it back and
 * feeds it to a ModelAdapter that renders each entry with StationTimeHolder. Tapping a row sends
 * that StationTime back under "extra_station_time" with RESULT_OK and finishes, while the back
 * image leaves through onBackPressed without setting a result here.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.base.DashopBaseFragmentActivity;
import com.velvafen.mobile.dashop.android.pojo.StationTime;
import com.pelbeza.commons.adapter.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectStationTimeActivity extends DashopBaseFragmentActivity {

    @InjectView(R.id.lv_station_time)
    ListView mStationTimeLv;

    private List<StationTime> stationTimes;
    private ModelAdapter<StationTime> stationTimeAdapter;

    public static Intent buildIntent(Activity activity, ArrayList<StationTime> stationTimes) {
        return new Intent(activity, SelectStationTimeActivity.class)
                .putParcelableArrayListExtra("extra_station_time_list", stationTimes);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_station_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, as setupAdapter dereferences mStationTimeLv.
        setupAdapter();

        // Dims what lies behind this window: dimAmount is 0.7 on the 0 to 1 scale, where 1 is
        // fully dark, it is written back with setAttributes, and FLAG_DIM_BEHIND turns the dimming
        // on.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void setupAdapter() {
        stationTimes = getIntentExtras().getParcelableArrayList("extra_station_time_list");
        stationTimeAdapter = new ModelAdapter<>(this, SelectStationTimeActivity$StationTimeHolder.class);
        mStationTimeLv.setAdapter(stationTimeAdapter);
        stationTimeAdapter.setItems(stationTimes);
    }

    @OnClick(R.id.iv_select_call_time_goBack)
    void goBack() {
        onBackPressed();
    }

    @OnItemClick(R.id.lv_station_time)
    void onStationTimeSelected(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the list's adapter at the clicked position rather than indexing
        // stationTimes directly.
        StationTime stationTime = (StationTime) parent.getAdapter().getItem(position);
        setResult(RESULT_OK, new Intent()
                .putExtra("extra_station_time", stationTime));
        finish();
    }
}
