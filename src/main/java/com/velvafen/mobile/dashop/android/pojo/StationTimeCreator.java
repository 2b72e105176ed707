/*
 * Rebuilds StationTime objects through its Parcel constructor and makes typed arrays of the
 * requested size for StationTime.CREATOR.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

final class StationTimeCreator implements Parcelable.Creator<StationTime> {
    @Override
    public StationTime createFromParcel(Parcel source) {
        return new StationTime(source);
    }

    @Override
    public StationTime[] newArray(int size) {
        return new StationTime[size];
    }
}
