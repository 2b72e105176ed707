/*
 * Save button listener for the product-type screen. It trims the entered name and warns when the
 * name is empty; otherwise it sends the name, together with the activity's list size, to the
 * add-type API.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.text.TextUtils;
import android.view.View;

import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

class AddProductTypeActivity$1
    implements View.OnClickListener {
  final AddProductTypeActivity activity;

  AddProductTypeActivity$1(AddProductTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Only the ends are trimmed, so inner spaces are kept. The product title is handled
    // differently: all of its spaces are removed.
    String productType = activity.productTypeEdt.getEditableText().toString()
        .trim();
    if (TextUtils.isEmpty(productType)) {
      Toasts.shortToastWarn(Container.getContext(), "您还没有输入商品类型");
    } else {
      DaShopApi.getClientV1_0().addProductType(productType,
          activity.productTypeListSize ,
          new AddProductTypeActivity$1$1(this, activity.getActivity(), true));
    }
  }
}
