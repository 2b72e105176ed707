/*
 * Text watcher on the price field. After each edit it hands the field's Editable to
 * AddProductActivity.limitTwoDecimals, which cuts any digits past two decimal places in place.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.text.Editable;
import android.text.TextWatcher;

final class AddProductActivity$$ViewInjector$2 implements TextWatcher {
  final AddProductActivity activity;

  AddProductActivity$$ViewInjector$2(AddProductActivity activity) {
    this.activity = activity;
  }

  /**
   * Unused; only afterTextChanged acts.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before,
      int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Deleting from s here fires this watcher once more. On that second pass there is nothing left
    // to cut.
    activity.limitTwoDecimals(s);
  }
}
