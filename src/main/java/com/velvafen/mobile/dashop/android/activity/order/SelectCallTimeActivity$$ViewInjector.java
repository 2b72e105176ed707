/*
 * Binds SelectCallTimeActivity's views: inject finds the required call-time list, stores it on the
 * target and sets its item-click listener, then finds the back image and sets its click listener.
 * reset clears only the stored list field.
 */
package com.velvafen.mobile.dashop.android.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.velvafen.mobile.dashop.android.R;

// Injector for SelectCallTimeActivity
public class SelectCallTimeActivity$$ViewInjector {
  public static void inject(Finder finder, final SelectCallTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_call_time, "field 'mCallTimeLv' and method 'onItemClick'");
    target.mCallTimeLv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new SelectCallTimeActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.iv_select_call_time_goBack, "method 'onClickBackIv'");
    view.setOnClickListener(new SelectCallTimeActivity$$ViewInjector$2(target));
  }

  public static void reset(SelectCallTimeActivity target) {
    target.mCallTimeLv = null;
  }
}
