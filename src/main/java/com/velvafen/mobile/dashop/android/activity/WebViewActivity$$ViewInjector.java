/*
 * Attaches a click listener to one view in source that calls the target's loadUrl. No fields are
 * bound, so reset has nothing to clear.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class WebViewActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493343, "method 'update'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.loadUrl();
        }
      });
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.WebViewActivity target) {
  }
}
