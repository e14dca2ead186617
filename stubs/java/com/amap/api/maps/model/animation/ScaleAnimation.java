// Plain stand-in for AMap 3D map's ScaleAnimation (com.amap.api.maps.model.animation), written
// from this app's callers: a marker growing or shrinking from one scale to another.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    /** Nothing reads the scales back (no marker is drawn). */
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
