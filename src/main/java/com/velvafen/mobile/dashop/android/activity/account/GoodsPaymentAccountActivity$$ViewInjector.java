/*
 * Binds the goods-payment screen's views to fields on GoodsPaymentAccountActivity and wires the
 * bill list and finance-detail listeners. Each view is looked up by id through the supplied
 * finder, and the description string names the field or method for the error raised when an id is
 * absent. Because every id is required, inject must run after the activity's layout is in place.
 * reset nulls the stored view fields again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class GoodsPaymentAccountActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GoodsPaymentAccountActivity target, Object source)
    {
        View view;
        // The same list view backs both the mLstv field and the item-click forwarding, so it is
        // looked up once and reused for both.
        view = finder.findRequiredView(source, R.id.lstv, "field 'mLstv' and method 'onItemClick'");
        target.mLstv = (ListView)view;
        ((AdapterView) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener()
            {
                public void onItemClick(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
                )
                {
                    // Forwards each row click unchanged; the activity itself subtracts header rows
                    // from position before indexing its adapter.
                    target.onBillItemClick(parent, itemView, position, id);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.remark_tv, "field 'mRemarkTv'");
        target.mRemarkTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.can_withdraw_amount_tv, "field 'mCanWithdrawAmountTv'");
        target.mCanWithdrawAmountTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.withdraw_tv, "field 'mWithdrawTv'");
        target.mWithdrawTv = (TextView)view;
        view = finder.findRequiredView(source, R.id.withdraw_record_tv, "field 'mWithdrawRecordTv'");
        target.mWithdrawRecordTv = (TextView)view;
        // The finance-detail view is only given a click listener and is not stored in a field, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.finance_detail_tv, "method 'onClickFinanceDetail'");
        view.setOnClickListener(
            new View.OnClickListener()
            {
                public void onClick(View clickedView)
                {
                    target.onClickFinanceDetail();
                }
            }
        );
    }

    /**
     * Nulls only the five stored view fields; listeners already set on the views are not touched.
     */
    public static void reset(GoodsPaymentAccountActivity target)
    {
        target.mLstv = null;
        target.mRemarkTv = null;
        target.mCanWithdrawAmountTv = null;
        target.mWithdrawTv = null;
        target.mWithdrawRecordTv = null;
    }
}
