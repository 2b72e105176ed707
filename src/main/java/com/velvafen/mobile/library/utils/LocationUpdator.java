/*
 * Reads the last known fix of each enabled location provider, keeps the newest by fix time, copies
 * it into PhoneInfo's static fields and then calls the listener. It asks for no new fix. With no
 * stored fix it only posts onLocationTimeOut on the Container handler after timeoutMs. With no
 * LocationManager, or when the lookup throws SecurityException, it reports onLocationFailed at
 * once and PhoneInfo is left as it was.
 */
package com.velvafen.mobile.library.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.velvafen.mobile.library.pojo.PhoneInfo;
import com.pelbeza.commons.tools.Container;

/**
 * Fills PhoneInfo's location from the newest fix the phone's location providers hold and tells
 * the listener; with no fix it waits for the timeout.
 */
public class LocationUpdator {
    public interface LocationListener {
        void onLocationChanged();

        void onLocationFailed();

        void onLocationTimeOut();
    }

    private final long timeoutMs;
    private final LocationListener listener;

    public LocationUpdator(long timeoutMs, LocationListener listener) {
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) Container.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onLocationFailed();
            return;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; a provider with no stored fix
            // returns null and is skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The choice is by time, not accuracy: a coarse fix stamped 2000 ms beats a
                // precise one stamped 1000 ms.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            listener.onLocationFailed();
            return;
        }
        if (best != null) {
            PhoneInfo.lat = best.getLatitude();
            PhoneInfo.lng = best.getLongitude();
            PhoneInfo.locateTime = best.getTime();
            PhoneInfo.locationProvider = best.getProvider();
            // The accuracy is kept as text, so 12.5f is stored as "12.5".
            PhoneInfo.accuracy = String.valueOf(best.getAccuracy());
            listener.onLocationChanged();
        } else {
            // Nothing in this class updates the location while it waits, so in this branch the
            // listener ends with onLocationTimeOut once timeoutMs has passed.
            Container.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationTimeOut();
                }
            }, timeoutMs);
        }
    }
}
