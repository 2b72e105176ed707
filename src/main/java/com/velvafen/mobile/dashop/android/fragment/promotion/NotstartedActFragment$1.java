/*
 * Handles the activity-list response for the not-started list. On success it keeps only entries
 * with join status 1 and discount status 0, and uses them to replace both the fragment's acts and
 * the adapter's items. Error and failure go to the base callback's handling. Each path then calls
 * showContent, so a later refreshList can run.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class NotstartedActFragment$1 extends DaShopCallback {
  final NotstartedActFragment fragment;

  NotstartedActFragment$1(NotstartedActFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override public void onOk(ResponseBody body) {
    List<PlatformActInfo> platformActInfos = body.getContentAsList(PlatformActInfo.class);
    // Rebuilt on each response so stale rows disappear.
    fragment.acts = new ArrayList<PlatformActInfo>();
    for (PlatformActInfo info : platformActInfos) {
      // 已参加且未开始的活动
      if (1 == info.getJoinStatus() && info.getDiscountStatus() == 0) {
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
