/*
 * Fills the three text views of a device-list row holder by resource id, and reset nulls them.
 * bindDevice writes the address, pairing label and name into these fields, so inject must run
 * before it.
 */
package com.velvafen.mobile.dashop.android.activity.setting;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class BluetoothPrintertActivity$DeviceViewHolder$$ViewInjector {
  public static void inject(Finder finder, final com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity.DeviceViewHolder target, Object source) {
    target.deviceNameTV = (TextView) finder.findRequiredView(source, 2131493428, "field 'deviceNameTV'");
    target.deviceMacTV = (TextView) finder.findRequiredView(source, 2131493429, "field 'deviceMacTV'");
    target.pairTV = (TextView) finder.findRequiredView(source, 2131493430, "field 'pairTV'");
  }

  public static void reset(com.velvafen.mobile.dashop.android.activity.setting.BluetoothPrintertActivity.DeviceViewHolder target) {
    target.deviceNameTV = null;
    target.deviceMacTV = null;
    target.pairTV = null;
  }
}
