/*
 * Looks up the four views of one notification row inside source, casts each one to its widget type
 * and stores it on the row's view holder. reset nulls the same four fields.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class NotificationActivity$NotificationViewHolder$$ViewInjector {
  public static void inject(Finder finder, com.velvafen.mobile.dashop.android.activity.NotificationActivity.NotificationViewHolder target, Object source) {
    View view;
    // Each lookup fails with its description string when the row lacks that id, and a view of the
    // wrong widget type fails at the cast.
    view = finder.findRequiredView(source, 2131493462, "field 'mNotificationTitleTv'");
    target.mNotificationTitleTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493463, "field 'mNotificationTimeTv'");
    target.mNotificationTimeTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493464, "field 'mNotificationContentTv'");
    target.mNotificationContentTv = (TextView) view;
    view = finder.findRequiredView(source, 2131493465, "field 'mNotificationRedPointIv'");
    target.mNotificationRedPointIv = (ImageView) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.NotificationActivity.NotificationViewHolder target) {
    target.mNotificationTitleTv = null;
    target.mNotificationTimeTv = null;
    target.mNotificationContentTv = null;
    target.mNotificationRedPointIv = null;
  }
}
