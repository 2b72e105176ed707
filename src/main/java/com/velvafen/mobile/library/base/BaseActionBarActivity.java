/*
 * Base for activities with a support action bar. It inflates the subclass layout, injects
 * ButterKnife views, and outside debug builds hides the window's views from accessibility
 * services. It reports resumes and pauses to Umeng analytics and lets subclasses put one text or
 * icon view at the right of the action bar. It also switches between the view with id container, a
 * loading spinner and a retry button; the spinner and button are added lazily over the content.
 */
package com.velvafen.mobile.library.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelbeza.commons.R;
import com.pelbeza.commons.base.CommonActivity;
import com.pelbeza.commons.tools.DevUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActionBarActivity extends CommonActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The up arrow is shown when an action bar exists, and onSupportNavigateUp turns it into a
    // back press.
    ActionBar actionBar =getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(false);
    }
    setContentView(getLayoutId());
    ButterKnife.inject(this);
    // May be null when the layout has no view with this id, in which case the show methods leave
    // the content alone.
    contentView = findViewById(R.id.container);
    // Only outside debug builds: the decor view hides its descendants from accessibility and gets
    // a DecorAccessibilityDelegate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !DevUtil.isDebug()) {
      getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !DevUtil.isDebug()) {
      getWindow().getDecorView().setAccessibilityDelegate(new DecorAccessibilityDelegate(this));
    }
  }

  protected abstract int getLayoutId();

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Any exception from the back press is dropped, and up is always reported as handled.
    try {
      onBackPressed();
    } catch (Exception e) {
    }
    return true;
  }

  Button retryButton;
  ProgressBar loadingView;
  View contentView;


  /**
   * Requires a support action bar whose custom view parent is a Toolbar. It replaces any custom
   * view set before, so text and icon cannot both show, and zero insets let the view reach the
   * bar's edge.
   */
  public TextView addActionBarText(String title, final View.OnClickListener listener) {
    TextView txtView = (TextView) LayoutInflater.from(this)
      .inflate(R.layout.view_actionbar_text, null);
    txtView.setText(title);
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    getSupportActionBar().setCustomView(txtView, layoutParams);

    getSupportActionBar().setDisplayShowCustomEnabled(true);
    txtView.setOnClickListener(listener);
    ((Toolbar) txtView.getParent()).setContentInsetsAbsolute(0, 0);
    return txtView;
  }


  /**
   * Same as addActionBarText, but with an image resource.
   */
  protected ImageView addActionBarIcon(int mipmapId, final View.OnClickListener listener) {

    ImageView imageView = (ImageView) LayoutInflater.from(this)
      .inflate(R.layout.view_actionbar_icon, null);
    imageView.setImageResource(mipmapId);
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    getSupportActionBar().setCustomView(imageView, layoutParams);

    getSupportActionBar().setDisplayShowCustomEnabled(true);
    imageView.setOnClickListener(listener);
    ((Toolbar) imageView.getParent()).setContentInsetsAbsolute(0, 0);
    return imageView;
  }


  /**
   * Loading, content and retry are exclusive: each show method makes one visible and hides the
   * other two. The spinner is added once, centered over the layout, and then reused.
   */
  public void showLoading() {
    if (loadingView == null) {
      loadingView = (ProgressBar) View.inflate(this, R.layout.lib_view_progress, null);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      addContentView(loadingView, params);
    }
    if (contentView != null) {
      contentView.setVisibility(View.GONE);
    }
    if (retryButton != null) {
      retryButton.setVisibility(View.GONE);
    }

    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }
  }

  public void showContent() {
    if (contentView != null) {
      contentView.setVisibility(View.VISIBLE);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
    if (retryButton != null) {
      retryButton.setVisibility(View.GONE);
    }
  }

  /**
   * The retry button is added once, and its click calls onRetry, which does nothing unless a
   * subclass overrides it.
   */
  public void showRetry() {
    if (retryButton == null) {
      retryButton = (Button) View.inflate(this, R.layout.lib_view_refresh_failed, null);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      addContentView(retryButton, params);
      retryButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onRetry();
        }
      });
    }
    if (contentView != null) {
      contentView.setVisibility(View.GONE);
    }
    if (retryButton != null) {
      retryButton.setVisibility(View.VISIBLE);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
  }

  protected void onRetry() {
  }

}
