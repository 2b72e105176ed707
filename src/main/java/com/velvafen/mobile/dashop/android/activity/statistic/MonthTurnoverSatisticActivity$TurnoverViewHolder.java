/*
 * Renders one bill as a row whose detail section can be opened or closed. `update` fills the
 * summary and payment texts, then restores the open state from the activity's static
 * `expandedPositions` list. A tap on the summary toggles the detail section and records the change
 * in that list. The row's adapter position and bill date are saved on each update so the click
 * handlers act on the right bill.
 */
package com.velvafen.mobile.dashop.android.activity.statistic;

import com.velvafen.mobile.dashop.android.R;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.activity.order.CompleteOrderListByDateActivity;
import com.velvafen.mobile.dashop.android.pojo.Bill;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.ModelAdapter.ViewHolder;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(value = R.layout.item_month_turnover_detail) public class MonthTurnoverSatisticActivity$TurnoverViewHolder extends ModelAdapter.ViewHolder {
    @InjectView(value = R.id.iv_arrow_extend) ImageView arrowExtendIV;
    private Activity activity;
    private String billDate;
    @InjectView(value = R.id.ll_statistic_detail) View detailLayout;
    @InjectView(value = R.id.divide_line) View divideLine;
    @InjectView(value = R.id.tv_order_count) TextView orderCountTV;
    @InjectView(value = R.id.tv_date) TextView orderDateTV;
    @InjectView(value = R.id.tv_pay_cash_statistic) TextView payCashStaiticTV;
    @InjectView(value = R.id.tv_pay_online_statistic) TextView payOnlineStatisticTV;
    private Integer position;
    @InjectView(value = R.id.ll_statistic) LinearLayout statisticLL;
    @InjectView(value = R.id.tv_turnover) TextView turnoverTV;

    @Override
    public void init(View view) {
        super.init(view);
        // The row's context is cast to Activity so the detail tap can start another screen; a
        // context that is not an Activity throws here.
        this.activity = Activity.class.cast(view.getContext());
    }

    public void update(Bill bill, ModelAdapter<Bill> adapter) {
        // Boxed once here so the same Integer is used for `contains`, `add` and `remove` on
        // `expandedPositions`.
        this.position = Integer.valueOf(adapter.getPosition(bill));
        this.billDate = bill.getBillDate();
        this.orderDateTV.setText(bill.getDate());
        this.turnoverTV.setText(bill.getBusinessAmount() + "\u5143");
        this.orderCountTV.setText(bill.getOrderAmount() + "\u5355");
        // `amountFormat` takes the amount as a string and then the order count; for example, 12.5
        // and 3 give ￥12.5/3单.
        this.payOnlineStatisticTV.setText(String.format(MonthTurnoverSatisticActivity.amountFormat, String.valueOf(bill.getOnlinePay()), Integer.valueOf(bill.getOnlinePayOrder())));
        this.payCashStaiticTV.setText(String.format(MonthTurnoverSatisticActivity.amountFormat, String.valueOf(bill.getCash()), Integer.valueOf(bill.getCashOrder())));
        // Row views are reused, so the open state must be set on every update; otherwise a reused
        // row keeps the previous bill's state.
        this.setExpanded(MonthTurnoverSatisticActivity.expandedPositions.contains(this.position));
    }

    @OnClick(value = R.id.ll_statistic) void clickStatisticLayout() {
        // A visibility of 8 takes the expand branch; any other value collapses the row.
        if(8 == this.detailLayout.getVisibility()) {
            this.setExpanded(true);
            MonthTurnoverSatisticActivity.expandedPositions.add(this.position);
        }
        else {
            this.setExpanded(false);
            // `position` is an Integer, so this calls `List.remove(Object)`, which removes that
            // value rather than the element at that index.
            MonthTurnoverSatisticActivity.expandedPositions.remove(this.position);
        }
    }

    @OnClick(value = R.id.ll_statistic_detail) void clickLayoutDetail() {
        // Uses the date saved by the last update, so the opened list matches the bill this row
        // shows.
        this.activity.startActivity(CompleteOrderListByDateActivity.createIntent(this.activity, this.billDate));
    }

    @Override
    public void update(Object item, ModelAdapter adapter) {
        this.update(Bill.class.cast(item), adapter);
    }

    private void setExpanded(boolean expand) {
        if(expand) {
            this.arrowExtendIV.setImageResource(R.drawable.ic_arrow_expanded);
            this.detailLayout.setVisibility(View.VISIBLE);
            this.divideLine.setVisibility(View.VISIBLE);
        }
        else {
            this.arrowExtendIV.setImageResource(R.drawable.ic_arrow_collapsed);
            this.detailLayout.setVisibility(View.GONE);
            this.divideLine.setVisibility(View.GONE);
        }
    }
}
