/*
 * Row holder for the station-time list, using the layout named in ItemViewId. update casts its
 * item to StationTime and passes it to bind, which shows the booking label; an item of another
 * type throws ClassCastException at that cast.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.StationTime;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.lv_item_select_station_time)
public class SelectStationTimeActivity$StationTimeHolder extends ModelAdapter.ViewHolder {
    @InjectView(R.id.tv_station_time)
    TextView mStationTimeTv;

    @Override
    public void update(java.lang.Object item, ModelAdapter adapter) {
        bind((StationTime) item, adapter);
    }

    public void bind(StationTime stationTime, ModelAdapter<StationTime> adapter) {
        mStationTimeTv.setText(stationTime.getBookingLabel());
    }
}
