/*
 * Connects the bank list to SelectPayBankActivity. inject looks up the lv_bank view in source,
 * stores it in mBanksLv and attaches the click forwarder. reset drops that stored reference again.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SelectPayBankActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SelectPayBankActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when lv_bank is absent, so the inflated layout
    // must contain that id.
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'mBanksLv' and method 'onItemClick'");
    target.mBanksLv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectPayBankActivity$$ViewInjector$1(target));
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SelectPayBankActivity target) {
    target.mBanksLv = null;
  }
}
