/*
 * Describes one platform discount activity and whether the shop has joined it, keeps its amounts
 * in a nested Detail, and lets Android pass both between components as Parcelables. The int fields
 * take the codes named by the class constants, but nothing here checks them. Writing and reading
 * follow a fixed field order, with Detail parceled inside the outer object, so both writeToParcel
 * methods must stay in step with their Parcel constructors.
 */
package com.velvafen.mobile.dashop.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformActInfo implements Parcelable {
    //discountStatus
    public static final int STATUS_NOT_STARTED = 0; //未开始
    /**
     * The four status codes 0 to 3 are the values meant for discountStatus.
     */
    public static final int STATUS_ONGOING = 1; //进行中
    public static final int STATUS_FINISHED = 2; //结束
    public static final int STATUS_CLOSED = 3; //关闭


    //isForce
    public static final int NOT_FORCE = 0;
    public static final int FORCE = 1;

    //joinStatus
    public static final int JOINED = 1;
    public static final int NOT_JOIN = 0;

    // discountType
    public static final int TYPE_REDUCE = 0;//减免
    public static final int TYPE_DISCOUNT = 1;   //折扣

    /**
     * Holds one of the STATUS_ codes. setDiscountStatus and the constructors accept any int, so
     * unknown codes pass through unchanged, and an unset instance reads 0, which is
     * STATUS_NOT_STARTED.
     */
    int discountStatus;
    /**
     * Meant to hold JOINED (1) or NOT_JOIN (0); an unset instance reads 0, the same as NOT_JOIN.
     */
    int joinStatus;
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    Detail detail;
    /**
     * Holds TYPE_REDUCE (0) or TYPE_DISCOUNT (1); a fresh instance defaults to 0, which is
     * TYPE_REDUCE.
     */
    int discountType;
    String startTime;
    String endTime;
    int id;
    /**
     * Holds FORCE (1) or NOT_FORCE (0), and defaults to NOT_FORCE on an unset instance.
     */
    int isForce;

    public PlatformActInfo() {
    }

    /**
     * The first parameter is stored as discountStatus, so it takes a STATUS_ code.
     */
    public PlatformActInfo(int actStatus, int joinStatus, Detail detail, int discountType, String startTime, String endTime, int id, int isForce) {
        this.discountStatus = actStatus;
        this.joinStatus = joinStatus;
        this.detail = detail;
        this.discountType = discountType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.isForce = isForce;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.discountStatus);
        dest.writeInt(this.joinStatus);
        // Nests Detail through its own writeToParcel with flags 0. The read side needs a class
        // loader that can find Detail, which is why Detail.class.getClassLoader() is passed below.
        dest.writeParcelable(this.detail, 0);
        dest.writeInt(this.discountType);
        // writeString accepts null times, and readString returns them as null.
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.id);
        dest.writeInt(this.isForce);
    }

    /**
     * Reads in exactly the order written: status, join status, detail, type, start, end, id,
     * force. Any reordering shifts ints into the wrong fields without raising an error.
     */
    protected PlatformActInfo(Parcel in) {
        this.discountStatus = in.readInt();
        this.joinStatus = in.readInt();
        this.detail = in.readParcelable(Detail.class.getClassLoader());
        this.discountType = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readInt();
        this.isForce = in.readInt();
    }

    public static final Creator<PlatformActInfo> CREATOR = new Creator<PlatformActInfo>() {
        @Override
        public PlatformActInfo createFromParcel(Parcel source) {
            return new PlatformActInfo(source);
        }

        @Override
        public PlatformActInfo[] newArray(int size) {
            return new PlatformActInfo[size];
        }
    };

    /**
     * Static nested Parcelable holding the amounts of an activity: content and discount values,
     * the current supplier and platform parts, and a minimum and maximum bound for the supplier
     * part, plus an id and a description. The bounds are only stored, and no setter checks that
     * supplierPart lies between them.
     */
    public static class Detail implements Parcelable {

        int id;
        String desc;
        float contentValue;
        float discountValue;
        float supplierPart;
        float platformPart;
        float minSupplierPart;
        float maxSupplierPart;

        public Detail() {
        }

        public Detail(int id, String desc, float contentValue, float discountValue, float supplierPart, float platformPart, float minSupplierPart, float maxSupplierPart) {
            this.id = id;
            this.desc = desc;
            this.contentValue = contentValue;
            this.discountValue = discountValue;
            this.supplierPart = supplierPart;
            this.platformPart = platformPart;
            this.minSupplierPart = minSupplierPart;
            this.maxSupplierPart = maxSupplierPart;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public float getMinSupplierPart() {
            return minSupplierPart;
        }

        public void setMinSupplierPart(float minSupplierPart) {
            this.minSupplierPart = minSupplierPart;
        }

        public float getMaxSupplierPart() {
            return maxSupplierPart;
        }

        public void setMaxSupplierPart(float maxSupplierPart) {
            this.maxSupplierPart = maxSupplierPart;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same order as the reads in Detail(Parcel): id, desc, then six floats. The
            // six floats share a type, so a swapped pair would go unnoticed.
            dest.writeInt(this.id);
            dest.writeString(this.desc);
            dest.writeFloat(this.contentValue);
            dest.writeFloat(this.discountValue);
            dest.writeFloat(this.supplierPart);
            dest.writeFloat(this.platformPart);
            dest.writeFloat(this.minSupplierPart);
            dest.writeFloat(this.maxSupplierPart);
        }

        protected Detail(Parcel in) {
            this.id = in.readInt();
            this.desc = in.readString();
            this.contentValue = in.readFloat();
            this.discountValue = in.readFloat();
            this.supplierPart = in.readFloat();
            this.platformPart = in.readFloat();
            this.minSupplierPart = in.readFloat();
            this.maxSupplierPart = in.readFloat();
        }

        /**
         * The Parcelable contract needs this creator; readParcelable in the outer class finds it
         * by reflection to rebuild Detail.
         */
        public static final Creator<Detail> CREATOR = new Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel source) {
                return new Detail(source);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };
    }

}
