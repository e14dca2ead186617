// Plain stand-in for AMap 3D map's UiSettings (com.amap.api.maps), written from this app's
// callers: the map's gesture and control switches, recorded.
package com.amap.api.maps;

/**
 * Each switch only sets a field that its getter returns, so turning a control or gesture on or off
 * changes nothing on screen, unlike the AMap SDK, which shows, hides or locks it.
 */
public class UiSettings {

    private boolean mGestureScaleByMapCenter = false;
    private boolean mMyLocationButtonEnabled = false;
    private boolean mScaleControlsEnabled = false;
    private boolean mTiltGesturesEnabled = true;
    private boolean mRotateGesturesEnabled = true;
    private boolean mZoomControlsEnabled = true;

    public boolean isGestureScaleByMapCenter() {
        return mGestureScaleByMapCenter;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        mGestureScaleByMapCenter = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return mScaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return mTiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return mRotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    /** Nothing reads it back (no map is drawn). */
    public void setLogoBottomMargin(int pixels) {
    }
}
