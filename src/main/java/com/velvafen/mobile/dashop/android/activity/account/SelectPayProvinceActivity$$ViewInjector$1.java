/*
 * Forwards each item click on the province list to SelectPayProvinceActivity.onProvinceItemClick,
 * passing the parent, view, position and id through unchanged.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

final class SelectPayProvinceActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectPayProvinceActivity activity;

  SelectPayProvinceActivity$$ViewInjector$1(SelectPayProvinceActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onProvinceItemClick(parent, view, position, id);
  }
}
