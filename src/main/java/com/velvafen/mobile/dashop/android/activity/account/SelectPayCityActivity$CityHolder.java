/*
 * Row holder for the city list, using the item_secondary_text layout. For each PayCity, update
 * puts the city name into the single text view.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.widget.TextView;

import butterknife.InjectView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.pojo.PayCity;
import com.pelbeza.commons.adapter.ModelAdapter;
import com.pelbeza.commons.adapter.annotation.ItemViewId;

@ItemViewId(R.layout.item_secondary_text)
public class SelectPayCityActivity$CityHolder extends ModelAdapter.ViewHolder<PayCity> {

  /**
   * Package-private so the injector in the same package can assign it.
   */
  @InjectView(R.id.text1) TextView mCityTv;


  @Override public void update(PayCity city, ModelAdapter<PayCity> adapter) {
    mCityTv.setText(city.getCityName());
  }
}
