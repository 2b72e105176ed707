/*
 * Row holder for the product type list, laid out from item_select_product_type. Each update shows
 * the type's name and checks the row whose id equals the activity's static selectedTypeId.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.dashop.android.R;

import android.widget.CheckedTextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_select_product_type)
public class SelectProductTypeActivity$SelectTypeViewHolder extends ModelAdapter.ViewHolder<ProductType> {
  @InjectView(R.id.ctv) CheckedTextView ctv;

  @Override public void update(ProductType productType, ModelAdapter adapter) {
    bind(productType, adapter);
  }

  public void bind(ProductType productType, ModelAdapter<ProductType> adapter) {
    ctv.setText(productType.getName());
    // Reads the shared static, so rows that are bound again after a selection change show the new
    // check.
    ctv.setChecked(productType.getTypeId() == SelectProductTypeActivity.selectedTypeId ? true : false);
  }
}
