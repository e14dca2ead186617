// Plain stand-in for AMap 3D map's ScaleAnimation (com.amap.api.maps.model.animation), written
// from this app's callers: a marker growing or shrinking from one scale to another.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        mFromX = fromX;
        mToX = toX;
        mFromY = fromY;
        mToY = toY;
    }

    public float getFromX() {
        return mFromX;
    }

    public float getToX() {
        return mToX;
    }

    public float getFromY() {
        return mFromY;
    }

    public float getToY() {
        return mToY;
    }
}
