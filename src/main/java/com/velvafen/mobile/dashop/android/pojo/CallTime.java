/*
 * Pairs an int booking value with its display label and passes the pair between Android components
 * as a Parcelable.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CallTime implements Parcelable {
    private int bookingValue;
    private String bookingLabel;

    public CallTime() {
    }

    /**
     * Builds an entry directly. The no-argument constructor instead leaves the value at 0 and the
     * label null.
     */
    public CallTime(int bookingValue, String bookingLabel) {
        this.bookingValue = bookingValue;
        this.bookingLabel = bookingLabel;
    }

    public int getBookingValue() {
        return bookingValue;
    }

    public void setBookingValue(int bookingValue) {
        this.bookingValue = bookingValue;
    }

    public String getBookingLabel() {
        return bookingLabel;
    }

    public void setBookingLabel(String bookingLabel) {
        this.bookingLabel = bookingLabel;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the int, then the String; the Parcel constructor below must read them back in the
     * same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookingValue);
        dest.writeString(this.bookingLabel);
    }

    protected CallTime(Parcel in) {
        this.bookingValue = in.readInt();
        this.bookingLabel = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds a CallTime from a Parcel.
     */
    public static final Parcelable.Creator<CallTime> CREATOR = new Parcelable.Creator<CallTime>() {
        @Override public CallTime createFromParcel(Parcel source) {
            return new CallTime(source);
        }

        @Override public CallTime[] newArray(int size) {
            return new CallTime[size];
        }
    };
}
