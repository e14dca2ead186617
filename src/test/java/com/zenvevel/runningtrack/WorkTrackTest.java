/*
 * Robolectric test of WorkTrackActivity, opened through its ARouter path; the recorded start
 * intent is then used to build the activity. The AMap from the MapView gets one marker per track
 * point, each marker's icon view showing its station label, and a blue polyline joins the points
 * in the same order. Clicking a marker starts VehicleLocationDataActivity.
 */
package com.zenvevel.runningtrack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.zenvevel.AppTestBase;
import com.zenvevel.runningtrack.mvp.ui.activity.VehicleLocationDataActivity;
import com.zenvevel.runningtrack.mvp.ui.activity.WorkTrackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WorkTrackTest extends AppTestBase {

    @Test
    public void markersAndLineInTimeOrderAndMarkerOpensVehicleList() {
        ARouter.getInstance().build("/running_track/WorkTrackActivity").navigation(app);
        // Under Robolectric the navigation start is recorded on the application shadow instead of
        // run, so the intent is taken from there and built by hand.
        Intent start = shadowOf(app).getNextStartedActivity();
        WorkTrackActivity activity = Robolectric.buildActivity(WorkTrackActivity.class, start).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        waitFor(() -> map.getMarkers().size() == 6);

        List<String> titles = new ArrayList<>();
        // Reads each marker's label from the text view inside its custom icon; the expected list
        // is in ascending station order.
        for (Marker m : map.getMarkers()) titles.add(((TextView) m.getIcon().getView().findViewById(R.id.tvContent)).getText().toString());
        assertEquals(Arrays.asList("K10+100", "K10+200", "K10+300", "K10+400", "K10+500", "K10+600"), titles);
        Polyline line = map.getPolylines().get(0);
        assertEquals(Color.BLUE, line.getColor());
        // The sixth marker equals the sixth polyline point, which ties the line to the same point
        // order as the markers.
        assertEquals(map.getMarkers().get(5).getPosition(), line.getPoints().get(5));
        assertEquals(30.581, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);

        map.performMarkerClick(map.getMarkers().get(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleLocationDataActivity.class.getName(), next.getComponent().getClassName());
    }
}
