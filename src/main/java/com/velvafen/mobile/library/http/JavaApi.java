/*
 * Builds and caches Retrofit clients for the service, config and upload hosts on first use. Also
 * offers a helper that gets upload credentials from the service and sends an image file. The
 * service and config clients share HttpInterceptor for headers, hashing and error tracking; the
 * upload client has none of these. Endpoints come from H5Host's environment at the moment a client
 * is built, which is why H5Host.setEnv calls reset.
 */
package com.velvafen.mobile.library.http;

import com.velvafen.mobile.library.pojo.SignatureInfoV2;
import com.pelbeza.commons.tools.DevUtil;

import java.io.File;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.mime.TypedFile;

public class JavaApi {
    private static JavaRestClient javaClient;
    private static ConfigRestClient configClient;
    private static QiniuRestClient qiniuClient;
    private static LogRestClient logClient;

    private static String serviceHost = "http://service.dev.courier.example/";
    private static String staticHost = "http://s.dev.courier.example/";
    private static String configHost = "http://app.config.dev.courier.example/";

    /**
     * The next call to each getter rebuilds its client with the current environment's hosts.
     * Clients already handed out keep their old endpoints.
     */
    public static void reset() {
        javaClient = null;
        qiniuClient = null;
        logClient = null;
        configClient = null;
    }

    public static JavaRestClient getJavaClient() {
        if (javaClient == null) {
            javaClient = new RestAdapter.Builder()
                    .setEndpoint(getServiceHost())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(HttpInterceptor.instance)
                    .setRequestInterceptor(HttpInterceptor.instance)
                    .setProfiler(HttpInterceptor.instance)
                    .setLog(new AndroidLog("Retrofit-javaserver"))
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build()
                    .create(JavaRestClient.class);
        }
        return javaClient;
    }


    public static QiniuRestClient getQiniuClient() {
        if (qiniuClient == null) {
            // Fixed endpoint with no interceptor, so uploads carry none of the app headers or the
            // Verification-Hash.
            qiniuClient = new RestAdapter.Builder()
                    .setEndpoint("http://upload.qiniu.com")
                    .setConverter(new JsonConvert())
                    .setLog(new AndroidLog("Retrofit-javaserver"))
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build()
                    .create(QiniuRestClient.class);
        }
        return qiniuClient;
    }

    public static ConfigRestClient getConfigClient(){
        if (configClient == null) {
            configClient =  new RestAdapter.Builder()
                    .setEndpoint(getConfigHost())
                    .setConverter(new JsonConvert())
                    .setErrorHandler(HttpInterceptor.instance)
                    .setRequestInterceptor(HttpInterceptor.instance)
                    .setProfiler(HttpInterceptor.instance)
                    .setLog(new AndroidLog("Retrofit-javaserver"))
                    .setLogLevel(DevUtil.isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                    .build()
                    .create(ConfigRestClient.class);
        }
        return configClient;
    }

    /**
     * Release builds always use production. Debug builds choose QA, dev or production through
     * H5Host, and a null environment counts as dev. getConfigHost below follows the same rules.
     */
    public static String getServiceHost() {
        String host  ;
        if (DevUtil.isDebug()) {
            if (H5Host.isQa()) {
                host = "http://service.qa.courier.example/";
            } else if (!H5Host.isProduction()) {
                host = "http://service.dev.courier.example/";
            }
            else {
                host = "http://service.courier.example/";
            }
        }else {
            host = "http://service.courier.example/";
        }
        return host;
    }

    public static String getConfigHost(){
        String host ;
        if(DevUtil.isDebug()){
            if (H5Host.isQa()){
                host = "http://config.qa.courier.example/";
            }else if(!H5Host.isProduction()){
                host = "http://app.config.dev.courier.example/";
            }else {
                host = "http://config.courier.example/";
            }
        }else {
            host = "http://config.courier.example/";
        }
        return host;
    }


    /**
     * Runs synchronously. Returns false instead of throwing on any failure, including a null
     * qiniu, because Throwable is caught.
     */
    public static boolean uploadToQiniu(SignatureInfoV2.Qiniu qiniu, String picPath){
        boolean success = false;
        try{
            getQiniuClient().upload(qiniu.getKey(), qiniu.getToken(), buildImageFile(picPath));
            success = true;
        }catch (Throwable ex){
            ex.printStackTrace();
        }
        return success;
    }

    /**
     * The MIME type is always image/jpeg, whatever the file holds.
     */
    public static TypedFile buildImageFile(String filePath) {
        return new TypedFile("image/jpeg", new File(filePath));
    }

    public static String getUploadedPicUrl(String filePath) {
        // Makes two blocking calls in a row: signPicV3 fetches credentials, then the file is
        // uploaded with them. Returns the URL from the credentials on success and "" on upload
        // failure. Exceptions from signPicV3 are not caught here and reach the caller.
        SignatureInfoV2.Qiniu qiniu = getJavaClient().signPicV3().getContentChildAs("qiniu", SignatureInfoV2.Qiniu.class);
        return uploadToQiniu(qiniu, filePath) ? qiniu.getUrl() : "";
    }
}
