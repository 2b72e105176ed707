package com.velvafen.mobile.library.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of BaseWebViewActivity, set up for the H5 pages: JavaScript, DOM storage and
 * database on. Before KitKat, images wait until the page has finished (the activity turns them on
 * in onPageFinished) so the text shows sooner.
 */
public class DadaWebView extends WebView {

    public DadaWebView(Context context) {
        super(context);
        init();
    }

    public DadaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DadaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }
}
