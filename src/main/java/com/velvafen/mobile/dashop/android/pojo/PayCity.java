/*
 * A city choice for the withdrawal bank, carried as a Parcelable. It holds its own code, the code
 * of its province (which links it to a PayProvince) and a name. The parcel order is cityCode,
 * provinceCode, cityName on both write and read; swapping the two ints would give no error and
 * would silently mix up the codes.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the withdrawal bank list ("city" in the reply of getCity), with the code of its
 * province. Parcelable, since it travels as the "pay_city" extra.
 */
public class PayCity implements Parcelable {
    private int cityCode;
    /**
     * Matches PayProvince.provinceCode for the province this city belongs to.
     */
    private int provinceCode;
    private String cityName;

    public PayCity() {
    }

    /**
     * Reads the two ints and the name in the order writeToParcel writes them.
     */
    protected PayCity(Parcel in) {
        cityCode = in.readInt();
        provinceCode = in.readInt();
        cityName = in.readString();
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cityCode);
        dest.writeInt(provinceCode);
        dest.writeString(cityName);
    }

    public static final Creator<PayCity> CREATOR = new Creator<PayCity>() {
        @Override
        public PayCity createFromParcel(Parcel in) {
            return new PayCity(in);
        }

        @Override
        public PayCity[] newArray(int size) {
            return new PayCity[size];
        }
    };
}
