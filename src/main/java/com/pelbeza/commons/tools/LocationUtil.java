package com.pelbeza.commons.tools;

import android.content.Context;
import android.location.LocationManager;

/**
 * @des 定位相关工具
 */
public class LocationUtil {

    /**
     * 是否开启GPS, as a header value: "1" when the GPS provider is enabled, else "0".
     */
    public static String isGPSEnableValue() {
        try {
            LocationManager manager = (LocationManager) Container.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return "1";
            }
        } catch (Exception e) {
        }
        return "0";
    }
}
