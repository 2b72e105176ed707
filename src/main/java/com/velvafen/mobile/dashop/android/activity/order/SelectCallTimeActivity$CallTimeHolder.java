/*
 * Row holder for the call-time list, using the layout named in ItemViewId. update casts its item
 * to CallTime and passes it to bind, which shows the booking label; an item of another type throws
 * ClassCastException at that cast.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.CallTime;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.lv_item_select_call_time)
public class SelectCallTimeActivity$CallTimeHolder extends ModelAdapter.ViewHolder{
    @InjectView(R.id.tv_call_time)
    TextView mCallTimeTv;

    @Override
    public void update(java.lang.Object item, ModelAdapter adapter) {
        bind((CallTime) item, adapter);
    }

    public void bind(CallTime callTime, ModelAdapter<CallTime> adapter) {
        mCallTimeTv.setText( callTime.getBookingLabel());
    }
}
