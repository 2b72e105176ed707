/*
 * Renders one bill as a row that does not respond to taps: the bill date, the turnover amount and
 * an order summary with a cancelled count worked out from the bill's order counts.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import com.velvafen.mobile.dashop.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.velvafen.mobile.dashop.android.utils.Utils;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.ModelAdapter.ViewHolder;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(value = R.layout.item_month_turnover) public class MonthTurnoverStatisticsActivity$TurnoverViewHolder extends ModelAdapter.ViewHolder {
    @InjectView(value = R.id.tv_date) TextView mDateTv;
    @InjectView(value = R.id.tv_order_count) TextView mTotalNumTv;
    @InjectView(value = R.id.tv_turnover) TextView mTurnoverTv;
    /**
     * Has two %s slots: the total order count first, then the derived cancelled count.
     */
    private String orderSummaryFormat = "\u5171%s\u5355(\u53d6\u6d88%s\u5355)";

    @Override
    public void init(View view) {
        super.init(view);
    }

    public void update(Bill bill, ModelAdapter<Bill> adapter) {
        // orders that were neither paid online nor in cash
        int canceledCount = bill.getOrderAmount() - bill.getCashOrder() - bill.getOnlinePayOrder();
        this.mDateTv.setText(bill.getBillDate());
        this.mTurnoverTv.setText(Utils.floatToString(bill.getBusinessAmount()) + "\u5143");
        // For example, 10 orders with 4 cash and 5 online give a cancelled count of 1, which goes
        // into the second slot.
        this.mTotalNumTv.setText(String.format(this.orderSummaryFormat, Integer.valueOf(bill.getOrderAmount()), Integer.valueOf(canceledCount)));
    }

    @Override
    public void update(Object item, ModelAdapter adapter) {
        // The adapter calls this entry point; the cast throws if the item is not a Bill.
        this.update(Bill.class.cast(item), adapter);
    }
}
