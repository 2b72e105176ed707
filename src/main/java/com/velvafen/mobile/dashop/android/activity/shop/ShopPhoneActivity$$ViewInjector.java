/*
 * Binds the phone list and the empty-state label of ShopPhoneActivity, and forwards list item
 * clicks to onPhoneItemClick. The reset method nulls both fields.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ShopPhoneActivity$$ViewInjector {

  public static void inject(Finder finder, final ShopPhoneActivity target, Object source) {
    View view;
    // A single lookup serves both as the list field and as the view that gets the item-click
    // listener.
    view = finder.findRequiredView(source, 2131493309, "field 'mPhoneLv' and method 'onItemClick'");
    target.mPhoneLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
          target.onPhoneItemClick(parent, clickedView, position, id);
        }
      });
    target.mEmptyTv = (TextView) finder.findRequiredView(source, 2131493208, "field 'mEmptyTv'");
  }

  public static void reset(ShopPhoneActivity target) {
    target.mPhoneLv = null;
    target.mEmptyTv = null;
  }
}
