/*
 * Forwards item clicks from the activity list view to the fragment's onListItemClick, passing all
 * four arguments through unchanged to the fragment it was built with.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.AdapterView;

final class ActListBaseFragment$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final ActListBaseFragment fragment;

  ActListBaseFragment$$ViewInjector$1(ActListBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    fragment.onListItemClick(adapterView, view, position, id);
  }
}
