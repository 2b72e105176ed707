/*
 * A bank choice that can be passed between screens as a Parcelable. It writes id and then
 * bankName, and the protected Parcel constructor reads them back in that same order. The no-arg
 * constructor leaves the fields empty for the setters to fill.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank that withdrawals can be paid to ("bank" in the reply of getSupportWithdrawBanks).
 * Parcelable, since it travels as the "pay_bank" extra.
 */
public class PayBank implements Parcelable {
    private int id;
    private String bankName;

    public PayBank() {
    }

    /**
     * Reads in write order: int first, then the string.
     */
    protected PayBank(Parcel in) {
        id = in.readInt();
        bankName = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // A null bankName is written as null and read back as null.
        dest.writeString(bankName);
    }

    public static final Creator<PayBank> CREATOR = new Creator<PayBank>() {
        @Override
        public PayBank createFromParcel(Parcel in) {
            return new PayBank(in);
        }

        @Override
        public PayBank[] newArray(int size) {
            return new PayBank[size];
        }
    };
}
