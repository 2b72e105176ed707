package com.velvafen.mobile.dashop.android.activity.product;

import android.widget.CheckedTextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(2130903197)
public class SelectProductTypeActivity$SelectTypeViewHolder extends ModelAdapter.ViewHolder<ProductType> {
  @InjectView(2131493427) CheckedTextView ctv;

  @Override public void update(ProductType productType, ModelAdapter adapter) {
    bind(productType, adapter);
  }

  public void bind(ProductType productType, ModelAdapter<ProductType> adapter) {
    ctv.setText(productType.getName());
    // The checked state reads the static selectedTypeId, so rows change only after that field is
    // set and the adapter is notified.
    ctv.setChecked(productType.getTypeId() == SelectProductTypeActivity.selectedTypeId ? true : false);
  }
}
