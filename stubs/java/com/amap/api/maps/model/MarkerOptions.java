// Plain stand-in for AMap 3D map's MarkerOptions (com.amap.api.maps.model), written from this
// app's callers: what a new marker looks like and where it goes.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    /** Nothing reads it back (no map is drawn). */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /** Flat markers lie on the map instead of facing the screen; nothing reads it back. */
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
