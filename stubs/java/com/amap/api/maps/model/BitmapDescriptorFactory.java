// Plain stand-in for AMap 3D map's BitmapDescriptorFactory (com.amap.api.maps.model), written
// from this app's callers.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {

    /** An icon showing the view. */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
