/*
 * Finds the row's checked text view in source and stores it as the holder's ctv field; reset sets
 * ctv back to null so the holder drops the view.
 */
package com.velvafen.mobile.dashop.android.activity.product;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

public class SelectProductTypeActivity$SelectTypeViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectProductTypeActivity$SelectTypeViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493427, "field 'ctv'");
    target.ctv = (CheckedTextView) view;
  }

  public static void reset(SelectProductTypeActivity$SelectTypeViewHolder target) {
    target.ctv = null;
  }
}
