/*
 * Binds the bank-name text view of one bank row into the holder's mCityOrBankTv on inject, looking
 * it up by id in the given source, and clears it again on reset.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class SupportBanksActivity$BankHolder$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SupportBanksActivity.BankHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493425, "field 'mCityOrBankTv'");
    // The cast assumes the found view is a TextView; any other type fails here at bind time.
    target.mCityOrBankTv = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SupportBanksActivity.BankHolder target) {
    target.mCityOrBankTv = null;
  }
}
