/*
 * Opens WebViewActivity on a notice URL and uses Robolectric's ShadowWebView to check three
 * things. The page must load with the session's User-Token and User-Id headers and exactly the
 * header names HttpInterceptor supplies. A load error must swap the web view for the error panel.
 * The refresh button must hide the panel and reload the starting URL with the headers again.
 */
package com.velvafen.mobile.dashop.android.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.velvafen.mobile.dashop.android.AppTest;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.library.http.HttpInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 10: the in-app web page, its request headers and its retry after a load error. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends AppTest {
    private static final String URL = "http://mp.courier.example/notice/301";

    @Before
    public void setUp() throws Exception {
        // Stores the seeded session before each test; the expected token and user id below come
        // from it.
        MainTabTest.storeSeededSession();
    }

    @Test
    public void thePageLoadsWithTheRequestHeadersAndRetryReloadsItAfterAnError() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), URL)).setup().get();
        WebView webView = (WebView) page.findViewById(com.pelbeza.commons.R.id.container_webview);
        ShadowWebView shadow = shadowOf(webView);
        View error = page.findViewById(com.pelbeza.commons.R.id.error_ll);

        assertEquals(URL, shadow.getLastLoadedUrl());
        assertEquals("tok-1001", shadow.getLastAdditionalHttpHeaders().get("User-Token"));
        assertEquals("1001", shadow.getLastAdditionalHttpHeaders().get("User-Id"));
        // Comparing key sets, not just two headers, means the page carries every header the HTTP
        // layer sends and no others.
        assertEquals(HttpInterceptor.getHeaders().keySet(), shadow.getLastAdditionalHttpHeaders().keySet());

        // A second page is loaded and its error simulated by calling the client's callback
        // directly, since the shadow web view fetches nothing itself.
        webView.loadUrl("http://mp.courier.example/notice/301/detail");
        shadow.getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://mp.courier.example/notice/301/detail");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        page.findViewById(com.pelbeza.commons.R.id.refresh_btn).performClick();

        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // After the retry, the last loaded URL is the one the activity was opened with, not the
        // failing detail page.
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertEquals("tok-1001", shadow.getLastAdditionalHttpHeaders().get("User-Token"));
    }
}
