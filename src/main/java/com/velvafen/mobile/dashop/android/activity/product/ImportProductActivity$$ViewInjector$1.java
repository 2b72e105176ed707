/*
 * Watches the shop number field. It does nothing in the before-change and on-change callbacks, and
 * after each edit has been applied it calls the activity's onShopNumChanged with the edited text.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.text.Editable;
import android.text.TextWatcher;

final class ImportProductActivity$$ViewInjector$1 implements TextWatcher {
  final  ImportProductActivity activity;
  ImportProductActivity$$ViewInjector$1(ImportProductActivity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable s) {
    activity.onShopNumChanged(s);
  }
}
