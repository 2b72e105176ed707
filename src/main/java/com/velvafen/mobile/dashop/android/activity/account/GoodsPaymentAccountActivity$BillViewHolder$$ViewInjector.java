/*
 * Binds the three text views of one bill row into a BillViewHolder by id, and reset nulls them
 * again. It sets no listeners, so row clicks reach the activity only through the list-level
 * handler.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class GoodsPaymentAccountActivity$BillViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, GoodsPaymentAccountActivity.BillViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.order_date_tv, "field 'orderDateTV'");
        target.orderDateTV = (TextView)view;
        view = finder.findRequiredView(source, R.id.goods_payment_tv, "field 'goodsPaymentTV'");
        target.goodsPaymentTV = (TextView)view;
        view = finder.findRequiredView(source, R.id.to_be_accounted_for_tv, "field 'toBeAccountedForTV'");
        target.toBeAccountedForTV = (TextView)view;
    }

    /**
     * Clears exactly the three fields that inject fills.
     */
    public static void reset(GoodsPaymentAccountActivity.BillViewHolder target)
    {
        target.orderDateTV = null;
        target.goodsPaymentTV = null;
        target.toBeAccountedForTV = null;
    }
}
