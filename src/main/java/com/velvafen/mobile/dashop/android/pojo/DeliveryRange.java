/*
 * Parcelable description of a delivery area: a Coordinate position, a list of custom-field
 * configs, a list of linear-distance configs and an int range type. writeToParcel and the Parcel
 * constructor handle the four fields in the same order (position, custom list, linear list, type)
 * because a Parcel is read back in write order. CREATOR rebuilds instances from a Parcel.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryRange implements Parcelable {
    private Coordinate position;
    private List<CustomFieldConfig> customFieldConfig;
    private List<LinearDistanceConfig> linearDistanceConfig;
    private int deliveryRangeType;

    /**
     * Leaves position and both lists null and deliveryRangeType 0 until set.
     */
    public DeliveryRange() {
    }

    public DeliveryRange(Coordinate position, List<CustomFieldConfig> customFieldConfig,
            List<LinearDistanceConfig> linearDistanceConfig, int deliveryRangeType) {
        this.position = position;
        this.customFieldConfig = customFieldConfig;
        this.linearDistanceConfig = linearDistanceConfig;
        this.deliveryRangeType = deliveryRangeType;
    }

    public Coordinate getPosition() {
        return position;
    }

    public void setPosition(Coordinate position) {
        this.position = position;
    }

    public List<CustomFieldConfig> getCustomFieldConfig() {
        return customFieldConfig;
    }

    public void setCustomFieldConfig(List<CustomFieldConfig> customFieldConfig) {
        this.customFieldConfig = customFieldConfig;
    }

    public List<LinearDistanceConfig> getLinearDistanceConfig() {
        return linearDistanceConfig;
    }

    public void setLinearDistanceConfig(List<LinearDistanceConfig> linearDistanceConfig) {
        this.linearDistanceConfig = linearDistanceConfig;
    }

    public int getDeliveryRangeType() {
        return deliveryRangeType;
    }

    public void setDeliveryRangeType(int deliveryRangeType) {
        this.deliveryRangeType = deliveryRangeType;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with flags 0 and with its class name, which is why the reading side passes
        // Coordinate's class loader; a null position round-trips as null.
        dest.writeParcelable(this.position, 0);
        // Each element goes through its own writeToParcel, so CustomFieldConfig and
        // LinearDistanceConfig must be Parcelable with a CREATOR; a null list is written as a
        // marker and read back as null.
        dest.writeTypedList(this.customFieldConfig);
        dest.writeTypedList(this.linearDistanceConfig);
        dest.writeInt(this.deliveryRangeType);
    }

    protected DeliveryRange(Parcel in) {
        this.position = in.readParcelable(Coordinate.class.getClassLoader());
        this.customFieldConfig = in.createTypedArrayList(CustomFieldConfig.CREATOR);
        this.linearDistanceConfig = in.createTypedArrayList(LinearDistanceConfig.CREATOR);
        this.deliveryRangeType = in.readInt();
    }

    public static final Creator<DeliveryRange> CREATOR = new Creator<DeliveryRange>() {
        @Override
        public DeliveryRange createFromParcel(Parcel source) {
            return new DeliveryRange(source);
        }

        @Override
        public DeliveryRange[] newArray(int size) {
            return new DeliveryRange[size];
        }
    };
}
