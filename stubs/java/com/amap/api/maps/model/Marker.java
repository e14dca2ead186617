// Plain stand-in for AMap 3D map's Marker (com.amap.api.maps.model), written from this app's
// callers: a marker on the in-memory map, with the object the app attaches to it.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private final boolean mDraggable;
    private final boolean mFlat;
    private final float mAnchorU;
    private final float mAnchorV;
    private Object mObject;
    private Animation mAnimation;
    private boolean mAnimationStarted = false;
    private boolean mInfoWindowShown = false;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mIcon = options.getIcon();
        mDraggable = options.isDraggable();
        mFlat = options.isFlat();
        mAnchorU = options.getAnchorU();
        mAnchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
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

    /** Any object the app keeps with the marker. */
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    /** The animation startAnimation runs. */
    public void setAnimation(Animation animation) {
        mAnimation = animation;
        mAnimationStarted = false;
    }

    /** Starts the set animation (nothing is drawn); false when none is set. */
    public boolean startAnimation() {
        mAnimationStarted = mAnimation != null;
        return mAnimationStarted;
    }

    public boolean isAnimationStarted() {
        return mAnimationStarted;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }
}
