package com.velvafen.mobile.library.http;

import com.velvafen.mobile.library.pojo.ResponseBody;

import retrofit.http.GET;

/** Service server (JavaApi.getServiceHost()). */
public interface JavaRestClient {

    /** Upload signature for one picture; content child "qiniu" holds key, token and url. */
    @GET("/signature/pic/v3")
    ResponseBody signPicV3();
}
