/*
 * A plain latitude/longitude pair. It can be built empty for setters, built directly with both
 * values, or rebuilt from a Parcel when passed between screens. writeToParcel and the protected
 * Parcel constructor must keep the same order, lat then lng.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on the map (latitude, longitude), as the delivery-range calls send and return it.
 */
public class Coordinate implements Parcelable {
    private double lat;
    private double lng;

    /**
     * Leaves both values at 0.0 until the setters fill them.
     */
    public Coordinate() {
    }

    public Coordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    /**
     * Reads back in write order; a mismatch would silently swap latitude and longitude.
     */
    protected Coordinate(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel source) {
            return new Coordinate(source);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };
}
