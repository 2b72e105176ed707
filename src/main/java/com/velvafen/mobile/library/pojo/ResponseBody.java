/*
 * Wraps the API envelope. Typed reads of the content go through fastjson, and getContentAsObject
 * uses org.json. When the content is missing or has the wrong shape, the readers return null or an
 * empty value instead of throwing, except where fastjson itself rejects malformed text.
 */
package com.velvafen.mobile.library.pojo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope every API reply comes in:
 * {"status":"ok"|"fail","errorCode":"...","errorMsg":"...","content":...}.
 * The content is kept as JSON text and read on demand in the shape the caller asks for.
 */
public class ResponseBody {
    public static final String STATUS_OK = "ok";
    public static final String STATUS_FAIL = "fail";

    private String status;
    private String errorCode;
    private String errorMsg;
    private String content;

    public ResponseBody() {
    }

    public ResponseBody(String status, String errorCode, String errorMsg, String content) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.content = content;
    }

    /**
     * Local envelopes use errorCode "0" for success and "-1" for failure, with no content.
     */
    public static ResponseBody success() {
        return new ResponseBody(STATUS_OK, "0", "", null);
    }

    public static ResponseBody failed(String msg) {
        return new ResponseBody(STATUS_FAIL, "-1", msg, null);
    }

    /**
     * Compared from the constant side, so a null status counts as not ok.
     */
    public boolean isOk() {
        return STATUS_OK.equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getContent() {
        return content;
    }

    public <T> T getContentAs(Class<T> clazz) {
        return content == null ? null : JSON.parseObject(content, clazz);
    }

    /**
     * Null content gives an empty, modifiable list, never null.
     */
    public <T> List<T> getContentAsList(Class<T> clazz) {
        return content == null ? new ArrayList<T>() : JSON.parseArray(content, clazz);
    }

    public <T> List<T> getContentChildsAs(Class<T> clazz) {
        return getContentAsList(clazz);
    }

    /**
     * Never null. Null content, content that is not an object after trimming (for example
     * "[1,2]"), or malformed JSON each give an empty JSONObject.
     */
    public org.json.JSONObject getContentAsObject() {
        try {
            if (content != null && content.trim().startsWith("{")) {
                return new org.json.JSONObject(content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new org.json.JSONObject();
    }

    /**
     * Content that is not an object gives null instead of an exception. A missing key gives
     * whatever fastjson's getObject returns for it.
     */
    public <T> T getContentChildAs(String key, Class<T> clazz) {
        JSONObject object = contentObject();
        return object == null ? null : object.getObject(key, clazz);
    }

    /**
     * For content {"items":[{...},{...}]} and key "items" this gives a two-element list. A missing
     * key or non-object content gives an empty list.
     */
    public <T> List<T> getContentChildsAs(String key, Class<T> clazz) {
        JSONObject object = contentObject();
        JSONArray array = object == null ? null : object.getJSONArray(key);
        return array == null ? new ArrayList<T>() : array.toJavaList(clazz);
    }

    /**
     * Leading whitespace is allowed because the check uses the trimmed text, but the whole
     * untrimmed string is what gets parsed.
     */
    private JSONObject contentObject() {
        if (content == null || !content.trim().startsWith("{")) {
            return null;
        }
        return JSON.parseObject(content);
    }

    @Override
    public String toString() {
        return "ResponseBody{status=" + status + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg
                + ", content=" + content + "}";
    }
}
