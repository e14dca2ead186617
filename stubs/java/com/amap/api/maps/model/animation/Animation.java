// Plain stand-in for AMap 3D map's marker Animation (com.amap.api.maps.model.animation), written
// from this app's callers: duration and interpolator of a marker animation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    // Nothing reads these back (no marker is drawn).
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
