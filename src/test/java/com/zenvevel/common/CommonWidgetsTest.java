package com.zenvevel.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.common.util.ChartHelper;
import com.zenvevel.common.view.layer.DialogUtil;
import com.zenvevel.common.view.mvp.ui.activity.DateChooseActivity;
import com.zenvevel.common.widget.AutoCompleteEdit;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommonWidgetsTest extends AppTestBase {

    private Activity activity() {
        return Robolectric.buildActivity(DateChooseActivity.class).setup().get();
    }

    @Test
    public void singlePickToastsOnAnEmptyListAndReportsThePickedRow() {
        Activity activity = activity();
        View decor = activity.getWindow().getDecorView();
        String[] picked = new String[1];
        DialogUtil.Companion.showSinglePickDialog(activity, "标段", Collections.emptyList(), (s, p) -> picked[0] = s + p);
        assertEquals(activity.getString(R.string.default_no_data), ShadowToast.getTextOfLatestToast());
        assertNull(decor.findViewById(R.id.rvPick));

        DialogUtil.Companion.showSinglePickDialog(activity, "标段", Arrays.asList("一标段", "二标段"), (s, p) -> picked[0] = s + p);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = decor.findViewById(R.id.rvPick);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        decor.findViewById(R.id.btnEnsure).performClick();
        assertEquals("二标段1", picked[0]);
    }

    @Test
    public void datePickerReportsTheChosenDateJoinedBySplit() {
        String[] date = new String[1];
        DialogUtil.Companion.showDatePickerDialog(activity(), (ints, strs, d) -> date[0] = d, "/",
                new int[]{2026, 3, 9, 7, 5}, null, null, 2018, 2030, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnsure).performClick();
        assertEquals("2026/03/09 07:05", date[0]);
    }

    @Test
    public void autoCompleteMatchesAnywhereInAnyCaseAndBlankShowsAll() {
        AutoCompleteEdit edit = new AutoCompleteEdit(activity());
        edit.setNewData(Arrays.asList("一标段", "K10+300", "k12 Lab"));
        edit.setText("K1");
        waitFor(() -> edit.getAdapter().getCount() == 2);
        edit.setText("lab");
        waitFor(() -> edit.getAdapter().getCount() == 1 && "k12 Lab".equals(edit.getAdapter().getItem(0)));
        edit.setText(" ");
        waitFor(() -> edit.getAdapter().getCount() == 3);
    }

    @SuppressWarnings("unchecked")
    private Pair<String, String> chooseDate(int type) {
        Intent intent = new Intent(app, DateChooseActivity.class).putExtra("type", type);
        DateChooseActivity activity = Robolectric.buildActivity(DateChooseActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnConfirm).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return (Pair<String, String>) shadow.getResultIntent().getSerializableExtra("data");
    }

    @Test
    public void dateChooseReturnsOneDayOrARangeAsAPair() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(new Pair<>(today, today), chooseDate(1));
        assertEquals(new Pair<>(today.substring(0, 8) + "01", today), chooseDate(2));
    }

    @Test
    public void yAxisMaxRoundsUpToAMultipleOfTheCount() {
        assertEquals(25f, ChartHelper.INSTANCE.getYAxisMax(23, 5), 0f);
        assertEquals(20f, ChartHelper.INSTANCE.getYAxisMax(20, 5), 0f);
        assertEquals(5f, ChartHelper.INSTANCE.getYAxisMax(0, 5), 0f);
    }
}
