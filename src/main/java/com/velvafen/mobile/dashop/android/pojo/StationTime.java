/*
 * Pairs an integer booking value with its display label and makes the pair parcelable. The int is
 * written before the string, and the Parcel constructor reads them back in that order;
 * StationTimeCreator calls that constructor to rebuild instances.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class StationTime implements Parcelable {

    private int bookingValue;
    private String bookingLabel;

    public StationTime() {
    }

    public StationTime(int bookingValue, String bookingLabel) {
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookingValue);
        // A null label survives the round trip, because Parcel string writes and reads carry null.
        dest.writeString(this.bookingLabel);
    }

    public static final Parcelable.Creator<StationTime> CREATOR = new StationTimeCreator();

    protected StationTime(Parcel in) {
        this.bookingValue = in.readInt();
        this.bookingLabel = in.readString();
    }
}
