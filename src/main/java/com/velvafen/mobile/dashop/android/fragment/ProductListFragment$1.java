/*
 * Handles the reply to one product list request: on success it reads the response's "goods"
 * children as Product objects, passes them to the fragment's adapter and leaves the loading state.
 * On error or failure it runs DaShopCallback's own handling first and then leaves the loading
 * state too.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.List;

import retrofit.RetrofitError;

class ProductListFragment$1 extends DaShopCallback
{

    ProductListFragment$1(ProductListFragment fragment, Activity activity)
    {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onOk(ResponseBody response)
    {
        List products;
        products = response.getContentChildsAs("goods", Product.class);
        // Depends on the adapter that initViews created before any reply can arrive.
        fragment.adapter.setItems(products);
        fragment.showContent();
        return;
    }

    @Override
    protected void onError(RetrofitError error)
    {
        // Base handling runs first; showContent is still called so the loading view does not stay
        // up on this path.
        super.onError(error);
        fragment.showContent();
    }

    @Override
    public void handleFailure(ResponseBody response)
    {
        super.handleFailure(response);
        fragment.showContent();
    }

    final ProductListFragment fragment;
}
