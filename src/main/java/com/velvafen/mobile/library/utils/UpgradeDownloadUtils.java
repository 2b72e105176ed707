/*
 * Coordinates an APK upgrade download through DownloadService and chooses how the download is
 * shown. Callers pass DownloadCommands to sendDownloadCommand, which makes the command current,
 * starts the service with its URL and then opens a dialog activity, shows a notification, or shows
 * nothing. The chosen mode is recorded in downloadType. Messages sent later to the command handler
 * install the cached file, cancel the download, or move it to a notification. One shared instance
 * holds the current command, the queue and the progress observers, which other code reaches
 * through getProgressObservers.
 */
package com.velvafen.mobile.library.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.velvafen.mobile.library.activity.UpgradeDownloadDialog;
import com.velvafen.mobile.library.http.FileLoader;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class UpgradeDownloadUtils {
    private Queue<DownloadCommand> commands;
    /**
     * FileLoader listener handed out by getDownloadListener, built with a reference to this
     * instance.
     */
    private FileLoader.DownloadListener primaryDownloadListener = new PrimaryDownloadListener(this);
    private List<DownloadListener> progressObservers = new LinkedList<>();
    /**
     * Display mode of the current download: 1 background (set by backDownload), 2 dialog (set by
     * showDialog), 4 notification (set by showNotification); setShowType can overwrite it.
     */
    int downloadType;

    /**
     * These are the message "what" codes that commandHandler accepts.
     */
    public static final int INSTALL_COMMAND = 0X01; //安装app
    public static final int CANCEL_COMMAND = 0X02;  //取消下载
    public static final int BACK_COMMAND = 0X04;      //后台下载允许下载

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance, so the
     * first getInstance call must come from a thread with a Looper.
     */
    private Handler commandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INSTALL_COMMAND:
                    // Install acts on currentCommand, so it opens whatever file FileLoader has
                    // cached for the current URL.
                    File file = detectFile(currentCommand.url);
                    if (file != null && file.exists())
                        openApk(file);
                    else
                        Toasts.shortToastWarn(Container.getContext(), "程序出错了，请重新下载");
                    break;
                case CANCEL_COMMAND:
                    cancelDownload();
                    break;
                case BACK_COMMAND:
                    showNotification(currentCommand);
                    break;
            }
        }
    };

    /**
     * Looks the URL up in FileLoader's cache; the result may be null when nothing is cached.
     */
    public static File detectFile(String url) {
        return FileLoader.getCachedFile(url);
    }

    public static void openApk(File file) {
        Intent intent = new Intent();
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        Container.getContext().startActivity(intent);
    }

    DownloadCommand currentCommand;

    private static UpgradeDownloadUtils instance;

    private UpgradeDownloadUtils() {

    }

    /**
     * Lazily creates the single instance shared by all callers.
     */
    public static UpgradeDownloadUtils getInstance() {
        if (instance == null) {
            instance = new UpgradeDownloadUtils();
        }
        return instance;
    }

    /**
     * The command is added and then polled at once, so the queue starts empty each time and the
     * new command replaces currentCommand: an empty queue becomes one entry, then zero after
     * startDownload.
     */
    public void sendDownloadCommand(DownloadCommand downloadCommand) {
        if (commands == null)
            commands = new LinkedList<>();
        commands.add(downloadCommand);
        startDownload();
    }

    public void startDownload() {
        currentCommand = commands.poll();
        // An empty queue leaves currentCommand null and starts nothing.
        if (currentCommand == null)
            return;
        startDownload(currentCommand);
    }

    private void startDownload(DownloadCommand command) {
        // The service is started before any UI, so the download runs in every mode; a showType
        // outside 1–3 downloads with no UI and leaves downloadType unchanged.
        Intent intent = new Intent(Container.getContext(), DownloadService.class);
        intent.putExtra("url", command.url);
        Container.getContext().startService(intent);
        if (command.showType == 1) { // 弹窗
            showDialog(command);
        } else if (command.showType == 2) { //通知栏
            showNotification(command);
        } else if (command.showType == 3) { // 后台下载
            backDownload();
        }
    }

    final void cancelDownload() {
        if (currentCommand == null)
            return;
        Intent intent = new Intent(Container.getContext(), DownloadService.class);
        // The "cancel" extra tells the same service to stop instead of starting a URL.
        intent.putExtra("cancel", true);
        Container.getContext().startService(intent);
        UpgradeDownloadNotification.getInstance().cancelNotification();
        if (currentCommand.cancelClickListener != null) {
            // The cancel listener is not called here but posted as a CancelRunnable to the shared
            // Container handler.
            Container.getHandler().post(new CancelRunnable(this));
        }
    }

    public void addProgressObserver(DownloadListener downloadListener) {
        progressObservers.add(downloadListener);
    }

    public void removeProgressObserver(DownloadListener downloadListener) {
        progressObservers.remove(downloadListener);
    }

    /**
     * The iterator walks the live observer list, not a copy.
     */
    public Iterator getProgressObservers() {
        return progressObservers.iterator();
    }

    public void setShowType(int type) {
        this.downloadType = type;
    }

    private void showDialog(DownloadCommand command) {
        // With no activity, or one that is finishing, no dialog appears and downloadType stays
        // unchanged, although the download has already started.
        if (command.activity == null || command.activity.isFinishing())
            return;
        Intent intent = UpgradeDownloadDialog.newIntent(command.url, command.dialogResid, command.dialogHeight,
                command.appName, command.arrowDismiss);
        command.activity.startActivity(intent);
        downloadType = 2;
        // Clears any notification left by an earlier notification-mode command.
        UpgradeDownloadNotification.getInstance().cancelNotification();
    }

    final void showNotification(DownloadCommand command) {
        // Also reached through BACK_COMMAND, which moves a dialog download to the notification
        // bar.
        UpgradeDownloadNotification.getInstance().showNotification(command);
        downloadType = 4;
    }

    private void backDownload() {
        downloadType = 1;
    }

    public Handler getCommandHandler() {
        return commandHandler;
    }

    public FileLoader.DownloadListener getDownloadListener() {
        return primaryDownloadListener;
    }

    /** Observer of a download: progress in percent of totalSize bytes, and its end. */
    public interface DownloadListener {
        void onSuccess(Object msg);

        void onFailed(Object msg);

        void onProgress(int progress, int totalSize);

        void onCancelled(Object msg);
    }

    /** One request to download an APK, shown as a dialog (showType 1) or a notification (2). */
    public static class DownloadCommand {
        public String url;
        public int showType;
        public Activity activity;
        /** Layout of the progress dialog; 0 takes the default. */
        public int dialogResid;
        /** Height of the progress dialog in dp; 0 takes the default. */
        public int dialogHeight;
        public String appName;
        /** Whether the dialog may be dismissed (back key, touch outside). */
        public boolean arrowDismiss = true;
        /**
         * It is called only on cancel, and only when it has been set.
         */
        public DialogInterface.OnCancelListener cancelClickListener;

        public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelClickListener = listener;
        }
    }

    public static class DownloadCommandFactory {
        /**
         * Dialog command; dialogResid and dialogHeight stay 0.
         */
        public static DownloadCommand createDialogCommand(String url, Activity activity, String appName,
                                                          boolean arrowDismiss) {
            DownloadCommand command = new DownloadCommand();
            command.url = url;
            command.showType = 1;
            command.activity = activity;
            command.appName = appName;
            command.arrowDismiss = arrowDismiss;
            return command;
        }

        /**
         * Notification command; arrowDismiss keeps its default of true and no dialog fields are
         * set.
         */
        public static DownloadCommand createNotificationCommand(String url, Activity activity, String appName) {
            DownloadCommand command = new DownloadCommand();
            command.url = url;
            command.showType = 2;
            command.activity = activity;
            command.appName = appName;
            return command;
        }
    }

}
