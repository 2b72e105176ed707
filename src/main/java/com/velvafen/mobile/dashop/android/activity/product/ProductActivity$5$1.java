/*
 * Success callback of the save-order request that leaves drag-sort mode. It undoes what
 * ProductActivity$4 set: dragging goes off, the button gets its sort text and sortClickListener
 * back, the title returns to the product type name and the bottom bar shows again.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Toasts;

class ProductActivity$5$1 extends DaShopCallback
{

    final ProductActivity$5 parent;

    @Override
    public void onOk(ResponseBody responseBody)
    {
        Toasts.shortToastSuccess(parent.activity, "\u4FDD\u5B58\u6210\u529F");
        // The flag is cleared before the redraw so rows rebind with the handle hidden and the
        // details shown. Only onOk is overridden here.
        ProductActivity.dragSortMode = false;
        parent.activity.productAdapter.notifyDataSetChanged();
        parent.activity.mDslv.setDragEnabled(false);
        parent.activity.sortButton.setText("\u6392\u5E8F");
        parent.activity.sortButton.setOnClickListener(parent.activity.sortClickListener);
        parent.activity.setTitle(parent.activity.productType.getName());
        parent.activity.mBottomLl.setVisibility(View.VISIBLE);
    }

    ProductActivity$5$1(ProductActivity$5 saveListener, Activity activity, boolean flag)
    {
        super(activity, flag);
        parent = saveListener;
    }
}
