/*
 * Serves as the single request interceptor, error handler and profiler for the Retrofit clients.
 * Before each request it checks whether the URL, without its query, is inside a recorded error
 * window. It then adds device, user and location headers, plus a Verification-Hash over the query
 * or body computed by a native library. handleError records 4xx and 5xx responses per URL in
 * HttpError. afterCall clears that record on a 200, using the URL that intercept stored in a
 * thread-local. User id and token live in static fields and are also saved to shared preferences.
 */
package com.velvafen.mobile.library.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velvafen.mobile.library.pojo.HttpError;
import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;
import com.pelbeza.commons.tools.FileUtil;
import com.pelbeza.commons.tools.LocationUtil;
import com.pelbeza.commons.tools.NetworkUtil;
import com.pelbeza.commons.tools.Strings;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit.ErrorHandler;
import retrofit.Profiler;
import retrofit.RequestInterceptor;
import retrofit.RetrofitError;
import retrofit.client.Request;
import retrofit.client.Response;

public class HttpInterceptor implements ErrorHandler, Profiler<Object>, RequestInterceptor {
    /**
     * "1" marks an unset token. getAccessToken reloads from preferences while the field holds "1"
     * or is empty.
     */
    private static String accessToken  = "1";

    private static int userId = 0;

    private static SharedPreferences preferences = Container.getPreference();

    protected static String debugHash = "";

    /**
     * Set by intercept and read by afterCall, which relies on both running on the same thread for
     * one request.
     */
    private static final ThreadLocal<String> currentUrl = new ThreadLocal<String>();

    static  {
        // Supplies the native encode, getHash and getRateLimitHashNew. If the library fails to
        // load, class initialization fails and any use of this class throws.
        System.loadLibrary("signRate");
    }

    protected HttpInterceptor(){

    }

    public final static HttpInterceptor instance = new HttpInterceptor();

    @Override
    public void intercept(RequestFacade requestFacade) {
        // The error check runs first, so a URL still in its error window is caught before headers
        // and the hash are built.
        checkHttpError(requestFacade.getRequest());
        addHeaders(requestFacade);
    }

    public static void setUserId(int userId) {
        HttpInterceptor.userId = userId;
        // Saved so that getUserId can restore the id after a restart, while the field is 0.
        preferences.edit().putInt("header_user_id", userId).apply();
    }

    public static void setAccessToken(String accessToken) {
        HttpInterceptor.accessToken = accessToken;
        // Only the encoded form is saved. The field keeps the value exactly as passed in.
        String encode = encode(accessToken, Container.getContext());
        preferences.edit().putString("encode_header_access_token", encode).apply();
    }

    private void addHeaders(RequestFacade requestFacade) {
        Map<String, String> headers = getHeaders();

        Iterator<String> iterator = headers.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            requestFacade.addHeader(key, headers.get(key));
        }

        // Added after the other headers. computeHash hashes only the request's query URL or body,
        // not these headers.
        requestFacade.addHeader("Verification-Hash", computeHash(requestFacade));
    }


    public static native String encode(String tag, Context context);

    public static native String getHash(String urlWithQuery,Context context);

    public static native String getRateLimitHashNew(String deviceId,Context context);

    public static Map<String,String> getHeaders() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("User-Token", getAccessToken());
        map.put("User-Id", getUserId() + "");
        map.put("App-Version", PhoneInfo.versionName);
        map.put("App-Name", PhoneInfo.appName);
        map.put("Platform", "Android");
        map.put("Channel-ID", PhoneInfo.umengChannel);
        map.put("OS-Version", PhoneInfo.osVersion);
        map.put("UUID", PhoneInfo.uuid);
        map.put("Sdcard-Id", PhoneInfo.sdcardId);
        map.put("Lat", "" + PhoneInfo.lat);
        map.put("Lng", "" + PhoneInfo.lng);
        map.put("Location-Time", "" + PhoneInfo.locateTime);
        map.put("City-Code", "" + PhoneInfo.cityCode);
        map.put("City-Id", "" + PhoneInfo.cityId);
        map.put("Model", PhoneInfo.model);
        map.put("Location-Provider", PhoneInfo.locationProvider);
        map.put("Network", NetworkUtil.getNetWorkTypeStr(Container.getContext()));
        map.put("Enable-Gps", LocationUtil.isGPSEnableValue());
        map.put("Accuracy", PhoneInfo.accuracy);
        map.put("Ad-Code", PhoneInfo.adcode);
        map.put("Client-Time", System.currentTimeMillis() + "");
        // Built from the Sdcard-Id and Client-Time already in the map, so those two must be put
        // first. For example, id "ab12" at time 1700000000000 gives ":ab12:1700000000000". The map
        // is a HashMap, so the order of the headers is not fixed.
        map.put("Rate-Limit-Hash", getRateLimitHashNew(":" + map.get("Sdcard-Id") + ":" + map.get("Client-Time"), Container.getContext()));

        return map;
    }

    public static String computeHashOf(String query) {
        return getHash(query, Container.getContext());
    }

    /**
     * Only GET and POST are hashed; any other method hashes an empty string. In debug builds, a
     * nonempty debugHash set through setDebugHash replaces the native result.
     */
    protected String computeHash(RequestFacade requestFacade) {
        Request request = requestFacade.getRequest();
        String method = request.getMethod();

        String hashString = "";
        if ("GET".equals(method)) {
            hashString = request.getQueryUrl();
        } else if ("POST".equals(method)) {
            hashString = request.getBodyAsString();
        }

        DevUtil.d("zqt", "hash:" + hashString);
        if (DevUtil.isDebug() && !TextUtils.isEmpty(debugHash)) {
            return debugHash;
        } else {
            return computeHashOf(hashString);
        }
    }

    public static void setDebugHash(String hash) {
        debugHash = hash;
    }

    public static int getUserId() {
        // 0 means unset, so an id of 0 is read from preferences again on every call.
        if (userId == 0) {
            userId = preferences.getInt("header_user_id", 0);
        }

        return userId;
    }

    public static String getAccessToken() {
        if ("1".equals(accessToken) || TextUtils.isEmpty(accessToken)) {
            accessToken = preferences.getString("encode_header_access_token", "1");
            // When no encoded token is stored yet, the plain "header_access_token" value is read
            // and encoded, saved under the encoded key, and the plain key is reset to "1". The
            // field keeps the plain value.
            if ("1".equals(accessToken)) {
                accessToken = preferences.getString("header_access_token", "1");
                String encode = encode(accessToken, Container.getContext());
                preferences.edit().putString("encode_header_access_token", encode).apply();
                preferences.edit().putString("header_access_token", "1").apply();
            } else {
                accessToken = encode(accessToken, Container.getContext());
            }
        }
        return accessToken;
    }

    /**
     * Looks for an id in this order: the value already in PhoneInfo; a ".dadatmp" file on a
     * mounted SD card, created with a new unique id if missing; the "sdcard_id" preference; then
     * PhoneInfo.memoryId. An id taken from the card is also saved to the preference, so it is
     * still found when the card is gone.
     */
    public static String getSdcardId(Context context){
        if(TextUtils.isEmpty(PhoneInfo.sdcardId)){
            if(FileUtil.hasOneSDCardMounted()){
                File tmpFile = new File(FileUtil.getExternalSdCardPath(), ".dadatmp");
                if(tmpFile.exists()){
                    String oldSdCardId = FileUtil.file2String(tmpFile.getAbsolutePath());
                    PhoneInfo.sdcardId = oldSdCardId;
                }else{
                    String uuid = Strings.uniqueID();
                    PhoneInfo.sdcardId = uuid;
                    try {
                        FileUtil.store(tmpFile,uuid.getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Container.getPreference().edit().putString("sdcard_id", PhoneInfo.sdcardId).apply();
            }
            if(TextUtils.isEmpty(PhoneInfo.sdcardId)){
                PhoneInfo.sdcardId = Container.getPreference().getString("sdcard_id", "");
                if(TextUtils.isEmpty(PhoneInfo.sdcardId)){
                    PhoneInfo.sdcardId = PhoneInfo.memoryId;
                }
            }
        }
        return PhoneInfo.sdcardId;
    }

    @Override
    public Object beforeCall() {
        return null;
    }

    private void checkHttpError(Request request){
        String url = request.getUrl();
        url = stripQuery(url);
        currentUrl.set(url);
        HttpError httpError = HttpError.get(url);
        if(httpError != null && httpError.isInErrorTime()){
            DevUtil.d("HttpError", "httpError url=" + url + " time=" + System.currentTimeMillis() / 1000);
            httpError.fakeRequestAndThrowRetrofitError();
        }
    }

    @Override
    public void afterCall(Profiler.RequestInformation requestInformation, long l, int statusCode, Object o) {
        // Only status 200 clears the record; other 2xx codes leave it in place. The thread-local
        // URL is preferred because its query is already stripped. The fallback joins the base URL
        // and the relative path.
        if (statusCode == 200) {
            String url = currentUrl.get();
            HttpError.remove(url != null ? url : requestInformation.getBaseUrl() + requestInformation.getRelativePath());
        }
    }

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        Response response = retrofitError.getResponse();
        if(response != null) {
            int statusCode = response.getStatus();
            DevUtil.d("HttpError", "handleError statusCode" + statusCode);
            // Only responses with status 400 to 599 and a URL are recorded. Network errors have no
            // response, so they are never recorded. The key drops the query, so every query on one
            // path shares one record.
            if (statusCode >= 400 && statusCode < 600 && !TextUtils.isEmpty(retrofitError.getUrl())) {
                String url = retrofitError.getUrl();
                url = stripQuery(url);
                HttpError.put(url, retrofitError);
                DevUtil.d("HttpError", "handleError url=" + url);
            }
        }

        // Returned unchanged, so callers receive the original RetrofitError.
        return retrofitError;
    }

    String stripQuery(String url){
    	if(url == null){
    		return url;
    	}
        if(url.contains("?")){
            return url.substring(0, url.indexOf("?"));
        }else{
            return url;
        }
    }
}
