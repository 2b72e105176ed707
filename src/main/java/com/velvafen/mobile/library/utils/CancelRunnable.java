package com.velvafen.mobile.library.utils;

/**
 * Posted by UpgradeDownloadUtils.cancelDownload: tells the current command's cancel listener
 * that the user cancelled the download.
 */
class CancelRunnable implements Runnable {
    final UpgradeDownloadUtils utils;

    CancelRunnable(UpgradeDownloadUtils utils) {
        this.utils = utils;
    }

    @Override
    public void run() {
        UpgradeDownloadUtils.DownloadCommand command = utils.currentCommand;
        if (command != null && command.cancelClickListener != null) {
            command.cancelClickListener.onCancel(null);
        }
    }
}
