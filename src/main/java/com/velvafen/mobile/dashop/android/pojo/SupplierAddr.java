package com.velvafen.mobile.dashop.android.pojo;

import java.io.Serializable;

/**
 * One pick-up address of the shop, from supplierAddrList. The first one with verify_status 2 is
 * kept as JSON in the preference default_address; it also travels inside CallTransporterInfo.
 */
public class SupplierAddr implements Serializable {
    private int id;
    private double lat;
    private double lng;
    private int verify_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
