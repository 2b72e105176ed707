/*
 * Wires BluetoothPrintertActivity to its layout. Each required view is found by resource id and
 * stored in its field, and the click and item-click listeners forward to the activity's handler
 * methods. The listeners capture the final target, so the handlers run on that activity instance.
 * reset nulls the five view fields but leaves the listeners attached.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class BluetoothPrintertActivity$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity target, Object source) {
    target.discoveryRsTV = (TextView) finder.findRequiredView(source, 2131493079, "field 'discoveryRsTV'");
    // view is reused for each lookup that also needs a listener, so the field cast and the
    // listener attach act on the same found view.
    View view;
    view = finder.findRequiredView(source, 2131493080, "field 'reDiscoveryTV' and method 'clickBtnDiscovery'");
    target.reDiscoveryTV = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickBtnDiscovery();
        }
      });
    // Item clicks pass the adapter view, row view, position and row id unchanged to the activity's
    // onItemClick, which reads the device at that position.
    view = finder.findRequiredView(source, 2131493081, "field 'mLstv' and method 'onItemClick'");
    target.mLstv = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    target.printTestLL = (LinearLayout) finder.findRequiredView(source, 2131493082, "field 'printTestLL'");
    target.printMultipleTV = (TextView) finder.findRequiredView(source, 2131493084, "field 'printMultipleTV'");
    // This view and the next are found only to attach click listeners; no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, 2131493085, "method 'clickTestPrint'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickTestPrint();
        }
      });
    view = finder.findRequiredView(source, 2131493083, "method 'clickPrintMultiple'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickPrintMultiple();
        }
      });
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity target) {
    target.discoveryRsTV = null;
    target.reDiscoveryTV = null;
    target.mLstv = null;
    target.printTestLL = null;
    target.printMultipleTV = null;
  }
}
