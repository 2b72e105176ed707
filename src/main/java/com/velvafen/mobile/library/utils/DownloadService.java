/*
 * Tracks one download at a time in current. start replaces it and cancel or finish clears it.
 * Clearing it stops the progress tick and the service. A Download whose cancelled flag is set
 * drops FileLoader's later result, so a replaced or cancelled download never reaches the primary
 * listener.
 */
package com.velvafen.mobile.library.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.velvafen.mobile.library.http.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the APK download of UpgradeDownloadUtils through FileLoader's cache.
 * Extras: "url" starts (or keeps) the download of that URL; "cancel" (true) drops the running one,
 * whose result is then ignored. The end goes to UpgradeDownloadUtils' primary listener.
 * FileLoader reports no byte counts, so while the download runs the observers are told every
 * second that it is in progress (0 %, size unknown).
 */
public class DownloadService extends Service {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    /**
     * Bound to the main looper, so progressTick and its removals always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Download current;

    /**
     * Reposts itself every second until current is null or the callback is removed, and each tick
     * tells every observer onProgress(0, 0).
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (current == null) {
                return;
            }
            for (UpgradeDownloadUtils.DownloadListener observer : observers()) {
                observer.onProgress(0, 0);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getBooleanExtra("cancel", false)) {
                cancel();
            } else {
                String url = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    start(url);
                }
            }
        }
        // Nothing is running after a cancel or an empty intent, so the service stops.
        // START_NOT_STICKY keeps the system from restarting it with a null intent after a kill.
        if (current == null) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /**
     * The same URL again is ignored, so repeated start intents do not restart the download. A
     * different URL marks the old one cancelled before replacing it.
     */
    private void start(String url) {
        if (current != null) {
            if (url.equals(current.url)) {
                return;
            }
            current.cancelled = true;
        }
        current = new Download(url);
        // Removing the callback before posting keeps a single tick chain when a download replaces
        // another.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
        FileLoader.load(url, current);
    }

    private void cancel() {
        Download download = current;
        if (download == null) {
            return;
        }
        // Marked cancelled before finish, so a result FileLoader delivers later is dropped.
        // Observers then get onCancelled with the cancelled URL.
        download.cancelled = true;
        finish(download);
        for (UpgradeDownloadUtils.DownloadListener observer : observers()) {
            observer.onCancelled(download.url);
        }
    }

    /**
     * Only the current download clears the state, so a stale Download that finishes late cannot
     * stop the service under a newer one.
     */
    final void finish(Download download) {
        if (current == download) {
            current = null;
            handler.removeCallbacks(progressTick);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Marking the running download cancelled means its result, if it arrives after the service
        // is gone, goes to no listener.
        handler.removeCallbacks(progressTick);
        if (current != null) {
            current.cancelled = true;
            current = null;
        }
        super.onDestroy();
    }

    /**
     * Copies the observers into a fresh list first, so the notify loops run over a fixed snapshot.
     */
    private static List<UpgradeDownloadUtils.DownloadListener> observers() {
        List<UpgradeDownloadUtils.DownloadListener> list = new ArrayList<>();
        Iterator it = UpgradeDownloadUtils.getInstance().getProgressObservers();
        while (it.hasNext()) {
            list.add((UpgradeDownloadUtils.DownloadListener) it.next());
        }
        return list;
    }

    /** One download; after a cancel its result is dropped. */
    final class Download implements FileLoader.DownloadListener {
        final String url;
        boolean cancelled;

        Download(String url) {
            this.url = url;
        }

        @Override
        public void onSuccess(File file) {
            if (cancelled) {
                return;
            }
            // finish runs before the listener, so by the time the listener is called, the service
            // state is already cleared.
            finish(this);
            UpgradeDownloadUtils.getInstance().getDownloadListener().onSuccess(file);
        }

        @Override
        public void onFailed() {
            if (cancelled) {
                return;
            }
            finish(this);
            UpgradeDownloadUtils.getInstance().getDownloadListener().onFailed();
        }
    }
}
