/*
 * Callback of the batch-shelve request. On success it reports through Toasts, sets
 * batchShelveMode, relabels the shelve button and reloads the list. When that reload succeeds,
 * ProductActivity$3 sets batchShelveMode back to false.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class ProductActivity$6 extends DaShopCallback
{

    final ProductActivity activity;

    @Override
    public void onOk(ResponseBody responseBody)
    {
        Toasts.shortToastSuccess(activity, "\u4E0A\u67B6\u6210\u529F");
        ProductActivity.batchShelveMode = true;
        activity.mHitShelvesTv.setText("\u6279\u91CF\u4E0A\u67B6");
        activity.loadProducts();
    }

    ProductActivity$6(ProductActivity productActivity, Activity activity1, boolean flag)
    {
        super(activity1, flag);
        activity = productActivity;
    }
}
