/*
 * Click listener for the import button that calls the activity's onImportClick, whichever view
 * reports the click.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class ImportProductActivity$$ViewInjector$2 implements View.OnClickListener {
  final  ImportProductActivity activity;
  ImportProductActivity$$ViewInjector$2(ImportProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onImportClick();
  }
}
