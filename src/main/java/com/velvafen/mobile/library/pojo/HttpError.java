/*
 * Keeps a process-wide map from each URL to its last HTTP error and the time it was recorded. A
 * caller can look a URL up, and while isInErrorTime holds it can throw the stored error again with
 * fakeRequestAndThrowRetrofitError. It calls remove once the URL works again.
 */
package com.velvafen.mobile.library.pojo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A URL that last answered with an HTTP error. Inside its error window further calls to it fail at
 * once, without reaching the server.
 */
public class HttpError {
    /**
     * Sixty seconds: an error recorded at time t blocks the URL until t + 59999 ms, and from t +
     * 60000 ms isInErrorTime is false.
     */
    public static final long ERROR_WINDOW_MS = 60 * 1000;

    private static final Map<String, HttpError> errors = new ConcurrentHashMap<String, HttpError>();

    private final String url;
    private final Response response;
    private final long time;

    private HttpError(String url, Response response) {
        this.url = url;
        this.response = response;
        this.time = System.currentTimeMillis();
    }

    public static HttpError get(String url) {
        // A null URL gives null instead of reaching the map, which rejects null keys. put has no
        // such guard.
        return url == null ? null : errors.get(url);
    }

    public static void put(String url, RetrofitError error) {
        // A later error for the same URL replaces the earlier one, which restarts the window.
        errors.put(url, new HttpError(url, error.getResponse()));
    }

    public static void remove(String url) {
        if (url != null) {
            errors.remove(url);
        }
    }

    public boolean isInErrorTime() {
        return System.currentTimeMillis() - time < ERROR_WINDOW_MS;
    }

    /**
     * Always throws. The error is built from the stored URL and response alone, with no converter
     * or body type.
     */
    public void fakeRequestAndThrowRetrofitError() {
        throw RetrofitError.httpError(url, response, null, null);
    }
}
