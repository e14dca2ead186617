// Plain stand-in for AMap 3D map's marker Animation (com.amap.api.maps.model.animation), written
// from this app's callers: duration and interpolator of a marker animation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    private long mDuration = 0;
    private Interpolator mInterpolator;

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }
}
