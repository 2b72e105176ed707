/*
 * Binds the four view fields of ActListBaseFragment from a layout through ButterKnife's Finder,
 * and unbinds them again. inject looks each view up by id and casts it to the field's type. For
 * the list, it also installs a click listener that forwards to onListItemClick. reset sets all
 * four fields back to null.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

public class ActListBaseFragment$$ViewInjector {
  public static void inject(Finder finder, final ActListBaseFragment target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so every
    // id here must exist in it.
    view = finder.findRequiredView(source, R.id.lv_act, "field 'mActLv' and method 'onItemClick'");
    target.mActLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new ActListBaseFragment$$ViewInjector$1(target));
    target.mEmptyTv = (TextView) finder.findRequiredView(source, R.id.tv_act_empty, "field 'mEmptyTv'");
    target.mActLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_act_content, "field 'mActLl'");
    target.mWaitPb = (ProgressBar) finder.findRequiredView(source, R.id.pb_wait, "field 'mWaitPb'");
  }

  public static void reset(ActListBaseFragment target) {
    target.mActLv = null;
    target.mEmptyTv = null;
    target.mActLl = null;
    target.mWaitPb = null;
  }
}
