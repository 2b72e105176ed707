/*
 * Lists products filtered by the sale status and product type read from the fragment arguments.
 * initViews sets the texts, builds the adapter and attaches it to the list; loadData requests the
 * list with both filters, and its callback fills the adapter. Tapping an item opens the detail
 * screen for that product.
 */
package com.velvafen.mobile.dashop.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velvafen.mobile.dashop.android.activity.product.ProductDetailActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.Product;
import com.pelbeza.commons.adapter.ModelAdapter;

import net.neevek.android.lib.ptr.OverScrollListView.OnLoadMoreListener;

public class ProductListFragment extends FragmentListBase implements OnLoadMoreListener {
    private int saleStatus;
    private int productTypeId;

    ModelAdapter<Product> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // Missing keys give -1; with no arguments at all, both filters keep the field default
            // of 0.
            saleStatus = getArguments().getInt("on_sale_status", -1);
            productTypeId = getArguments().getInt("product_type_id", -1);
        }
    }

    @Override
    protected void loadData() {
        DaShopApi.getClientV1_0().getProductList(saleStatus, productTypeId,
                new ProductListFragment$1(this, getActivity()));
    }

    @Override
    protected void initViews() {
        emptyViewTV.setText("暂无商品");
        loadTV.setText("商品正在努力奔跑中，请稍后...");
        // Each row is built by ProductHolder, whose update binds one Product.
        adapter = new ModelAdapter<>(getActivity(), ProductListFragment$ProductHolder.class);
        mLstv.setAdapter(adapter);
        mLstv.setEmptyView(emptyViewTV);
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view,
                                   int index, long resid) {
        // list positions include the header views
        index = index - mLstv.getHeaderViewsCount();
        // Example: with one header, position 3 maps to item 2, while tapping the header gives -1
        // and is ignored.
        if (index >= 0 && index < adapter.getCount()) {
            if (null != adapter.getItem(index)) {
                // Started on the activity, so the result with request code 201 goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(ProductDetailActivity.newIntent(getActivity(), adapter.getItem(index)), 201);
            }
        }
    }

    @Override
    public void onLoadMore() {
    }
}
