/*
 * Click listener that passes a tap on the photo card to AddProductActivity.showPhotoCardDialog,
 * which opens either the photo chooser or the retry dialog.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;

final class AddProductActivity$$ViewInjector$1 implements View.OnClickListener {
  final AddProductActivity activity;

  AddProductActivity$$ViewInjector$1(AddProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.showPhotoCardDialog();
  }
}
