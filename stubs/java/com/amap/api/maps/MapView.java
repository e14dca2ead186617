// Plain stand-in for AMap 3D map's MapView (com.amap.api.maps), written from this app's callers:
// a FrameLayout holding one in-memory AMap; it draws no map tiles. Lifecycle calls are recorded.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap mMap = new AMap();
    private boolean mCreated = false;
    private boolean mResumed = false;
    private boolean mDestroyed = false;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onDestroy() {
        mResumed = false;
        mDestroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isMapCreated() {
        return mCreated;
    }

    public boolean isMapResumed() {
        return mResumed;
    }

    public boolean isMapDestroyed() {
        return mDestroyed;
    }
}
