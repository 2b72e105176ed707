/*
 * Declares one asynchronous Retrofit GET that sends the app name and version to the version-check
 * path; the callback receives a ResponseBody.
 */
package com.velvafen.mobile.library.http;

import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/** The common API (api host, v1_0). */
public interface CommonRestClientV1_0 {
    @GET("/app/version/check")
    void checkVersion(@Query("app_name") String appName, @Query("app_version") String appVersion,
            Callback<ResponseBody> callback);
}
