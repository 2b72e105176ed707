/*
 * A Parcelable holding a rule's read state, which rule it is and its update date. The three fields
 * are written and read in the same order, readStatus, protocolType, updateTime, so the reply can
 * be handed on to another screen. The date stays a plain string; nothing here parses it.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of checkNeedReadRule. readStatus 1 means the rule of protocolType is still unread;
 * updateTime is yyyy-MM-dd.
 */
public class ReadProtocol implements Parcelable {
    /**
     * 1 means still unread; the code reads no other value.
     */
    private int readStatus;
    /**
     * Names which rule readStatus refers to.
     */
    private int protocolType;
    private String updateTime;

    public ReadProtocol() {
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the protected constructor below field by field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.readStatus);
        dest.writeInt(this.protocolType);
        dest.writeString(this.updateTime);
    }

    /**
     * Reads the two ints and then the date string, mirroring writeToParcel.
     */
    protected ReadProtocol(Parcel in) {
        this.readStatus = in.readInt();
        this.protocolType = in.readInt();
        this.updateTime = in.readString();
    }

    public static final Parcelable.Creator<ReadProtocol> CREATOR = new Parcelable.Creator<ReadProtocol>() {
        @Override public ReadProtocol createFromParcel(Parcel source) {
            return new ReadProtocol(source);
        }

        @Override public ReadProtocol[] newArray(int size) {
            return new ReadProtocol[size];
        }
    };
}
