package com.velvafen.mobile.library.utils;

import com.velvafen.mobile.library.http.FileLoader;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.Toasts;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Receives the end of the APK download from FileLoader and passes it to the progress observers.
 * When no dialog is showing the download (notification or background), it ends the notification
 * itself: it opens the installer on success and warns on failure.
 */
class PrimaryDownloadListener implements FileLoader.DownloadListener {
    final UpgradeDownloadUtils utils;

    PrimaryDownloadListener(UpgradeDownloadUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onSuccess(File file) {
        for (UpgradeDownloadUtils.DownloadListener observer : observers()) {
            observer.onSuccess(file);
        }
        if (utils.downloadType != 2) {
            UpgradeDownloadNotification.getInstance().cancelNotification();
            UpgradeDownloadUtils.openApk(file);
        }
    }

    @Override
    public void onFailed() {
        for (UpgradeDownloadUtils.DownloadListener observer : observers()) {
            observer.onFailed(null);
        }
        if (utils.downloadType != 2) {
            UpgradeDownloadNotification.getInstance().cancelNotification();
            Toasts.shortToastWarn(Container.getContext(), "下载失败，请稍后重试");
        }
    }

    /** A copy, so an observer may remove itself while being told. */
    private List<UpgradeDownloadUtils.DownloadListener> observers() {
        List<UpgradeDownloadUtils.DownloadListener> list = new ArrayList<>();
        Iterator it = utils.getProgressObservers();
        while (it.hasNext()) {
            list.add((UpgradeDownloadUtils.DownloadListener) it.next());
        }
        return list;
    }
}
