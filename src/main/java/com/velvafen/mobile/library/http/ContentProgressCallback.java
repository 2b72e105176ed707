/*
 * Ties the progress hooks of a RestOkCallback to the loading and content views of the hosting
 * screen instead of a dialog, when that screen is a BaseActionBarActivity.
 */
package com.velvafen.mobile.library.http;

import android.app.Activity;

import com.velvafen.mobile.library.base.BaseActionBarActivity;

public abstract class ContentProgressCallback extends RestOkCallback{
    public ContentProgressCallback(Activity activity) {
        super(activity, true);
    }

    /**
     * Returns null when the activity is gone or is not a BaseActionBarActivity, because the failed
     * cast is caught and dropped. Both hooks then do nothing.
     */
    BaseActionBarActivity getBaseActionBarActivity(){
        BaseActionBarActivity activity = null;
        try {
            activity = (BaseActionBarActivity) getActivity();
        } catch (Exception ex){

        }
        return activity;
    }


    @Override
    protected void showProgress() {
        BaseActionBarActivity activity = getBaseActionBarActivity();
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    protected void dissmisProgress() {
        BaseActionBarActivity activity = getBaseActionBarActivity();
        if (activity != null) {
            activity.showContent();
        }
    }
}
