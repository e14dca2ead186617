// Plain stand-in for AMap 3D map's AMap (com.amap.api.maps), written from this app's callers: keeps
// the camera, the markers and the lines in memory and passes marker clicks to the listener. It
// draws nothing; performMarkerClick is how a caller (or a test) clicks a marker.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** true when the click is handled; false lets the map centre on the marker and show its info window. */
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0.0, 0.0), 10f);
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /** Moves the camera; there is no animation, the camera is where the update puts it at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Sets the camera target and/or zoom the update carries; the rest stays. */
    public void moveCamera(CameraUpdate update) {
        LatLng target = update.getTarget() != null ? update.getTarget() : mCamera.target;
        float zoom = Float.isNaN(update.getZoom()) ? mCamera.zoom : update.getZoom();
        mCamera = new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(mMarkers));
    }

    /** Lines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(mPolylines));
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Clicks the marker as a user tap would: the listener gets it first; when there is no
     * listener or it returns false, the camera centres on the marker and its info window shows.
     * Returns what the listener returned (false without one).
     */
    public boolean performMarkerClick(Marker marker) {
        boolean handled = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!handled && marker != null) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            marker.showInfoWindow();
        }
        return handled;
    }
}
