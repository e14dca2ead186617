// Plain stand-in for AMap 3D map's CameraUpdate (com.amap.api.maps), written from this app's
// callers: a camera move, with a new target and/or a new zoom (NaN = keep the zoom).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    /** New camera target, null to keep the current one. */
    public LatLng getTarget() {
        return mTarget;
    }

    /** New zoom, NaN to keep the current one. */
    public float getZoom() {
        return mZoom;
    }
}
