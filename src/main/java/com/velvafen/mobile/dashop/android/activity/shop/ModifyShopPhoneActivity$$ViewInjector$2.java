/*
 * Forwards each text change in the second shop phone field to the activity's onPhoneTextChanged,
 * which recomputes whether saving is allowed; the before and after callbacks do nothing.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.text.Editable;
import android.text.TextWatcher;

final class ModifyShopPhoneActivity$$ViewInjector$2 implements TextWatcher {
  final ModifyShopPhoneActivity activity;

  ModifyShopPhoneActivity$$ViewInjector$2(ModifyShopPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The cast to Editable needs the field to pass its editable text here, and the change offsets
    // are ignored because all fields are reread.
    activity.onPhoneTextChanged((Editable) s);
  }
}
