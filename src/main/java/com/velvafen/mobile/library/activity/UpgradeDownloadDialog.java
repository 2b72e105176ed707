/*
 * Shows the progress of an upgrade download held by the shared UpgradeDownloadUtils singleton, in
 * a dialog-styled activity, and sends the user's choices back to it. On create it takes the
 * singleton's command handler and registers a listener. Each listener callback, and each
 * dispatchDownloadState call, becomes a message for messageHandler, which updates the bar, texts
 * and install button and records downloadState. The install button's action depends on that state,
 * and both finish and onDestroy unregister the listener.
 */
package com.velvafen.mobile.library.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvafen.mobile.library.base.BaseFragmentActivity;
import com.velvafen.mobile.library.utils.UIUtil;
import com.velvafen.mobile.library.utils.UpgradeDownloadUtils;
import com.pelbeza.commons.R;
import com.pelbeza.commons.tools.Container;

public class UpgradeDownloadDialog extends BaseFragmentActivity {
  ProgressBar progressBar;
  TextView cancelButton;
  TextView totalText;
  TextView installButton;
  TextView titleText;

  /**
   * Handler taken from UpgradeDownloadUtils, which receives commands as empty messages: 1 from the
   * install button after completion, 2 on cancel, and 4 on moving to the background or finishing.
   */
  private Handler commandHandler;
  /**
   * Set only by cancelDownload, so that finish does not send command 4 after the cancel command 2.
   */
  private boolean finished = false;
  String appName = "应用";
  boolean arrowDismiss=true;
  private boolean downloadSuccess = false;

  /**
   * The first argument is stored under the "URL" extra. No key set here is "isDownloadSuccess", so
   * that flag reads false for intents built by this method.
   */
  public static Intent newIntent(String versionName, int layoutId, int height,
                                 String appName, boolean arrowDismiss) {
    Intent intent = new Intent();
    intent.setClass(Container.getContext(), UpgradeDownloadDialog.class);
    intent.putExtra("LAYOUTID", layoutId);
    intent.putExtra("HEIGHT", height);
    intent.putExtra("APPNAME", appName);
    intent.putExtra("ARROWDISMISS", arrowDismiss);
    intent.putExtra("URL",versionName);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntentExtras();
    appName = bundle.getString("APPNAME");
    arrowDismiss=bundle.getBoolean("ARROWDISMISS", true);
    downloadSuccess = bundle.getBoolean("isDownloadSuccess", false);

    if (appName == null || appName.isEmpty()) {
      appName = "应用";
    }
    progressBar = (ProgressBar) findViewById(R.id.progress_pb);
    cancelButton = (TextView) findViewById(R.id.cancel_btn);
    totalText = (TextView) findViewById(R.id.total_tv);
    titleText = (TextView) findViewById(R.id.title_tv);
    titleText.setText(appName + "正在更新");
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancelDownload();
      }
    });

    installButton = (TextView) findViewById(R.id.install_btn);
    installButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 8: 下载完成, 4: 下载中
        if (downloadState == 8) {
          sendCommand(1);
        } else if (downloadState == 4) {
          sendCommand(4);
          finish();
        }
      }
    });
    //旧版本系统没有这个方法,需要处理
    if (Build.VERSION.SDK_INT > 11) {
      try {
        setFinishOnTouchOutside(arrowDismiss);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    bindDownloadUtils();
    // When the caller says the download already succeeded, the success callback is replayed. It
    // only posts message 2, so the views change after onCreate has returned.
    if (downloadSuccess) downloadListener.onSuccess(null);

  }

  /**
   * Written only by messageHandler: 4 while downloading, 8 when done, 2 on failure. It starts at
   * 0, so the install button does nothing before the first progress message.
   */
  int downloadState;
  private int layoutId;

  @Override
  protected int getLayoutId() {
    // Called by the base onCreate after it has filled the extras. A missing or non-positive
    // LAYOUTID falls back to the default update layout.
    layoutId = getIntentExtras().getInt("LAYOUTID", -1);
    return layoutId <= 0 ? R.layout.update_download : layoutId;
  }

  private int height;

  @Override
  public void setContentView(int layoutResID) {
    // HEIGHT is in dp and becomes 150 when it is missing or non-positive. It is converted to
    // pixels by UIUtil.dip2pixel, while the width wraps its content.
    height = getIntentExtras().getInt("HEIGHT", 0);
    if (height <= 0)
      height = 150;
    super.setContentView(LayoutInflater.from(this).inflate(layoutResID, null),
      new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        UIUtil.dip2pixel(this, height)));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void bindDownloadUtils() {
    // The singleton's handler receives this dialog's commands and the listener receives its
    // progress. Show type 2 is set on each bind.
    setCommandHandler(UpgradeDownloadUtils.getInstance().getCommandHandler());
    UpgradeDownloadUtils.getInstance().addProgressObserver(getDownloadListener());
    UpgradeDownloadUtils.getInstance().setShowType(2);
  }

  final void cancelDownload() {
    finished = true;
    sendCommand(2);
    finish();
  }

  @Override
  public void finish() {
    // A plain dismissal reports command 4, while after a cancel only command 2 has been sent.
    if (!finished) {
      sendCommand(4);
    }
    UpgradeDownloadUtils.getInstance().removeProgressObserver(getDownloadListener());
    super.finish();
  }

  @Override
  public void onDestroy() {
    // Unregisters again for the case where the activity is destroyed without finish being called.
    UpgradeDownloadUtils.getInstance().removeProgressObserver(getDownloadListener());
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // With arrowDismiss false, back presses are swallowed and the dialog stays open until a button
    // closes it.
    if (arrowDismiss) {
      super.onBackPressed();
    }
  }

  private void setCommandHandler(Handler handler) {
    commandHandler = handler;
  }

  private void sendCommand(final int command) {
    // When the singleton gave no handler, every command is dropped.
    if (commandHandler != null) {
      commandHandler.sendEmptyMessage(command);
    }
  }

  /**
   * Callbacks become messages so the views change on messageHandler's thread: 1 for progress with
   * its numbers in the data bundle, 2 for success, 3 for failure. Cancellation is ignored.
   */
  private UpgradeDownloadUtils.DownloadListener downloadListener =
    new UpgradeDownloadUtils.DownloadListener() {
      @Override
      public void onSuccess(Object msg) {
        messageHandler.sendEmptyMessage(2);
      }

      @Override
      public void onFailed(Object msg) {
        messageHandler.sendEmptyMessage(3);
      }

      @Override
      public void onProgress(int progress, int totalSize) {
        Bundle data = new Bundle();
        data.putInt("progress", progress);
        data.putInt("total", totalSize);
        Message msg = new Message();
        msg.what = 1;
        msg.setData(data);
        messageHandler.sendMessage(msg);
      }

      @Override
      public void onCancelled(Object msg) {

      }
    };

  private UpgradeDownloadUtils.DownloadListener getDownloadListener() {
    return downloadListener;
  }

  /**
   * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
   * constructs the activity.
   */
  private Handler messageHandler = new Handler() {
    boolean textLocked = false;

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          final int progress = msg.getData().getInt("progress");
          final int totalSize = msg.getData().getInt("total");
          if (progressBar != null)
            progressBar.setProgress(progress);
          if (!textLocked) {
            if (totalText != null) {
              // Progress is taken as a percentage and sizes are cut to whole kilobytes. For
              // example, a total of 2,097,152 bytes at progress 50 gives 2048k and 50*2048/100 =
              // 1024k, shown as "1024k/2048k".
              int totalKSize = totalSize / 1024;
              String downloadCur = (progress * totalKSize / 100) + "k";
              String downloadTotal = (totalKSize) + "k";

              String totalStr = downloadCur + "/" + downloadTotal;

              totalText.setText(totalStr);
            }
          }
          // 下载中
          downloadState = 4;
          // The background button appears only when the dialog may be dismissed.
          if (installButton != null && arrowDismiss) {
            installButton.setVisibility(View.VISIBLE);
            installButton.setText("放入后台");
          }
          break;
        case 2:
          if (progressBar != null)
            progressBar.setProgress(100);
          if (totalText != null)
            totalText.setText("下载完成!");
          // 下载完成
          downloadState = 8;
          if (installButton != null) {
            installButton.setText("安装");
            installButton.setVisibility(View.VISIBLE);
          }
          if (titleText != null)
            titleText.setText(appName + "下载完成, 是否安装？");
          break;
        case 3:
          // 下载失败
          downloadState = 2;
          if (totalText != null)
            totalText.setText("下载失败!");
          if (titleText != null)
            titleText.setText(appName + "更新失败");
          break;
      }
    }
  };

  /**
   * Maps download states onto the messages the listener sends: 2 to failure message 3, 4 to
   * progress message 1, and 8 to success message 2. Other states are ignored.
   */
  final void dispatchDownloadState(int state, int progress, int totalSize) {
    switch (state) {
      case 2:
        messageHandler.sendEmptyMessage(3);
        break;
      case 4:
        Bundle data = new Bundle();
        data.putInt("progress", progress);
        data.putInt("total", totalSize);
        Message msg = new Message();
        msg.what = 1;
        msg.setData(data);
        messageHandler.sendMessage(msg);
        break;
      case 8:
        messageHandler.sendEmptyMessage(2);
        break;
      default:
        break;
    }
  }
}
