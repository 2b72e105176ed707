/*
 * Holds the paging counters total, pageAmount and page, a double totalScore, and a list of
 * OrderMultiAppraisal entries, each behind a plain getter and setter.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.util.List;

public class Appraisal {
    /**
     * Counters are unchecked ints and stay 0 until set, so page is never validated against
     * pageAmount here.
     */
    private int total;
    private int pageAmount;
    private int page;
    private double totalScore;
    private List<OrderMultiAppraisal> orderMultiAppraisal;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageAmount() {
        return pageAmount;
    }

    public void setPageAmount(int pageAmount) {
        this.pageAmount = pageAmount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setOrderMultiAppraisal is
     * called.
     */
    public List<OrderMultiAppraisal> getOrderMultiAppraisal() {
        return orderMultiAppraisal;
    }

    public void setOrderMultiAppraisal(List<OrderMultiAppraisal> orderMultiAppraisal) {
        this.orderMultiAppraisal = orderMultiAppraisal;
    }
}
