/*
 * Carries four float amounts of a fee reduction and lets Android components pass them as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fields in the same order, and
 * CREATOR hands rebuilding to ReduceEventCreator, which calls that constructor.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReduceEvent implements Parcelable {
    /**
     * 费用
     */
    float contentValue;
    /**
     * 减免金额
     */
    float reduceValue;
    /**
     * Package-visible like the two fields above, so classes in this package can read them without
     * the getters.
     */
    float supplierPart;
    float platformPart;

    public ReduceEvent() {
    }

    public ReduceEvent(float contentValue, float reduceValue, float supplierPart, float platformPart) {
        this.contentValue = contentValue;
        this.reduceValue = reduceValue;
        this.supplierPart = supplierPart;
        this.platformPart = platformPart;
    }

    public float getContentValue() {
        return contentValue;
    }

    public void setContentValue(float contentValue) {
        this.contentValue = contentValue;
    }

    public float getReduceValue() {
        return reduceValue;
    }

    public void setReduceValue(float reduceValue) {
        this.reduceValue = reduceValue;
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
        dest.writeFloat(contentValue);
        dest.writeFloat(reduceValue);
        dest.writeFloat(supplierPart);
        dest.writeFloat(platformPart);
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects, so the field
     * name must stay as it is.
     */
    public static final Parcelable.Creator<ReduceEvent> CREATOR = new ReduceEventCreator();

    /**
     * Protected, but still reachable from ReduceEventCreator because both classes share a package.
     */
    protected ReduceEvent(Parcel in) {
        contentValue = in.readFloat();
        reduceValue = in.readFloat();
        supplierPart = in.readFloat();
        platformPart = in.readFloat();
    }
}
