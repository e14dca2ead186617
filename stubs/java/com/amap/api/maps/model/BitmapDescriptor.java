// Plain stand-in for AMap 3D map's BitmapDescriptor (com.amap.api.maps.model), written from this
// app's callers: a marker icon, kept as the view or the resource it was made from (no bitmap is
// rendered).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {

    private final View mView;
    private final int mResourceId;

    BitmapDescriptor(View view, int resourceId) {
        mView = view;
        mResourceId = resourceId;
    }

    /** The view the icon was made from, null for a resource icon. */
    public View getView() {
        return mView;
    }

    /** The drawable the icon was made from, 0 for a view icon. */
    public int getResourceId() {
        return mResourceId;
    }
}
