package com.velvafen.mobile.dashop.android.activity.statistic;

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

/**
 * One bill row: a summary line that toggles a detail section with online and cash totals.
 */
@ItemViewId(value = 2130903202) public class MonthTurnoverSatisticActivity$TurnoverViewHolder extends ModelAdapter.ViewHolder {
    @InjectView(value = 2131493513) ImageView arrowExtendIV;
    private Activity activity;
    private String billDate;
    @InjectView(value = 2131493514) View detailLayout;
    @InjectView(value = 2131493469) View divideLine;
    @InjectView(value = 2131493511) TextView orderCountTV;
    @InjectView(value = 2131493103) TextView orderDateTV;
    @InjectView(value = 2131493564) TextView payCashStaiticTV;
    @InjectView(value = 2131493563) TextView payOnlineStatisticTV;
    /**
     * Boxed on purpose. List.remove(Integer) removes by value, while remove(int) would remove by
     * index.
     */
    private Integer position;
    @InjectView(value = 2131493512) LinearLayout statisticLL;
    @InjectView(value = 2131493395) TextView turnoverTV;

    @Override
    public void init(View view) {
        super.init(view);
        // Throws ClassCastException unless the row's context is an Activity; clickLayoutDetail
        // needs it for startActivity.
        this.activity = Activity.class.cast(view.getContext());
    }

    public void update(Bill bill, ModelAdapter<Bill> adapter) {
        // Position as reported by the adapter; it is the key into the shared expandedPositions
        // list.
        this.position = Integer.valueOf(adapter.getPosition(bill));
        this.billDate = bill.getBillDate();
        this.orderDateTV.setText(bill.getDate());
        this.turnoverTV.setText(bill.getBusinessAmount() + "\u5143");
        this.orderCountTV.setText(bill.getOrderAmount() + "\u5355");
        // amountFormat takes the amount, then the order count. For example, 12.5 and 3 give
        // ￥12.5/3单.
        this.payOnlineStatisticTV.setText(String.format(MonthTurnoverSatisticActivity.amountFormat, String.valueOf(bill.getOnlinePay()), Integer.valueOf(bill.getOnlinePayOrder())));
        this.payCashStaiticTV.setText(String.format(MonthTurnoverSatisticActivity.amountFormat, String.valueOf(bill.getCash()), Integer.valueOf(bill.getCashOrder())));
        // Rows are recycled, so expansion is reapplied on every bind from the shared list rather
        // than kept in the view.
        this.setExpanded(MonthTurnoverSatisticActivity.expandedPositions.contains(this.position));
    }

    @OnClick(value = 2131493512) void clickStatisticLayout() {
        // 8 is View.GONE. A hidden detail section means this click expands it.
        if(8 == this.detailLayout.getVisibility()) {
            this.setExpanded(true);
            MonthTurnoverSatisticActivity.expandedPositions.add(this.position);
        }
        else {
            this.setExpanded(false);
            MonthTurnoverSatisticActivity.expandedPositions.remove(this.position);
        }
    }

    @OnClick(value = 2131493514) void clickLayoutDetail() {
        this.activity.startActivity(CompleteOrderListByDateActivity.createIntent(this.activity, this.billDate));
    }

    @Override
    public void update(Object item, ModelAdapter adapter) {
        this.update(Bill.class.cast(item), adapter);
    }

    /**
     * The arrow, the detail section and the divider always switch together (0 is View.VISIBLE, 8
     * is View.GONE).
     */
    private void setExpanded(boolean expand) {
        if(expand) {
            this.arrowExtendIV.setImageResource(2130837682);
            this.detailLayout.setVisibility(0);
            this.divideLine.setVisibility(0);
        }
        else {
            this.arrowExtendIV.setImageResource(2130837678);
            this.detailLayout.setVisibility(8);
            this.divideLine.setVisibility(8);
        }
    }
}
