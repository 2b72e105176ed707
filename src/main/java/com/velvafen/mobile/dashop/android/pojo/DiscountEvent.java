/*
 * Holds four float amounts of a discount (content value, discount value, supplier part and
 * platform part) and lets Android pass them between components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must write and read the fields in the same order, and CREATOR
 * links the two when the framework rebuilds an instance.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountEvent implements Parcelable {

    float contentValue;
    float discountValue;
    float supplierPart;
    float platformPart;

    public DiscountEvent() {
    }

    /**
     * The first argument is an int widened to float, so 30 is stored as 30.0f; setContentValue can
     * later store a fractional value.
     */
    public DiscountEvent(int value, float disValue, float supplierPart, float platformPart) {
        this.contentValue = value;
        this.discountValue = disValue;
        this.supplierPart = supplierPart;
        this.platformPart = platformPart;
    }

    public float getContentValue() {
        return contentValue;
    }

    public void setContentValue(float contentValue) {
        this.contentValue = contentValue;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(float discountValue) {
        this.discountValue = discountValue;
    }

    public float getSupplierPart() {
        return supplierPart;
    }

    public void setSupplierPart(float supplierPart) {
        this.supplierPart = supplierPart;
    }

    public float getPlatformPart() {
        return platformPart;
    }

    public void setPlatformPart(float platformPart) {
        this.platformPart = platformPart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. All four values are
        // floats, so swapping two writes would silently swap those two values after unparceling.
        dest.writeFloat(this.contentValue);
        dest.writeFloat(this.discountValue);
        dest.writeFloat(this.supplierPart);
        dest.writeFloat(this.platformPart);
    }

    protected DiscountEvent(Parcel in) {
        this.contentValue = in.readFloat();
        this.discountValue = in.readFloat();
        this.supplierPart = in.readFloat();
        this.platformPart = in.readFloat();
    }

    /**
     * The Parcelable contract needs this creator; the framework calls it to rebuild instances from
     * a Parcel or to allocate arrays of them.
     */
    public static final Parcelable.Creator<DiscountEvent> CREATOR = new Parcelable.Creator<DiscountEvent>() {
        @Override
        public DiscountEvent createFromParcel(Parcel source) {
            return new DiscountEvent(source);
        }

        @Override
        public DiscountEvent[] newArray(int size) {
            return new DiscountEvent[size];
        }
    };

    @Override
    public String toString() {
        // Builds a one-line debug string, for example "contentValue: 30.0 discountValue: 5.0
        // supplierPart: 2.0 platformPart: 3.0".
        StringBuilder sb = new StringBuilder();
        sb.append("contentValue: ").append(contentValue);
        sb.append(" discountValue: ").append(discountValue);
        sb.append(" supplierPart: ").append(supplierPart);
        sb.append(" platformPart: ").append(platformPart);
        return sb.toString();
    }
}
