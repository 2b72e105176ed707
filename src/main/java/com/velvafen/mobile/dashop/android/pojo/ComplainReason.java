package com.velvafen.mobile.dashop.android.pojo;

/**
 * A reason a review can be complained about ("complainReason" in the reason replies). isChecked is
 * the screen's own selection flag and does not come from the server.
 */
public class ComplainReason {
    private int id;
    private String reason;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
