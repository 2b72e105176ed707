/*
 * Handles the reply to the delivery range request. On success it reads a DeliveryRange from the
 * body, installs the matching fragment in the container and shows the content; on a failed
 * response or a network error it runs the base handling and then shows the retry state, from which
 * onRetry reloads.
 */
package com.velvafen.mobile.dashop.android.activity.shop;

import com.velvafen.mobile.dashop.android.R;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;

import com.velvafen.mobile.dashop.android.fragment.rangeprice.LineRangePriceFragment;
import com.velvafen.mobile.dashop.android.fragment.rangeprice.MapRangePriceFragment;
import com.velvafen.mobile.dashop.android.http.DaShopCallback;
import com.velvafen.mobile.dashop.android.pojo.DeliveryRange;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.util.ArrayList;

import retrofit.RetrofitError;

class SetDeliveryPriceActivity$1 extends DaShopCallback {
    final SetDeliveryPriceActivity activity;

    SetDeliveryPriceActivity$1(SetDeliveryPriceActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onOk(ResponseBody body) {
        // Each successful load builds a new fragment: the ranges drawn on the map (type 2, custom
        // field) with the shop's position, else the linear distance config.
        DeliveryRange range = body.getContentAs(DeliveryRange.class);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (range.getDeliveryRangeType() == 2) {
            // The raw cast requires the returned list to really be an ArrayList at runtime, or it
            // throws ClassCastException.
            activity.rangeFragment = MapRangePriceFragment.newInstance((ArrayList) range.getCustomFieldConfig(), range.getPosition());
        } else {
            activity.rangeFragment = LineRangePriceFragment.newInstance((ArrayList) range.getLinearDistanceConfig());
        }
        // replace removes whatever fragment an earlier load put in the container, so repeated
        // loads from onResume leave just one fragment.
        transaction.replace(R.id.fl_container, activity.rangeFragment);
        // commit schedules the transaction rather than running it immediately, so the fragment
        // appears on a later main-thread pass.
        transaction.commit();
        activity.showContent();
    }

    @Override
    public void handleFailure(ResponseBody body) {
        super.handleFailure(body);
        // The base class handles the failure first; the retry state then lets the user trigger
        // another load.
        activity.showRetry();
    }

    @Override
    protected void onError(RetrofitError error) {
        super.onError(error);
        activity.showRetry();
    }
}
