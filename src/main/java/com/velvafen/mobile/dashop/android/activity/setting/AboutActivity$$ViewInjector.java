/*
 * inject finds a required view by resource id and stores it as versionTV. reset nulls that field
 * so the activity no longer holds the view.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class AboutActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.setting.AboutActivity target, Object source) {
    target.versionTV = (TextView) finder.findRequiredView(source, 2131492998, "field 'versionTV'");
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.setting.AboutActivity target) {
    target.versionTV = null;
  }
}
