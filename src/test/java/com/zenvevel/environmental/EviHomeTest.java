/*
 * Checks EviHomeActivity's six environmental readings. Each has a value text, a line chart, an
 * empty image and a list button. ID holds the suffixes of the view names and NAME the display
 * names, in the same order. id() joins a prefix such as "tv" or "chart" with ID[i] and resolves it
 * through getIdentifier, so index i covers views like tvZs and chartZs and list type i + 1. open
 * logs in and waits for chart data, a shown reading and the presenter's device list. pick selects
 * a position in the single-pick dialog and waits for the dialog to close.
 */
package com.zenvevel.environmental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.zenvevel.AppTestBase;
import com.zenvevel.environmental.mvp.ui.activity.EviHomeActivity;
import com.zenvevel.environmental.mvp.ui.activity.EviListActivity;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Pair;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EviHomeTest extends AppTestBase {
    static final String[] ID = {"Zs", "Pm25", "Pm10", "Tsp", "Wd", "Sd"};
    static final String[] NAME = {"噪声", "PM2.5", "PM10", "TSP", "温度", "湿度"};
    EviHomeActivity a;

    @Test
    public void latestReadingsTodaysChartsAndCards() {
        open();
        assertEquals("一标段", text(R.id.tvSection));
        assertEquals(LocalDate.now().toString(), text(R.id.tvDate));
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, chart(i).getVisibility());
            DataSet<?> set = set(i);
            // Each day has 12 points, one per two-hour slot. The shown value is the point for the
            // current slot: at 14:30, index 14 / 2 = 7.
            assertEquals(12, set.getEntryCount());
            assertEquals(set.getEntryForIndex(LocalTime.now().getHour() / 2).getY(), Float.parseFloat(text(id("tv", i))), 0f);
            // The axis labels the slot index: slot 1 formats as "02:00".
            assertEquals("02:00", chart(i).getXAxis().getValueFormatter().getFormattedValue(1));
            a.findViewById(id("btn", i)).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(EviListActivity.class.getName(), next.getComponent().getClassName());
            // Each list button passes type i + 1, a title made from NAME[i] plus "数据列表", and
            // organ_id 1.
            assertEquals(i + 1, next.getIntExtra("type", 0));
            assertEquals(NAME[i] + "数据列表", next.getStringExtra("title"));
            assertEquals(1, next.getIntExtra("organ_id", 0));
        }
    }

    @Test
    public void pickersRequeryAndEmptySeriesShowsEmptyImage() {
        open();
        String yesterday = LocalDate.now().minusDays(1).toString();
        a.findViewById(R.id.btnDate).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", new Pair<>(yesterday, yesterday)));
        // Picking yesterday re-queries the data: the first noise point becomes 48.0.
        waitFor(() -> set(0).getEntryForIndex(0).getY() == 48.0f);
        assertEquals(yesterday, text(R.id.tvDate));

        // Changing the section re-queries the data again, so the first noise point changes to
        // 52.7.
        pick(R.id.btnSection, 2);
        waitFor(() -> set(0).getEntryForIndex(0).getY() == 52.7f);
        assertEquals("二标段", text(R.id.tvSection));

        pick(R.id.btnDevice, 2);
        assertEquals("一标段噪声监测仪", text(R.id.tvDevice));
        // Position 2 of the device list gets a reply with no data. Every chart is hidden, its
        // empty image is shown and its value reads "0".
        waitFor(() -> "0".equals(text(R.id.tvZs)) && chart(0).getVisibility() == View.GONE);
        for (int i = 0; i < 6; i++) {
            assertEquals(View.GONE, chart(i).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(id("empty", i)).getVisibility());
            assertEquals("0", text(id("tv", i)));
        }
    }

    private void open() {
        login("13800000001");
        a = Robolectric.buildActivity(EviHomeActivity.class).setup().get();
        // The device list is loaded separately, so the device picker is empty until this check
        // passes.
        waitFor(() -> chart(0).getData() != null && !text(R.id.tvZs).isEmpty() && a.mPresenter.getDeviceList() != null);
    }

    private void pick(int button, int position) {
        View decor = a.getWindow().getDecorView();
        a.findViewById(button).performClick();
        RecyclerView rv = decor.findViewById(R.id.rvPick);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The item-click listener is called directly by position, because the dialog rows are not
        // laid out in this test.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        decor.findViewById(R.id.btnEnsure).performClick();
        // The dialog is closed once rvPick can no longer be found in the decor view.
        waitFor(() -> decor.findViewById(R.id.rvPick) == null);
    }

    private DataSet<?> set(int i) {
        return chart(i).getData().getDataSetByIndex(0);
    }

    private LineChart chart(int i) {
        return a.findViewById(id("chart", i));
    }

    private int id(String view, int i) {
        // getIdentifier returns 0 when no view of that name exists, so each prefix must exist for
        // all six suffixes.
        return app.getResources().getIdentifier(view + ID[i], "id", app.getPackageName());
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
