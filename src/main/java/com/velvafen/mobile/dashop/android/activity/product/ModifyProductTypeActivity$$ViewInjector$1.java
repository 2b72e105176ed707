/*
 * Click listener for the save button that calls the activity's onSaveClick, whichever view reports
 * the click.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ModifyProductTypeActivity$$ViewInjector$1 implements View.OnClickListener {
  final  ModifyProductTypeActivity activity;
  ModifyProductTypeActivity$$ViewInjector$1(ModifyProductTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onSaveClick();
  }
}
