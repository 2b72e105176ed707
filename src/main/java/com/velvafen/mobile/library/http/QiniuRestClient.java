package com.velvafen.mobile.library.http;

import retrofit.client.Response;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

/**
 * Qiniu form upload (http://upload.qiniu.com). The reply is Qiniu's own JSON, not the envelope,
 * so it is returned raw; a failed upload throws RetrofitError.
 */
public interface QiniuRestClient {

    @Multipart
    @POST("/")
    Response upload(@Part("key") String key, @Part("token") String token, @Part("file") TypedFile file);
}
