// Plain stand-in for AMap 3D map's Polyline (com.amap.api.maps.model), written from this app's
// callers: a line on the in-memory map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final List<LatLng> mPoints;
    private final int mColor;

    public Polyline(PolylineOptions options) {
        mPoints = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        mColor = options.getColor();
    }

    /** The line's points in order. */
    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }
}
