/*
 * Callback for the main product-list request. On success it replaces the adapter's items with the
 * returned goods, turns batch-shelve mode off, redraws the rows and rebuilds checkedPositions. For
 * the on-sale list it also adds an action bar text button wired to sortClickListener and keeps it
 * in sortButton.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class ProductActivity$3 extends DaShopCallback
{

    final ProductActivity activity;

    @Override
    protected void onError(RetrofitError error)
    {
        super.onError(error);
    }

    @Override
    public void handleFailure(ResponseBody responseBody)
    {
        super.handleFailure(responseBody);
    }

    @Override
    public void onOk(ResponseBody responseBody)
    {
        List list = responseBody.getContentChildsAs("goods", Product.class);
        activity.productAdapter.setItems(list);
        // The flag is cleared before notifyDataSetChanged, so rebound rows hide their check boxes
        // and show intro, price and picture again.
        ProductActivity.batchShelveMode = false;
        activity.productAdapter.notifyDataSetChanged();
        // Drops the entries of rows the reload removed, then sets every index of the new list to
        // unchecked.
        ProductActivity.checkedPositions.clear();
        for(int i = 0; i < activity.productAdapter.getCount(); i++)
        {
            ProductActivity.checkedPositions.put(i, false);
        }

        // Only the on-sale list gets this button, so drag-sort mode and saving an order can only
        // be reached from that list.
        if(1 == activity.onSaleStatus)
            activity.sortButton = activity.addActionBarText("\u6392\u5E8F", activity.sortClickListener);
    }

    ProductActivity$3(ProductActivity productActivity, Activity activity1, boolean flag)
    {
        super(activity1, flag);
        activity = productActivity;
    }
}
