package com.velvafen.mobile.library.utils;

import com.velvafen.mobile.library.pojo.Config;

import java.util.List;

/** Configs changed since a version, and the version they bring the client to. */
public class ConfigList {
    private int versionId;
    private List<Config> result;

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public List<Config> getResult() {
        return result;
    }

    public void setResult(List<Config> result) {
        this.result = result;
    }
}
