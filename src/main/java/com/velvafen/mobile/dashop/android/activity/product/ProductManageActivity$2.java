/*
 * Handles the answer to the product type fetch that loadProductTypes starts. On success it reads
 * the goodsType children as ProductType items and shows either the list, with its bottom bar and a
 * sort button, or the empty-state layout. It then gives the items to the shared adapter and shows
 * the content. On failure or a transport error it runs the base handling, hides the content and
 * shows the failure view, from which onRetry fetches again.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.velvafen.mobile.library.pojo.ResponseBody;
import com.pelbeza.commons.tools.Arrays;

import java.util.List;

import retrofit.RetrofitError;

class ProductManageActivity$2 extends DaShopCallback
{
  final ProductManageActivity outerActivity;

  ProductManageActivity$2(ProductManageActivity activity, Activity callbackActivity)
  {
    super(callbackActivity);
    outerActivity = activity;
  }

  @Override
  public void onOk(ResponseBody body)
  {
    List productTypes = body.getContentChildsAs("goodsType", ProductType.class);
    if (Arrays.isEmpty(productTypes))
    {
      this.outerActivity.mDslv.setVisibility(View.GONE);
      this.outerActivity.contentBottomLL.setVisibility(View.GONE);
      this.outerActivity.line.setVisibility(View.GONE);
      this.outerActivity.contentNoProductLL.setVisibility(View.VISIBLE);
      // sortButton stays null until a non-empty answer first creates it, so the empty branch has
      // to check it.
      if (this.outerActivity.sortButton != null)
        this.outerActivity.sortButton.setVisibility(View.GONE);
    }
    else
    {
      this.outerActivity.contentNoProductLL.setVisibility(View.GONE);
      this.outerActivity.mDslv.setVisibility(View.VISIBLE);
      this.outerActivity.contentBottomLL.setVisibility(View.VISIBLE);
      this.outerActivity.line.setVisibility(View.VISIBLE);
      // The action bar button is added only once and reused on later reloads. Its text and
      // listener are reset each time in case it was left as the save button.
      if (this.outerActivity.sortButton == null)
      {
        this.outerActivity.sortButton = this.outerActivity.addActionBarButton("排序", this.outerActivity.sortClickListener);
      }
      else
      {
        this.outerActivity.sortButton.setText("排序");
        this.outerActivity.sortButton.setOnClickListener(this.outerActivity.sortClickListener);
        this.outerActivity.sortButton.setVisibility(View.VISIBLE);
      }
    }
    // The adapter gets the answer's list in both branches, including the empty one.
    ProductManageActivity.productTypeAdapter.setItems(productTypes);
    this.outerActivity.showContent();
  }

  @Override
  public void handleFailure(ResponseBody body)
  {
    super.handleFailure(body);
    this.outerActivity.hideContent();
    this.outerActivity.showFailure();
  }

  @Override
  protected void onError(RetrofitError error)
  {
    super.onError(error);
    this.outerActivity.hideContent();
    this.outerActivity.showFailure();
  }
}
