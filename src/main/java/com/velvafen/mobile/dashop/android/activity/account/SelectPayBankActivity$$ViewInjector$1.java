/*
 * Forwards each item click on the bank list to SelectPayBankActivity.onBankItemClick, passing the
 * parent, view, position and id through unchanged.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

final class SelectPayBankActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final SelectPayBankActivity activity;

  SelectPayBankActivity$$ViewInjector$1(SelectPayBankActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onBankItemClick(parent, view, position, id);
  }
}
