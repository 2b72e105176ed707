/*
 * Carries an abnormal order status code and its message text between Android components as a
 * Parcelable.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class AbnormalInfo implements Parcelable {
    private int abnormalOrderStatus;
    private String abnormalInfo;

    public int getAbnormalOrderStatus() {
        return abnormalOrderStatus;
    }

    public void setAbnormalOrderStatus(int abnormalOrderStatus) {
        this.abnormalOrderStatus = abnormalOrderStatus;
    }

    public String getAbnormalInfo() {
        return abnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        this.abnormalInfo = abnormalInfo;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the int, then the String. Parcel fields carry no names, so the Parcel constructor
     * must read them back in exactly this order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.abnormalOrderStatus);
        dest.writeString(this.abnormalInfo);
    }

    public AbnormalInfo() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; reorder both together or values
     * shift.
     */
    protected AbnormalInfo(Parcel in) {
        this.abnormalOrderStatus = in.readInt();
        this.abnormalInfo = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<AbnormalInfo> CREATOR =
            new Parcelable.Creator<AbnormalInfo>() {
                @Override public AbnormalInfo createFromParcel(Parcel source) {
                    return new AbnormalInfo(source);
                }

                @Override public AbnormalInfo[] newArray(int size) {
                    return new AbnormalInfo[size];
                }
            };
}
