/*
 * Downloads files by URL into a disk LRU cache, keyed by the MD5 of the URL, and hands back the
 * cached File. load reports a cache hit at once. On a miss it starts a background thread and posts
 * the result to the listener on the main thread. getOrDownload does the same work but blocks on
 * the caller's thread. The cache is opened in the static initializer and reopened on demand if
 * that failed. Every download writes through downloadToCache.
 */
package com.velvafen.mobile.library.http;

import android.os.Handler;
import android.os.Looper;

import com.velvafen.mobile.library.cache.DiskLruCache;
import com.velvafen.mobile.library.cache.DiskLruCache.Snapshot;
import com.pelbeza.commons.tools.FileUtil;
import com.pelbeza.commons.tools.MD5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoader {
    /**
     * Bound to the main looper, so DownloadTask listener callbacks always run on the UI thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static {
        initCache();
    }

    private static File cacheDir;
    private static void initCache() {
        cacheDir = FileUtil.getAutoCacheDir("download");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        try {
            // If opening fails, diskCache stays null. Lookups then return null and downloads fail,
            // until a later load or getOrDownload tries initCache again.
            diskCache = DiskLruCache.open(cacheDir, 1, 1, 20 * 1024 * 1024, 100 * 3);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static String hashUrl(String url) {
        return MD5.getMD5(url);
    }


    static DiskLruCache diskCache;

    /**
     * Returns null on a miss, and also when the cache is unusable, because any exception is
     * caught. Index 0 is read because downloadToCache writes each entry to value 0.
     */
    public static File getCachedFile(String url) {
        try {
            Snapshot snapshot = diskCache.get(hashUrl(url));
            if (snapshot != null) {
                return snapshot.getFile(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static DownloadTask load(String url, DownloadListener listener) {
        if (diskCache == null) {
            initCache();
        }

        File file = getCachedFile(url);
        // A hit is reported at once on the caller's thread and null is returned, so callers can't
        // count on getting a task back.
        if (file != null && file.exists()) {
            if (listener != null) {
                listener.onSuccess(file);
            }
            return null;
        }


        DownloadTask task = new DownloadTask(url, listener);
        task.start();
        return task;
    }

    /**
     * Blocks the calling thread for the whole download. Returns null when the download fails.
     */
    public static File getOrDownload(String url) {
        if (diskCache == null) {
            initCache();
        }

        File file = getCachedFile(url);
        if (file == null || !file.exists()) {
            return downloadToCache(url);
        }

        return file;
    }

    private static File downloadToCache(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        DiskLruCache.Editor edit = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.connect();
            int code = conn.getResponseCode();
            // Only status 200 is stored. Any other status returns null and writes nothing to the
            // cache.
            if (code == 200) {
                in = conn.getInputStream();
                edit = diskCache.edit(hashUrl(url));
                out = edit.newOutputStream(0);
                byte[] buf = new byte[4096];
                int bytes;
                while ((bytes = in.read(buf)) != -1) {
                    out.write(buf, 0, bytes);
                }
                // The editor is cleared after commit so the finally block does not abort an entry
                // that is already committed. flush writes the cache state before the file is read
                // back.
                edit.commit();
                edit = null;
                diskCache.flush();
                return getCachedFile(url);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                //ignore
            }

            // The editor is still set only when a failure happened after editing began, so the
            // partly written entry is thrown away.
            if (edit != null) {
                try {
                    edit.abort();
                } catch (Exception e) {
                    //ignore
                }
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailed();
    }

    /**
     * Holds one URL and listener. start spawns a new thread on each call, so calling start twice
     * downloads twice.
     */
    public static class DownloadTask {
        private DownloadListener listener;
        private String url;

        DownloadTask(String url, DownloadListener listener) {
            this.listener = listener;
            this.url = url;
        }

        void start() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File file = downloadToCache(url);

                    // Success needs both a returned file and that it exists. Otherwise onFailed is
                    // called, with no error detail.
                    if (file != null && file.exists()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(file);
                                }
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onFailed();
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
