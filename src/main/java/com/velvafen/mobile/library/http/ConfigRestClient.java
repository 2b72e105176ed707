package com.velvafen.mobile.library.http;

import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.http.GET;
import retrofit.http.Query;

/** Config server (JavaApi.getConfigHost()). */
public interface ConfigRestClient {

    /** Configs changed after versionId; content is a ConfigList. */
    @GET("/config/updated")
    ResponseBody getUpdatedConfigs(@Query("versionId") int versionId);
}
