package com.velvafen.mobile.library.pojo;

import java.io.Serializable;

/**
 * One isolated config value of one user, as the config server sends it and as ConfigUtil keeps it
 * (xUtils table, id column "id"; columns paramName, paramValue, userId, isDelete).
 */
public class Config implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String paramName;
    private String paramValue;
    private int userId;
    /** Sent by the server as "delete" (or "isDelete"): the config was removed. */
    private boolean isDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
