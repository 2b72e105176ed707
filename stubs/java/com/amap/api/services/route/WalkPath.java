/*
 * Stand-in for AMap's search SDK (com.amap.api.services), which is not served: one walk path,
 * its length in metres.
 */
package com.amap.api.services.route;

public class WalkPath {
    private float distance;

    public WalkPath(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
