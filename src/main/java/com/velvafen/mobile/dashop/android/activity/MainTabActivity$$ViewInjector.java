/*
 * Binds MainTabActivity's pager and tab group fields to the views with those ids in the given
 * source, casting each one. reset clears both references so the activity stops holding the views.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.velvafen.mobile.dashop.android.R;

public class MainTabActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velvafen.mobile.dashop.android.activity.MainTabActivity target, Object source) {
    View view;
    // The description string names the field, so a missing id produces an error that points at mVp
    // or mTabRg.
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'mTabRg'");
    target.mTabRg = (RadioGroup) view;
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.MainTabActivity target) {
    target.mVp = null;
    target.mTabRg = null;
  }
}
