/*
 * A tier whose three ints are written to a Parcel and read back in the same order: id, distance,
 * delivery. LineRangePriceFragment receives a list of them through its arguments, shows each
 * distance through formatDistance and edits only delivery. Its save builds new instances that copy
 * id and distance and carry the typed amount.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One straight-line delivery tier: within distance metres of the shop, orders need at least
 * delivery yuan. The tiers are saved together with updateLinearDeliveryRange.
 */
public class LinearDistanceConfig implements Parcelable {
    private int id;
    /**
     * In metres: 3000 shows as "3公里内".
     */
    private int distance;
    /**
     * Whole yuan; the fragment accepts only non-negative integers here.
     */
    private int delivery;

    public LinearDistanceConfig() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(distance);
        dest.writeInt(delivery);
    }

    /**
     * Reads in write order; changing one side alone would mix up distance and amount.
     */
    protected LinearDistanceConfig(Parcel in) {
        id = in.readInt();
        distance = in.readInt();
        delivery = in.readInt();
    }

    public static final Creator<LinearDistanceConfig> CREATOR = new Creator<LinearDistanceConfig>() {
        @Override
        public LinearDistanceConfig createFromParcel(Parcel source) {
            return new LinearDistanceConfig(source);
        }

        @Override
        public LinearDistanceConfig[] newArray(int size) {
            return new LinearDistanceConfig[size];
        }
    };
}
