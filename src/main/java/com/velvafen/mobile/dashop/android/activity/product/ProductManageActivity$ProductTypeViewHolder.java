/*
 * Shows one product type row in the list: the adapter calls update with each item, which is cast
 * to ProductType and bound to the name and drag handle.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.dashop.android.R;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_product_type)
public class ProductManageActivity$ProductTypeViewHolder extends ModelAdapter.ViewHolder
{

    @InjectView(R.id.dragHandleIv)
    ImageView dragHandleIv;

    @InjectView(R.id.tv_type_name)
    TextView typeNameTv;

    @Override
    public void update(Object item, ModelAdapter adapter)
    {
        // The cast fails for any item that is not a ProductType.
        bindData((ProductType) item, adapter);
    }

    public void bindData(ProductType productType, ModelAdapter<ProductType> adapter)
    {
        this.typeNameTv.setText(productType.getName());
        // 排序时才显示拖动把手
        this.dragHandleIv.setVisibility(ProductManageActivity.sorting ? 0 : 8);
    }
}
