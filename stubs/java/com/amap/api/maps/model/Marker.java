// Plain stand-in for AMap 3D map's Marker (com.amap.api.maps.model), written from this app's
// callers: a marker on the in-memory map, with the object the app attaches to it.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private Object mObject;
    private Animation mAnimation;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mIcon = options.getIcon();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    /** Any object the app keeps with the marker. */
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    /** The animation startAnimation runs. */
    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    /** Starts the set animation (nothing is drawn); false when none is set. */
    public boolean startAnimation() {
        return mAnimation != null;
    }

    /** Nothing is drawn, so there is no info window to show. */
    public void showInfoWindow() {
    }
}
