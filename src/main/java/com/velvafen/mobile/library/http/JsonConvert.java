/*
 * Serves as a Retrofit converter built on fastjson. A reply is read in full as UTF-8 text and
 * turned into a ResponseBody envelope whose content stays JSON text for the caller to parse. A
 * request object is written out as a UTF-8 JSON body.
 */
package com.velvafen.mobile.library.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvafen.mobile.library.pojo.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Reads every reply as a {@link ResponseBody} envelope, whatever type the method declares (a raw
 * callback hands its type variable in), and writes request bodies as JSON.
 */
public class JsonConvert implements Converter {
    private static final String MIME_TYPE = "application/json; charset=UTF-8";

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        String text;
        try {
            text = readText(body);
        } catch (IOException e) {
            throw new ConversionException(e);
        }
        try {
            Object parsed = JSON.parse(text);
            // A reply that parses to something other than an object, such as an array or a bare
            // number, is not an error: status, code and message stay null and the raw text becomes
            // the content.
            if (!(parsed instanceof JSONObject)) {
                return new ResponseBody(null, null, null, text);
            }
            JSONObject object = (JSONObject) parsed;
            Object content = object.get("content");
            // Content is kept as JSON text, so {"status":"1","content":{"a":1}} yields content
            // {"a":1}.
            return new ResponseBody(object.getString("status"), object.getString("errorCode"),
                    object.getString("errorMsg"), content == null ? null : JSON.toJSONString(content));
        } catch (RuntimeException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new TypedByteArray(MIME_TYPE, JSON.toJSONString(object).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String readText(TypedInput body) throws IOException {
        InputStream in = body.in();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once after all reads keeps a multibyte character that is split across two
            // 4096-byte reads intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
