/*
 * A bean for one notice of the messages list, filled and read only through its setters and
 * getters.
 */
package com.velvafen.mobile.dashop.android.pojo;

/**
 * One notice of the "messages" list (getNotifications). read 0 means unread; url is the page the
 * notice opens.
 */
public class Notification {
    private int id;
    private String title;
    private String preview;
    private String createTime;
    /**
     * The page this notice opens.
     */
    private String url;
    /**
     * An int flag rather than a boolean; 0 means unread.
     */
    private int read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
