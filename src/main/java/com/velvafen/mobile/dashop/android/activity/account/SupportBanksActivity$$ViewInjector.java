/*
 * Binds the support-banks list view into the activity's mBanksLv field on inject, looking it up by
 * id in the given source, and clears that field on reset.
 */
package com.velvafen.mobile.dashop.android.activity.account;

import android.view.View;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class SupportBanksActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.account.SupportBanksActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, 2131493234, "field 'mBanksLv'");
    target.mBanksLv = (OverScrollListView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.account.SupportBanksActivity target) {
    target.mBanksLv = null;
  }
}
