/*
 * Holds one row of the allowance detail list. Each update writes one bill order's number and
 * amounts into the five injected text views, and every amount ends in the yuan character.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.BillOrder;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_billorder)
    public class AllowanceDetailActivity$BillOrderViewHolder extends ModelAdapter.ViewHolder<BillOrder> {

        @InjectView(R.id.tv_billorder_num) TextView mBillorderNumTv;
        @InjectView(R.id.tv_origin_price) TextView mOriginPriceTv;
        @InjectView(R.id.tv_platform_allowance) TextView mPlatformAllowanceTv;
        @InjectView(R.id.tv_supplier_allowance) TextView mSupplierAllowanceTv;
        @InjectView(R.id.tv_customer_pay) TextView mCustomerPayTv;

        @Override
        public void update(BillOrder order, ModelAdapter<BillOrder> adapter) {
            mBillorderNumTv.setText(order.getOrderNum());
            // The original price is rebuilt as online pay plus allowance, so 18.5 paid with 3
            // allowance sums to 21.5 before formatting. The two allowance rows get a leading minus
            // sign.
            mOriginPriceTv.setText(Utils.floatToString(order.getOnlinePay() + order.getAllowance()) + "元");
            mPlatformAllowanceTv.setText("-" + Utils.floatToString(order.getPlatformAllowance()) + "元");
            mSupplierAllowanceTv.setText("-" + Utils.floatToString(order.getSupplierAllowance()) + "元");
            mCustomerPayTv.setText(Utils.floatToString(order.getOnlinePay()) + "元");
        }
    }
