/*
 * A bean for one goods-line review, filled through its setters and read through its getters. It
 * shares the review fields of OrderAppraisal (flags, reply count, score, comment) but names the
 * goods line instead of the order.
 */
package com.velvafen.mobile.dashop.android.pojo;

/**
 * A customer's review of one goods line, inside OrderMultiAppraisal. The int flags are 1 for yes.
 */
public class GoodsAppraisal {
    private int id;
    /**
     * 1 when the review is hidden.
     */
    private int isHidden;
    private int isThanked;
    /**
     * Count of replies to this review.
     */
    private int replyAmount;
    private int isComplained;
    /**
     * A float, so the score can hold fractions such as 4.5.
     */
    private float score;
    private String goodsName;
    private String comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
