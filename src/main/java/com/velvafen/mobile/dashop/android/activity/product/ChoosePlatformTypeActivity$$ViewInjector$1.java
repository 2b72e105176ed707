/*
 * Forwards each item click from the platform list to the activity's onPlatformTypeClick, passing
 * the adapter view, row view, position and row id through unchanged.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.AdapterView;

final class ChoosePlatformTypeActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final  ChoosePlatformTypeActivity activity;
  ChoosePlatformTypeActivity$$ViewInjector$1(ChoosePlatformTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    activity.onPlatformTypeClick(adapterView, view, i, l);
  }
}
