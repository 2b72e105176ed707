/*
 * Describes a withdrawal account and builds short display strings from it. getAccountCard masks
 * the account number, getAccountName picks the bank name or a fixed label by accountType, and
 * getAccountFullName joins the two with a space. The class is Serializable with a fixed
 * serialVersionUID, so serialized copies stay readable while its fields keep their shape.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

public class WithdrawAccount implements Serializable {
    private static final long serialVersionUID = -810519735530790517L;

    public static final int TYPE_ALIPAY = 0;
    public static final int TYPE_BANK = 1;

    // account_type 1银行卡; 0 支付宝

    private String account;
    /**
     * Defaults to TYPE_ALIPAY; any value other than TYPE_BANK takes the non-bank branches below.
     */
    private int accountType = TYPE_ALIPAY;
    private String bank;
    private int id;
    private String name;
    private String createTime;
    private String note;
    private String bankProvince;
    private String bankCity;
    private String subBank;

    public String getAccount() {
        return account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNote() {
        return note;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Bank accounts show the tag plus the last four characters, e.g. 12345678 gives 尾号5678. Other
     * accounts longer than 20 characters keep the first 12 and last 4 around four asterisks, so a
     * 24-character value becomes 20 characters. Any other case, including a null account or a bank
     * account shorter than four characters whose substring throws, falls through and returns the
     * raw account.
     */
    public String getAccountCard() {
        try {
            if (accountType == TYPE_BANK) {
                return "尾号" + account.substring(account.length() - 4);
            } else if (account.length() > 20) {
                return account.substring(0, 12) + "****" + account.substring(account.length() - 4, account.length());
            }
        } catch (Exception e) {
        }
        return account;
    }


    public String getAccountName() {
        return accountType == TYPE_BANK ? bank : "支付宝";
    }

    /**
     * Plain string concatenation, so a null bank name or null card shows up as the text null.
     */
    public String getAccountFullName() {
        return getAccountName() + " " + getAccountCard();
    }

    public String getName() {
        return name;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }
}
