/*
 * Robolectric tests of EviListActivity, opened for type 1 and organ 1 after login. The open helper
 * builds the activity from its intent and waits for the first 20 rows. assertRow checks a row's
 * index, time text and value color. text scrolls the RecyclerView and idles the main looper so
 * that the row's view holder exists before it is read. Each test calls open first because the
 * helpers read the field it sets.
 */
package com.zenvevel.environmental;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.environmental.mvp.ui.activity.EviListActivity;

import java.time.LocalDate;

import kotlin.Pair;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EviListTest extends AppTestBase {
    /**
     * Set by open in each test; the helpers dereference it, so calling them before open fails with
     * a null pointer.
     */
    EviListActivity a;

    @Test
    public void rowsNumberedWithUnitOverLimitRedAndDateRange() {
        open();
        assertEquals("噪声数据列表", a.getTitle().toString());
        assertRow(0, "1", R.color.color_tv_main);
        // Position 18 shows index 19, because numbering is one-based, and its value is drawn in
        // the red mark color, the over-limit case.
        assertRow(18, "19", R.color.color_tv_mark_red);
        assertEquals("（db）", text(0, R.id.tvUnit).getText().toString());

        String yesterday = LocalDate.now().minusDays(1).toString();
        a.findViewById(R.id.btnDates).performClick();
        // Returns the date picker's result directly as a Pair with equal start and end, so the
        // list reloads for yesterday alone, which holds 12 rows.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", new Pair<>(yesterday, yesterday)));
        waitFor(() -> a.mAdapter.getItemCount() == 12);
        assertEquals(yesterday + " 至 " + yesterday, ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(a.mAdapter.getItem(0).getDay().startsWith(yesterday));
    }

    @Test
    public void scrollingLoadsPagesUntilTheLast() {
        open();
        // After the first page of 20, pageCount is 2. Reading position 19 through text() scrolls
        // to the last loaded row, which loads the second page and brings the total to 24.
        assertEquals(2, a.pageCount);
        assertRow(19, "20", R.color.color_tv_main);
        waitFor(() -> a.mAdapter.getItemCount() == 24);
        assertRow(23, "24", R.color.color_tv_main);
        assertEquals(1, a.page);
        assertEquals(24, a.mAdapter.getItemCount());
    }

    private void open() {
        login("13800000001");
        Intent intent = new Intent(app, EviListActivity.class)
                .putExtra("type", 1).putExtra("title", "噪声数据列表").putExtra("organ_id", 1);
        a = Robolectric.buildActivity(EviListActivity.class, intent).setup().get();
        waitFor(() -> a.mAdapter.getItemCount() == 20);
    }

    private void assertRow(int position, String index, int color) {
        assertEquals(index, text(position, R.id.tvIndex).getText().toString());
        assertEquals(a.mAdapter.getItem(position).getDay(), text(position, R.id.tvTime).getText().toString());
        assertEquals(ContextCompat.getColor(a, color), text(position, R.id.tvNum).getCurrentTextColor());
    }

    private TextView text(int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rrvRecycler);
        // Scrolling and then idling the looper lets layout run, so
        // findViewHolderForAdapterPosition has a holder to return for rows that started off
        // screen.
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
