/*
 * Lists product types fetched from the server and returns the one the user taps. The caller passes
 * the current type id through createIntent, and onCreate copies it into the static selectedTypeId.
 * onCreate then builds the adapter before starting the request, whose callback fills the adapter
 * or shows the retry state. A tap puts the chosen id and name into the result intent, updates the
 * static selection and finishes with RESULT_OK.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import com.velvafen.mobile.dashop.android.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.velvafen.mobile.dashop.android.activity.base.DashopBaseActionBarActivity;
import com.velvafen.mobile.dashop.android.http.DaShopApi;
import com.velvafen.mobile.dashop.android.pojo.ProductType;
import com.pelbeza.commons.adapter.ModelAdapter;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectProductTypeActivity extends DashopBaseActionBarActivity {
  @InjectView(R.id.lstv) OverScrollListView mLstv;
  @InjectView(android.R.id.empty) TextView emptyViewTV;
  ModelAdapter<ProductType> adapter;

  // Type id shown as checked in the list.
  static int selectedTypeId;

  public static Intent createIntent(Context context, int selectedTypeId) {
    return new Intent(context, SelectProductTypeActivity.class).putExtra("product_type_id",
        selectedTypeId);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_base_list;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("更换商品类型");

    // The static is overwritten on each creation, so the check mark follows the id from the latest
    // intent.
    selectedTypeId = getIntentExtras().getInt("product_type_id");
    // The adapter must exist before the request starts, because the callback's onOk writes into
    // it.
    setupAdapter();
    loadProductTypes();
  }

  private void setupAdapter() {
    mLstv.setEmptyView(emptyViewTV);
    adapter = new ModelAdapter<>(this, SelectProductTypeActivity$SelectTypeViewHolder.class);
    mLstv.setAdapter(adapter);
  }

  private void loadProductTypes() {
    showLoading();
    DaShopApi.getClientV1_0().getProductsType(new SelectProductTypeActivity$1(this, getActivity()));
  }

  @Override protected void onRetry() {
    // A retry repeats the whole request, showing the loading state again.
    loadProductTypes();
  }

  @OnItemClick(R.id.lstv) public void onProductTypeClick(AdapterView<?> parent, final View view,
      final int position, long id) {
    ProductType pt = adapter.getItem(position);
    Intent data = new Intent();
    data.putExtra("product_type_id", pt.getTypeId());
    data.putExtra("product_type_name", pt.getName());
    selectedTypeId = pt.getTypeId();
    adapter.notifyDataSetChanged();
    // The caller reads product_type_id and product_type_name from this result data.
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
