/*
 * Shows a web page in BaseWebViewActivity's web view. It exposes a JavaScriptInterface object to
 * page scripts and re-runs loadUrl when the btn_load_data view is tapped.
 */
package com.velvafen.mobile.dashop.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.library.base.BaseWebViewActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseWebViewActivity {

    /**
     * The short form defaults showActionBar to true. Both forms build the intent through the base
     * class with this class as the target.
     */
    public static Intent newIntent(Context context, String url) {
        return newIntent(context, url, true);
    }

    public static Intent newIntent(Context context, String url, boolean showActionBar) {
        return newIntent(context, WebViewActivity.class, url, showActionBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exposed to page scripts as "nativeCode"
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        // Registered after super.onCreate, which is where webView must already be set.
        webView.addJavascriptInterface(jsi, "nativeCode");
    }

    @Override
    @OnClick(R.id.btn_load_data)
    public void loadUrl() {
        super.loadUrl();
    }

    /**
     * Holds a reference to the owning activity; it declares no methods, so scripts can reach no
     * methods on it.
     */
    public class JavaScriptInterface {

        final WebViewActivity activity;

        public JavaScriptInterface(WebViewActivity activity) {
            this.activity = activity;
        }
    }
}
