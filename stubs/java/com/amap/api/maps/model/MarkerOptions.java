// Plain stand-in for AMap 3D map's MarkerOptions (com.amap.api.maps.model), written from this
// app's callers: what a new marker looks like and where it goes.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private boolean mDraggable = false;
    private boolean mFlat = false;
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    /** Flat markers lie on the map instead of facing the screen. */
    public MarkerOptions setFlat(boolean flat) {
        mFlat = flat;
        return this;
    }

    /** Point of the icon that sits on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public boolean isFlat() {
        return mFlat;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }
}
