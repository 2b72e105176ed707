/*
 * Handles the activity-list response for the can-join list. On success it rebuilds the fragment's
 * acts from entries whose join status is 0 and hands them to the adapter. On a network error or a
 * server failure it defers to the base callback. Every path ends with showContent, which clears
 * the loading guard.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class CanJoinActFragment$1 extends DaShopCallback {
  final CanJoinActFragment fragment;

  CanJoinActFragment$1(CanJoinActFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override public void onOk(ResponseBody body) {
    List<PlatformActInfo> platformActInfos = body.getContentAsList(PlatformActInfo.class);
    // A fresh list replaces the old one, so an empty response clears the rows.
    fragment.acts = new ArrayList<PlatformActInfo>();
    for (PlatformActInfo info : platformActInfos) {
      if (info.getJoinStatus() == 0) {
        fragment.acts.add(info);
      }
    }
    fragment.adapter.setItems(fragment.acts);
    fragment.showContent();
  }

  @Override protected void onError(RetrofitError error) {
    super.onError(error);
    fragment.showContent();
  }

  @Override public void handleFailure(ResponseBody body) {
    super.handleFailure(body);
    fragment.showContent();
  }
}
