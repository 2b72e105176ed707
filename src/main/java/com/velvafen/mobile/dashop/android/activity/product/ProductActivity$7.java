/*
 * Callback of the single-product change sent by modifyProductStatus. On success it reports through
 * Toasts and reloads the list from the server, so rows show the new on-sale and stock values.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class ProductActivity$7 extends DaShopCallback
{

    final ProductActivity activity;

    @Override
    public void onOk(ResponseBody responseBody)
    {
        Toasts.shortToastSuccess(activity, "\u64CD\u4F5C\u6210\u529F");
        activity.loadProducts();
    }

    ProductActivity$7(ProductActivity productActivity, Activity activity1, boolean flag)
    {
        super(activity1, flag);
        activity = productActivity;
    }
}
