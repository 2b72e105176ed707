package com.velvafen.mobile.dashop.android.pojo;

/**
 * A branch of a bank in a city ("subBank" in the reply of getBranchBank).
 */
public class PayBranchBank {
    private String subBankName;

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }
}
