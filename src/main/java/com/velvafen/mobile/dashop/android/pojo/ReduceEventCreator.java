/*
 * Rebuilds ReduceEvent objects through its Parcel constructor and makes typed arrays of the
 * requested size for ReduceEvent.CREATOR.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

final class ReduceEventCreator implements Parcelable.Creator<ReduceEvent> {
    @Override
    public ReduceEvent createFromParcel(Parcel source) {
        return new ReduceEvent(source);
    }

    @Override
    public ReduceEvent[] newArray(int size) {
        return new ReduceEvent[size];
    }
}
