/*
 * Computes the Verification-Hash over parameters in sorted order, so the hash does not depend on
 * the order in which parameters were added. Headers and error tracking are inherited unchanged.
 * Requests go through this variant only where instance2 is installed.
 */
package com.velvafen.mobile.library.http;

import android.text.TextUtils;

import com.pelbeza.commons.tools.Container;
import com.pelbeza.commons.tools.DevUtil;

import java.util.Arrays;

import retrofit.RequestInterceptor;
import retrofit.client.Request;

public class HttpInterceptorEx extends HttpInterceptor {
    public final static HttpInterceptorEx instance2 = new HttpInterceptorEx();

    @Override
    protected String computeHash(RequestInterceptor.RequestFacade requestFacade) {
        Request request = requestFacade.getRequest();
        String method = request.getMethod();

        String hashString = "";
        if ("GET".equals(method)) {
            // The whole query URL is split on "&", so the path stays joined to the first
            // parameter. For example, "x?c=3&b=2&a=1" becomes "a=1&b=2&x?c=3".
            hashString = sortAndJoin(request.getQueryUrl(), "&");
        } else if ("POST".equals(method)) {
            hashString = request.getBodyAsString();
            // Only form-style bodies are sorted: those with "&" and "=" and no "{". JSON bodies
            // are hashed exactly as sent.
            if (!TextUtils.isEmpty(hashString) && hashString.contains("&") && hashString.contains("=") && !hashString.contains("{")) {
                hashString = sortAndJoin(hashString, "&");
            }
        }

        if (DevUtil.isDebug() && !TextUtils.isEmpty(debugHash)) {
            return debugHash;
        } else {
            return getHash(hashString, Container.getContext());
        }
    }

    /**
     * "&" has no special meaning as a regex, so it splits literally. An empty input splits into
     * one empty piece and returns "". An input made only of separators, such as "&&", yields no
     * pieces and also returns "".
     */
    private String sortAndJoin(String url, String splitor) {
        String[] split = url.split(splitor);
        if (split.length > 0) {
            Arrays.sort(split);

            StringBuilder sb = new StringBuilder(split[0]);
            for (int i = 1; i < split.length; i++) {
                sb.append(splitor).append(split[i]);
            }

            return sb.toString();
        } else {
            return "";
        }
    }
}
