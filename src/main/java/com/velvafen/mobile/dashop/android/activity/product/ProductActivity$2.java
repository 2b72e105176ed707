/*
 * Callback for the extra on-sale product request that loadProducts makes while the off-shelf list
 * is shown. On success it stores the returned goods in onSaleProducts, and onClickHitShelves later
 * puts that list ahead of the rows it sends. Errors and failures are passed straight to
 * DaShopCallback's handling.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.RetrofitError;

class ProductActivity$2 extends DaShopCallback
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
        activity.onSaleProducts = responseBody.getContentChildsAs("goods", Product.class);
    }

    ProductActivity$2(ProductActivity productActivity, Activity activity1, boolean flag)
    {
        super(activity1, flag);
        activity = productActivity;
    }
}
