/*
 * Stand-in for AMap's search SDK (com.amap.api.services), which is not served: a walk route
 * search's result, its paths.
 */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private List<WalkPath> paths = new ArrayList<WalkPath>();

    public List<WalkPath> getPaths() {
        return paths;
    }
}
