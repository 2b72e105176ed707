/*
 * Row holder for the province list, built from the item_secondary_text layout. update writes each
 * PayProvince's name into the row's single text view.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.PayProvince;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_secondary_text)
public class SelectPayProvinceActivity$ProvinceHolder extends ModelAdapter.ViewHolder<PayProvince> {

  /**
   * Package-private so the injector in the same package can assign it.
   */
  @InjectView(R.id.text1) TextView mProvinceTv;


  @Override public void update(PayProvince province, ModelAdapter<PayProvince> adapter) {
    mProvinceTv.setText(province.getProvinceName());
  }
}
