package com.velvafen.mobile.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {

    /**
     * Decodes the picture at an http(s) URL or a local file path (also "file://").
     * Blocks while loading: call it off the main thread. Returns null when it cannot be read.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection conn = null;
            InputStream in = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Both timeouts are 15 seconds, so a host that does not answer gives an
                // IOException, and so a null result, instead of blocking the caller with no limit.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                // Any status other than 200 returns null before the body is read, and the finally
                // block still closes the connection.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = conn.getInputStream();
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                LogCatUtil.printStackTraceTagD(e);
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        return BitmapFactory.decodeFile(path);
    }
}
