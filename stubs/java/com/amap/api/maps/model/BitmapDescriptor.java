// Plain stand-in for AMap 3D map's BitmapDescriptor (com.amap.api.maps.model), written from this
// app's callers: a marker icon, kept as the view it was made from (no bitmap is rendered).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {

    private final View mView;

    BitmapDescriptor(View view) {
        mView = view;
    }

    /** The view the icon was made from. */
    public View getView() {
        return mView;
    }
}
