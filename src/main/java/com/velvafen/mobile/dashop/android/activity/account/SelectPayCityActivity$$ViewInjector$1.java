/*
 * Forwards each item click on the city list to SelectPayCityActivity.onCityItemClick, passing the
 * parent, view, position and id through unchanged.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

final class SelectPayCityActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectPayCityActivity activity;

  SelectPayCityActivity$$ViewInjector$1(SelectPayCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onCityItemClick(parent, view, position, id);
  }
}
