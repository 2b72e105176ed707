/*
 * Binds a row's text view into PlatFormTypeViewHolder during inject and clears it in reset.
 * findRequiredView throws if the row layout lacks that view, and the message names the field.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ChoosePlatformTypeActivity$PlatFormTypeViewHolder$$ViewInjector {
  public static void inject(Finder finder, final ChoosePlatformTypeActivity$PlatFormTypeViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493489, "field 'platformTypeTV'");
    target.platformTypeTV = (TextView) view;
  }

  public static void reset(ChoosePlatformTypeActivity$PlatFormTypeViewHolder target) {
    target.platformTypeTV = null;
  }
}
