package com.velvafen.mobile.dashop.android.pojo;

/**
 * The fee answer of orderFee: the base delivery fee, the preset tips as a text holding
 * "[a,b,...]", and the shop's balance.
 */
public class Tip {
    private float deliverFee;
    private String tip;
    private float balance;

    public float getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(float deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
