/*
 * Loads the URL from the extras_url extra in a web view with HttpInterceptor's headers, routing
 * each navigation through shouldOverrideUrlLoading. A progress bar shows while pages load, and an
 * error layout replaces the page on load errors. Back walks the web history before leaving, while
 * up finishes at once.
 */
package com.velvafen.mobile.library.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.velvafen.mobile.library.http.HttpInterceptor;
import com.velvafen.mobile.library.view.DadaWebView;
import com.pelbeza.commons.R;
import com.pelbeza.commons.tools.PhoneUtil;

public abstract class BaseWebViewActivity extends BaseActionBarActivity {

  protected DadaWebView webView;
  protected ProgressBar progressBar;
  protected LinearLayout errorLayout;
  protected Handler handler = new Handler();

  @Override protected int getLayoutId() {
    return R.layout.activity_webview;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is set, and the base onCreate sets it, so
    // this call comes before super.
    getWindow().requestFeature(Window.FEATURE_PROGRESS);
    super.onCreate(savedInstanceState);
    // A missing has_actionbar reads as false, so the bar is hidden by default.
    if (!getIntentExtras().getBoolean("has_actionbar") && getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    webView = ButterKnife.findById(this, R.id.container_webview);
    progressBar = ButterKnife.findById(this, R.id.progress_bar);
    errorLayout = ButterKnife.findById(this, R.id.error_ll);
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        // Page progress runs 0–100 and window progress 0–10000, so 50 becomes 5000.
        getActivity().setProgress(progress * 100);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        BaseWebViewActivity.this.setTitle(title);
      }

      @Override
      public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
          long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

        // Each time storage is exceeded, the quota becomes twice the estimated size; for example,
        // an estimate of 5 MB gives 10 MB.
        quotaUpdater.updateQuota(estimatedSize * 2);
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
      }

      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
          SslError error) {
        // Any certificate error cancels the load.
        handler.cancel();
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading on its own. "_target=_blank" links open a
        // new instance of this activity class with its action bar. "tel:" links with a number open
        // the dialer with the text after "tel:". All other links load here with the headers.
        if (url.contains("_target=_blank")) {
          startActivity(BaseWebViewActivity.newIntent(getActivity(), getActivity().getClass(), url, true));
        } else if (url.startsWith("tel:") && url.length() > 4) {
          PhoneUtil.callSysPhoneUI(getActivity(), url.substring(4));
        } else {
          view.loadUrl(url, HttpInterceptor.getHeaders());
        }
        return true;
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
        // If image loading was off, it is turned on once a page finishes.
        if (!webView.getSettings().getLoadsImagesAutomatically()) {
          webView.getSettings().setLoadsImagesAutomatically(true);
        }
      }
    });
    loadUrl();
  }

  /**
   * Also clears the error state, so it can be called again to retry after onReceivedError.
   */
  public void loadUrl() {
    webView.setVisibility(View.VISIBLE);
    errorLayout.setVisibility(View.GONE);
    webView.loadUrl(getIntentExtras().getString("extras_url"), HttpInterceptor.getHeaders());
  }

  public static Intent newIntent(Context context, Class<?> cls, String url, boolean hasActionbar) {
    return new Intent(context, cls).putExtra("extras_url", url).putExtra("has_actionbar", hasActionbar);
  }

  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Unlike back, up skips the web history.
   */
  @Override public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
