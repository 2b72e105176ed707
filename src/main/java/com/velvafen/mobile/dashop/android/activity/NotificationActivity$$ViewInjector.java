/*
 * Binds the notification list view and its empty-state text view into NotificationActivity's
 * fields, and forwards list item clicks to the activity's onNotificationClick. reset nulls both
 * fields so the activity stops holding its views.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import net.neevek.android.lib.ptr.OverScrollListView;

public class NotificationActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.NotificationActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source has no view with this id, so a
    // layout without the list cannot be injected silently.
    view = finder.findRequiredView(source, 2131493154, "field 'mNotificationLv' and method 'onItemClick'");
    target.mNotificationLv = (OverScrollListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onNotificationClick(p0, p1, p2, p3);
        }
      });
    // The framework's empty id is used here; the activity later passes this view to setEmptyView
    // once data has loaded.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyViewTv'");
    target.mEmptyViewTv = (TextView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.NotificationActivity target) {
    target.mNotificationLv = null;
    target.mEmptyViewTv = null;
  }
}
