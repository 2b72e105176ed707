/*
 * Holds one row of the monthly allowance list and fills in one bill's date and its platform and
 * supplier allowances on each update.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_month_statistic_datasource)
    public class MonthAllowanceStatisticsActivity$TurnoverViewHolder extends ModelAdapter.ViewHolder<Bill> {

        /**
         * Both formats take one %s, the amount already turned into text by Utils.floatToString,
         * and both end in the yuan character.
         */
        private String platformFormat = "平台: %s元";
        private String supplierFormat = "商家: %s元";

        @InjectView(R.id.tv_date) TextView mDateTv;
        @InjectView(R.id.tv_platform_allowance) TextView mPlatformAllowanceTv;
        @InjectView(R.id.tv_supplier_allowance) TextView mSupplierAllowanceTv;

        @Override
        public void init(View convertView) {
            super.init(convertView);
        }

        /**
         * Called with the bill for this row. All three fields are set on every call, so no text is
         * left over from an earlier bill.
         */
        @Override
        public void update(Bill bill, ModelAdapter<Bill> adapter) {
            mDateTv.setText(bill.getBillDate());
            mPlatformAllowanceTv.setText(String.format(platformFormat, Utils.floatToString(bill.getPlatformAllowance())));
            mSupplierAllowanceTv.setText(String.format(supplierFormat, Utils.floatToString(bill.getSupplierAllowance())));
        }
    }
