/*
 * A delivery range drawn on the map that can be passed between screens as a Parcelable. Its corner
 * points are written as a typed list of Coordinate and read back through Coordinate.CREATOR, so
 * both classes' parcel formats must stay in step.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A delivery range drawn on the map: its id, the least order amount inside it (yuan) and the
 * corners of its area.
 */
public class CustomFieldConfig implements Parcelable {
    private int id;
    private int delivery;
    private List<Coordinate> coordinate;

    public CustomFieldConfig() {
    }

    /**
     * Leaves id at 0; only setId or a parcel sets it.
     */
    public CustomFieldConfig(int delivery, List<Coordinate> coordinate) {
        this.delivery = delivery;
        this.coordinate = coordinate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public List<Coordinate> getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(List<Coordinate> coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order id, delivery, coordinate; the Parcel constructor must read in exactly this order.
        dest.writeInt(id);
        dest.writeInt(delivery);
        dest.writeTypedList(coordinate);
    }

    protected CustomFieldConfig(Parcel in) {
        id = in.readInt();
        delivery = in.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        coordinate = in.createTypedArrayList(Coordinate.CREATOR);
    }

    public static final Creator<CustomFieldConfig> CREATOR = new Creator<CustomFieldConfig>() {
        @Override
        public CustomFieldConfig createFromParcel(Parcel source) {
            return new CustomFieldConfig(source);
        }

        @Override
        public CustomFieldConfig[] newArray(int size) {
            return new CustomFieldConfig[size];
        }
    };
}
