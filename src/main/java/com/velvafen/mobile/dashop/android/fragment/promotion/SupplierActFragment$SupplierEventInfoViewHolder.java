/*
 * Row holder for supplier events, inflated from list_item_supplier_event, whose views are filled
 * by its view injector. update casts the model to SupplierEventInfo and passes it to bind. bind
 * sets no view.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.SupplierEventInfo;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.list_item_supplier_event)
public class SupplierActFragment$SupplierEventInfoViewHolder extends ModelAdapter.ViewHolder {
        @InjectView(R.id.jg_tv_expire_time) TextView mExpireTimeTv;
        @InjectView(R.id.tvDetail1) TextView mDetail1Tv;
        @InjectView(R.id.tvStatus) TextView mStatusTv;
        @InjectView(R.id.llDetail1) LinearLayout mDetail1Ll;
        @InjectView(R.id.tvDetail2) TextView mDetail2Tv;
        @InjectView(R.id.tvDetail3) TextView mDetail3Tv;
        @InjectView(R.id.tvDetail4) TextView mDetail4Tv;
        @InjectView(R.id.tvDetail5) TextView mDetail5Tv;
        @InjectView(R.id.tvLeftButton) TextView mLeftButtonTv;
        @InjectView(R.id.tvRightButton) TextView mRightButtonTv;

        @Override
        public void update(Object model, ModelAdapter adapter)
        {
            // A model of any other type throws ClassCastException here.
            bind((SupplierEventInfo) model, adapter);
        }

        /**
         * With an empty body, the injected views keep the layout's default text or whatever a
         * previous row left in them.
         */
        public void bind(SupplierEventInfo info, ModelAdapter<SupplierEventInfo> adapter)
        {

        }

    }
