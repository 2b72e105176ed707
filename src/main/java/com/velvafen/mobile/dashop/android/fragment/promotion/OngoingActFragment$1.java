/*
 * Callback for the platform-activity request started by OngoingActFragment.requestActs. On success
 * it rebuilds the fragment's activities list from the response and hands that list to the
 * fragment's adapter. Success, transport error and server-reported failure all end by calling
 * showContent on the fragment, so the loading state is left however the request finishes.
 */
package com.velvafen.mobile.dashop.android.fragment.promotion;

import android.app.Activity;

import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.PlatformActInfo;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class OngoingActFragment$1 extends DaShopCallback {
    final OngoingActFragment fragment;

    OngoingActFragment$1(OngoingActFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onOk(ResponseBody responseBody)
    {
        List<PlatformActInfo> infoList = responseBody.getContentAsList(PlatformActInfo.class);
        // A fresh list replaces the old one on each response, so rows from an earlier load never
        // linger. An empty response leaves an empty list, and the list view then shows its empty
        // text.
        fragment.activities = new ArrayList<PlatformActInfo>();
        for (PlatformActInfo info : infoList)
        {
            // 只保留已参加且正在进行中的平台活动
            if (info.getJoinStatus() == 1 && info.getDiscountStatus() == 1)
            {
                fragment.activities.add(info);
            }
        }
        fragment.adapter.setItems(fragment.activities);
        fragment.showContent();
    }

    @Override
    protected void onError(RetrofitError error)
    {
        // The DaShopCallback handling runs first, then the fragment leaves its loading state.
        super.onError(error);
        fragment.showContent();
    }

    @Override
    public void handleFailure(ResponseBody responseBody)
    {
        super.handleFailure(responseBody);
        fragment.showContent();
    }
}
