/*
 * Stand-in for AMap's search SDK (com.amap.api.services), which is not served: the exception the
 * route search throws when it cannot reach its service. RouteSearch here always throws it.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final String errorMessage;

    public AMapException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
