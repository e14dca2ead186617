/*
 * Checks ConstructionOverviewActivity after login: the total mileage, the per-layer rows, the
 * daily bar chart, and how the date, layer and end-station filters narrow the chart together. open
 * waits until the rows, the chart data and both pick lists have loaded, so later picks always find
 * their dialogs filled. The helpers read the chart through its IndexAxisValueFormatter labels and
 * data sets. pickDates feeds a DateChooseActivity result straight back to the activity. pick
 * chooses an item by name in the single-pick dialog. Each filter step waits for the label count to
 * change before asserting values.
 */
package com.zenvevel.construction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.view.mvp.ui.activity.DateChooseActivity;
import com.zenvevel.common.view.mvp.ui.activity.LoginActivity;
import com.zenvevel.common.widget.ProgressView;
import com.zenvevel.common.widget.singlepickview.SinglePickE;
import com.zenvevel.construction.mvp.ui.activity.ConstructionOverviewActivity;
import com.zenvevel.construction.mvp.ui.widget.MpMakerView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConstructionOverviewTest extends AppTestBase {

    /**
     * YearMonth.toString gives "yyyy-MM", so prev + "-10" forms the 10th of last month. Using last
     * month keeps the whole 1st-to-20th range in the past.
     */
    private final YearMonth prev = YearMonth.now().minusMonths(1);

    private ConstructionOverviewActivity open() {
        login("13800000001");
        ConstructionOverviewActivity a = Robolectric.buildActivity(ConstructionOverviewActivity.class).setup().get();
        // Three rows, one per layer, plus a filled chart and both filter lists mean every request
        // made on start has been answered.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount() == 3
                && chart(a).getData() != null && !a.getLayerList().isEmpty() && !a.getEndStationList().isEmpty());
        return a;
    }

    private static BarChart chart(Activity a) {
        return a.findViewById(R.id.chartPost);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> labels(Activity a) {
        return Arrays.asList(((IndexAxisValueFormatter) chart(a).getXAxis().getValueFormatter()).getValues());
    }

    /**
     * Set 0 and set 1 are the chart's two bar series. Entry i of a set lines up with label i.
     */
    private static float y(Activity a, int set, int i) {
        return ((DataSet<?>) chart(a).getData().getDataSetByIndex(set)).getEntryForIndex(i).getY();
    }

    private void pickDates(Activity a, String start, String end) {
        a.findViewById(R.id.llDate).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DateChooseActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("data", new Pair<>(start, end)));
    }

    /**
     * Searches by name and throws if the item is absent. It calls the adapter's item-click
     * listener directly, because the rows are not laid out, and then presses ensure.
     */
    private void pick(Activity a, int llId, String item) {
        a.findViewById(llId).performClick();
        RecyclerView rv = a.getWindow().getDecorView().findViewById(R.id.rvPick);
        BaseQuickAdapter<SinglePickE, ?> adapter = (BaseQuickAdapter<SinglePickE, ?>) rv.getAdapter();
        int pos = 0;
        while (!adapter.getData().get(pos).getName().equals(item)) pos++;
        adapter.getOnItemClickListener().onItemClick(adapter, null, pos);
        a.getWindow().getDecorView().findViewById(R.id.btnEnsure).performClick();
    }

    @Test
    public void showsTotalLayerRowsAndMonthChart() {
        ConstructionOverviewActivity a = open();
        // The total is shown to three decimals in km.
        assertEquals("线路总里程：5.000km", text(a.getWindow().getDecorView(), R.id.tvAllMileage));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        View row = rv.getChildAt(0);
        assertEquals("上面层", text(row, R.id.tvLine5));
        assertEquals("5.000km", text(row, R.id.tvLine1));
        // The progress of 12.0% matches 0.600 out of the 5.000km total.
        assertEquals("(0.600km)", text(row, R.id.tvLine2));
        assertEquals("(0.320km)", text(row, R.id.tvLine4));
        assertEquals("12.0%", ((ProgressView) row.findViewById(R.id.progressView1)).getText());
        assertEquals("(1.800km)", text(rv.getChildAt(2), R.id.tvLine2));

        LocalDate today = LocalDate.now();
        List<String> dates = new ArrayList<>();
        // The expected labels are the days 8, 6, 5, 3, 2, 1 and 0 days back, kept only when they
        // fall in the current month. On the 3rd, for example, 3 days back is in the previous
        // month, so only the 1st, 2nd and 3rd remain and there are 3 labels.
        for (int k : new int[]{8, 6, 5, 3, 2, 1, 0}) {
            LocalDate d = today.minusDays(k);
            if (d.getMonth() == today.getMonth()) dates.add(d.toString());
        }
        assertEquals(dates, labels(a));
        BarChart chart = chart(a);
        assertEquals(dates.size(), chart.getData().getDataSetByIndex(1).getEntryCount());
        // The x-axis spans at least 5 slots, so 3 labels still give a maximum of 5.
        assertEquals(Math.max(5, dates.size()), chart.getXAxis().getAxisMaximum(), 1e-4);
        int last = dates.size() - 1;
        // Highlighting today's entry in set 1 fills the marker with the date and both series'
        // values for that day.
        chart.highlightValue(chart.getData().getDataSetByIndex(1).getEntryForIndex(last).getX(), 1);
        MpMakerView marker = (MpMakerView) chart.getMarker();
        assertEquals(today.toString(), text(marker, R.id.tvDate));
        assertEquals("300.0", text(marker, R.id.tvLeftValue));
        assertEquals("350.0", text(marker, R.id.tvRightValue));
    }

    @Test
    public void loginLandsOnOverview() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tvAccount)).setText("13800000001");
        ((TextView) login.findViewById(R.id.tvPsw)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.boxProtocol)).setChecked(true);
        // This login does not touch the "box" checkbox that fill sets.
        login.btnClick(login.findViewById(R.id.btnLogin));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ConstructionOverviewActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filtersAddUp() {
        ConstructionOverviewActivity a = open();
        // The range from the 10th to the 20th leaves 3 days. tvDate joins the start and end dates
        // with "-".
        pickDates(a, prev + "-10", prev + "-20");
        waitFor(() -> labels(a).size() == 3);
        assertEquals(prev + "-10-" + prev + "-20", text(a.getWindow().getDecorView(), R.id.tvDate));

        // Adding the layer keeps the date range, so 2 days remain. Set 0 is 600 on the first day
        // and set 1 is 600 on the second.
        pick(a, R.id.llLayer, "下面层");
        waitFor(() -> labels(a).size() == 2);
        assertEquals(Arrays.asList(prev + "-10", prev + "-12"), labels(a));
        assertEquals(600f, y(a, 0, 0), 0f);
        assertEquals(600f, y(a, 1, 1), 0f);

        // Adding the end station on top leaves only the 12th. Set 0 is 0 there and set 1 is 600,
        // and the layer label still shows 下面层.
        pick(a, R.id.llEndStation, "K11+700");
        waitFor(() -> labels(a).size() == 1);
        assertEquals(Arrays.asList(prev + "-12"), labels(a));
        assertEquals(0f, y(a, 0, 0), 0f);
        assertEquals(600f, y(a, 1, 0), 0f);
        assertEquals("下面层", text(a.getWindow().getDecorView(), R.id.tvLayer));
    }

    @Test
    public void emptyRangeShowsEmptyImage() {
        ConstructionOverviewActivity a = open();
        // The 1st to the 5th has no data. The chart data becomes null, the chart is hidden and
        // ivNoData is shown.
        pickDates(a, prev + "-01", prev + "-05");
        waitFor(() -> chart(a).getData() == null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, chart(a).getVisibility());

        // Picking a range with data again restores the chart and hides the image.
        pickDates(a, prev + "-10", prev + "-20");
        waitFor(() -> chart(a).getData() != null);
        assertEquals(3, labels(a).size());
        assertEquals(View.GONE, a.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.VISIBLE, chart(a).getVisibility());
    }
}
