/*
 * A province choice for the withdrawal bank, carried as a Parcelable. It writes its code and then
 * its name, and the protected constructor reads them back in that order. Its provinceCode is the
 * value that PayCity entries carry to name their province.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province of the withdrawal bank list ("province" in the reply of getProvince). Parcelable,
 * since it travels as the "pay_province" extra.
 */
public class PayProvince implements Parcelable {
    /**
     * The same code that PayCity.provinceCode holds for this province's cities.
     */
    private int provinceCode;
    private String provinceName;

    public PayProvince() {
    }

    /**
     * Reads in write order: the code first, then the name.
     */
    protected PayProvince(Parcel in) {
        provinceCode = in.readInt();
        provinceName = in.readString();
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(provinceCode);
        dest.writeString(provinceName);
    }

    public static final Creator<PayProvince> CREATOR = new Creator<PayProvince>() {
        @Override
        public PayProvince createFromParcel(Parcel in) {
            return new PayProvince(in);
        }

        @Override
        public PayProvince[] newArray(int size) {
            return new PayProvince[size];
        }
    };
}
