/*
 * A bean for a customer's review of a whole order. It carries the same reply, thanks, hide and
 * complaint flags as GoodsAppraisal, plus the order it belongs to, the reviewer's phone and the
 * review date and time. All fields are plain values filled and read through setters and getters.
 */
package com.velvafen.mobile.dashop.android.pojo;

/**
 * A customer's review of a whole order, inside OrderMultiAppraisal. The int flags are 1 for yes.
 */
public class OrderAppraisal {
    /**
     * The review's own id, separate from orderId below.
     */
    private int id;
    private int orderId;
    private int isHidden;
    private int isThanked;
    private int replyAmount;
    /**
     * 1 once a complaint has been filed against this review.
     */
    private int isComplained;
    private float score;
    /**
     * Kept as text, so any formatting or masking from the server is kept as received.
     */
    private String phone;
    /**
     * Date and time arrive as two separate strings and are kept apart.
     */
    private String date;
    private String time;
    private String comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsThanked() {
        return isThanked;
    }

    public void setIsThanked(int isThanked) {
        this.isThanked = isThanked;
    }

    public int getReplyAmount() {
        return replyAmount;
    }

    public void setReplyAmount(int replyAmount) {
        this.replyAmount = replyAmount;
    }

    public int getIsComplained() {
        return isComplained;
    }

    public void setIsComplained(int isComplained) {
        this.isComplained = isComplained;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
