/*
 * Robolectric tests of the vehicle location list and detail screens. The list shows 20 rows per
 * page and loads more as it scrolls, reaching 25 rows over two pages, and then sets
 * RefreshRecyclerView's private noMore flag, which the test reads by reflection. Tapping a row
 * starts the detail activity with that row's device_id. detail builds that screen from such an
 * intent and waits for its nine label-value rows; index 8 holds the online status, colored with
 * the theme color when online and red when offline.
 */
package com.zenvevel.runningtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.common.widget.RefreshRecyclerView;
import com.zenvevel.runningtrack.mvp.ui.activity.VehicleLocationDataActivity;
import com.zenvevel.runningtrack.mvp.ui.activity.VehicleLocationDetailActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VehicleLocationTest extends AppTestBase {

    /**
     * Waiting for all nine child rows means the detail data has been applied, so callers can index
     * rows 0 to 8 by position.
     */
    private ViewGroup detail(int deviceId) {
        Intent intent = new Intent(app, VehicleLocationDetailActivity.class).putExtra("device_id", deviceId);
        ViewGroup rows = Robolectric.buildActivity(VehicleLocationDetailActivity.class, intent).setup().get().findViewById(R.id.llContent);
        waitFor(() -> rows.getChildCount() == 9);
        return rows;
    }

    private TextView value(ViewGroup rows, int i) {
        // Each child row has its own tvValue, so the lookup is scoped to child i.
        return rows.getChildAt(i).findViewById(R.id.tvValue);
    }

    @Test
    public void listRowOpensDetailOfItsDevice() {
        VehicleLocationDataActivity list = Robolectric.buildActivity(VehicleLocationDataActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rrvRecycler);
        // The holder check makes sure row 2 is laid out before its text is read and it is clicked.
        waitFor(() -> recycler.getAdapter().getItemCount() == 20 && recycler.findViewHolderForAdapterPosition(2) != null);
        assertEquals("车辆名称：单钢轮压路机YL-03", ((TextView) recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvLine1)).getText().toString());

        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VehicleLocationDetailActivity.class.getName(), next.getComponent().getClassName());
        // Builds the detail screen from the device id the list put in the intent, with -1 if it is
        // missing, so the values shown belong to the tapped vehicle.
        ViewGroup rows = detail(next.getIntExtra("device_id", -1));
        assertEquals("单钢轮压路机YL-03", value(rows, 0).getText().toString());
        assertEquals("单钢轮", value(rows, 2).getText().toString());
        assertEquals("三标段", value(rows, 4).getText().toString());
        assertEquals("在线", value(rows, 8).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.color_theme), value(rows, 8).getCurrentTextColor());
    }

    @Test
    public void listPagesUntilTotalPagesThenNoMore() throws Exception {
        VehicleLocationDataActivity list = Robolectric.buildActivity(VehicleLocationDataActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rrvRecycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row requests the next page; the second scroll reaches row
        // 24, after which no further page exists.
        recycler.scrollToPosition(19);
        waitFor(() -> recycler.getAdapter().getItemCount() == 25);
        recycler.scrollToPosition(24);
        waitFor(() -> list.getPage() == 2);
        // noMore is private, so reflection reads it from the RefreshRecyclerView instance on the
        // list screen.
        Field noMore = RefreshRecyclerView.class.getDeclaredField("noMore");
        noMore.setAccessible(true);
        assertTrue(noMore.getBoolean(list.findViewById(R.id.refreshRecyclerView)));
        assertEquals(2, list.getPageCount());
        assertEquals(25, recycler.getAdapter().getItemCount());
    }

    @Test
    public void offlineStatusIsRed() {
        TextView status = value(detail(4), 8);
        assertEquals("离线", status.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.color_tv_mark_red), status.getCurrentTextColor());
    }
}
