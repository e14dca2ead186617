/*
 * Robolectric tests of the safety video monitor screens. start builds VideoMonitorActivity and
 * waits until both the camera list and the presenter's token list have loaded. row forces a large
 * layout so distant rows have holders, and camera reads one safe_camera row from the test server
 * to check what the app sent. The tests cover paging, pinning a camera to the top, section
 * filtering, the checks made before a camera plays, pressing and releasing PTZ, and the permission
 * check before the capture list opens.
 */
package com.zenvevel.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.videogo.openapi.EZOpenSDK;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.widget.singlepickview.AdapterSinglePick;
import com.zenvevel.safe.entity.CaptureE;
import com.zenvevel.safe.entity.MonitorE;
import com.zenvevel.safe.mvp.ui.activity.CaptureActivity;
import com.zenvevel.safe.mvp.ui.activity.MonitorPlayActivity;
import com.zenvevel.safe.mvp.ui.activity.VideoMonitorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VideoMonitorTest extends AppTestBase {

    private VideoMonitorActivity start() {
        VideoMonitorActivity a = Robolectric.buildActivity(VideoMonitorActivity.class).setup().get();
        // A play tap needs the token list, so without this wait the play checks could run against
        // a null list.
        waitFor(() -> !a.adapterVideo.getData().isEmpty() && a.mPresenter.getTokenList() != null);
        return a;
    }

    /** Lays the list out and gives its row at pos. */
    private static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.getWindow().getDecorView().findViewById(listId);
        // An exact 4000 by 4000 size lays out many more rows than a normal screen, so positions
        // far down the list get view holders; measure has to come before layout.
        int spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 4000, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private JsonObject camera(int id) {
        // findFirst().get() throws when no camera has that id, which fails the test at that point.
        return server.table("safe_camera").stream().filter(c -> c.get("video_id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void listsPagesCountTopAndSection() {
        login("13800000001");
        VideoMonitorActivity a = start();
        // The capture count label must equal the number of rows in the server's safe_capture
        // table.
        waitFor(() -> ((TextView) a.findViewById(R.id.tvCount)).getText().toString().equals("" + server.table("safe_capture").size()));
        row(a, R.id.rrvRecycler, 0);
        waitFor(() -> a.adapterVideo.getData().size() == 25); // two pages of 20

        // row 0 sends nothing: had it been sent, camera 1 would not end last
        camera(1).addProperty("camera_order", 99);
        row(a, R.id.rrvRecycler, 0).findViewById(R.id.btnTop).performClick();
        row(a, R.id.rrvRecycler, 3).findViewById(R.id.btnTop).performClick();
        // Right after the taps camera 1 still leads, so the new order only shows once the list
        // reloads: camera 4 then leads with order 1, and camera 1 ends at 25, the last of 25.
        assertEquals(1, a.adapterVideo.getData().get(0).getVideo_id());
        waitFor(() -> a.adapterVideo.getData().get(0).getVideo_id() == 4);
        assertEquals(1, camera(4).get("camera_order").getAsInt());
        assertEquals(25, camera(1).get("camera_order").getAsInt());

        a.findViewById(R.id.rlSection).performClick();
        waitFor(() -> a.getWindow().getDecorView().findViewById(R.id.rvPick) != null);
        RecyclerView pick = a.getWindow().getDecorView().findViewById(R.id.rvPick);
        int i = 0;
        while (!((AdapterSinglePick) pick.getAdapter()).getData().get(i).getName().equals("二标段")) i++;
        row(a, R.id.rvPick, i).performClick();
        a.getWindow().getDecorView().findViewById(R.id.btnEnsure).performClick();
        assertEquals("二标段", ((TextView) a.findViewById(R.id.tvSection)).getText().toString());
        // Eight cameras belong to section 2, and each one must carry organ_id_union 2.
        waitFor(() -> a.adapterVideo.getData().size() == 8);
        for (MonitorE m : a.adapterVideo.getData()) assertEquals(2, m.getOrgan_id_union());
    }

    @Test
    public void playNeedsTokenSerialAndChannel() {
        login("13800000001");
        VideoMonitorActivity a = start();
        row(a, R.id.rrvRecycler, 1).findViewById(R.id.itemContent).performClick(); // token not on the server
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
        row(a, R.id.rrvRecycler, 2).findViewById(R.id.itemContent).performClick(); // no serial
        assertEquals(a.getString(R.string.safe_monitor_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        row(a, R.id.rrvRecycler, 0).findViewById(R.id.itemContent).performClick();
        // A play that passes the checks stores the app key and token in preferences and hands the
        // key to EZOpenSDK before MonitorPlayActivity starts.
        assertEquals("standinappkey0001", DataHelper.getStringSF(app, "ysyappkey"));
        assertEquals("at.stand-in-token-0001", DataHelper.getStringSF(app, "ysytoken"));
        assertEquals("standinappkey0001", EZOpenSDK.getInstance().getAppKey());
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorPlayActivity.class.getName(), play.getComponent().getClassName());

        MonitorPlayActivity p = Robolectric.buildActivity(MonitorPlayActivity.class, play).setup().get();
        // The player takes the camera's serial and channel 1 from the intent and is already
        // playing after setup.
        assertEquals("E70000001", p.getPlayer().getDeviceSerial());
        assertEquals(1, p.getPlayer().getCameraNo());
        assertTrue(p.getPlayer().isPlaying());
        View left = p.findViewById(R.id.btnLeft);
        // The container of the direction buttons is visible for this camera, so the left button
        // can be pressed.
        assertEquals(View.VISIBLE, ((View) left.getParent()).getVisibility());
        // ACTION_DOWN makes the server record direction 2 for camera 1, and ACTION_UP removes that
        // field again.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> camera(1).has("ptz_direction") && camera(1).get("ptz_direction").getAsInt() == 2);
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> !camera(1).has("ptz_direction"));
    }

    @Test
    public void captureListNeedsQueryPermission() {
        login("13800000002");
        // Selects permission node 1 for the second account, which has no capture query right
        // there, so the tap starts nothing.
        DataHelper.setIntergerSF(app, "permission_node_id", 1);
        VideoMonitorActivity a = start();
        a.findViewById(R.id.llCapture).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Logging in as the first account on the same open screen changes the outcome, which shows
        // that the check runs at tap time.
        login("13800000001");
        a.findViewById(R.id.llCapture).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // organId 1 travels in the intent, and CaptureActivity then lists only that organ's eight
        // captures.
        assertEquals(1, i.getIntExtra("organId", 0));
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, i).setup().get();
        waitFor(() -> c.getAdapter().getData().size() == 8);
        for (CaptureE e : c.getAdapter().getData()) assertEquals(1, (int) e.getOrgan_id_union());
    }
}
