package com.velvafen.mobile.dashop.android.pojo;

/**
 * One reply to an order or goods review ("reply" in the replies of getOrderAppraisalReply and
 * getGoodsAppraisalReply): its text and when it was written.
 */
public class AppraisalReply {
    private int id;
    private String comment;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
