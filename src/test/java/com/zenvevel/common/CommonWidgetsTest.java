/*
 * Exercises shared helpers from the common module under Robolectric: the DialogUtil pick, reason
 * and date dialogs, AutoCompleteEdit filtering, ViewExKt.setMarginStart, the result
 * DateChooseActivity returns, and ChartHelper.getYAxisMax. Dialog tests host their dialogs in an
 * activity built by activity(), then reach the dialog views through the decor view or
 * ShadowDialog.getLatestDialog. Callbacks write into one-element arrays, because a Java lambda
 * cannot assign to a local variable. Only the autocomplete test polls with waitFor, since the
 * adapter count it checks changes only after the main looper runs.
 */
package com.zenvevel.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevel.AppTestBase;
import com.zenvevel.common.expand.ViewExKt;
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

    /**
     * Each call builds and resumes a new DateChooseActivity, so every test gets its own window to
     * show dialogs on.
     */
    private Activity activity() {
        return Robolectric.buildActivity(DateChooseActivity.class).setup().get();
    }

    @Test
    public void singlePickToastsOnAnEmptyListAndReportsThePickedRow() {
        Activity activity = activity();
        View decor = activity.getWindow().getDecorView();
        String[] picked = new String[1];
        // An empty list shows the default_no_data toast and never inflates the pick list, which is
        // why rvPick cannot be found in the decor view afterwards.
        DialogUtil.Companion.showSinglePickDialog(activity, "标段", Collections.emptyList(), (s, p) -> picked[0] = s + p);
        assertEquals(activity.getString(R.string.default_no_data), ShadowToast.getTextOfLatestToast());
        assertNull(decor.findViewById(R.id.rvPick));

        DialogUtil.Companion.showSinglePickDialog(activity, "标段", Arrays.asList("一标段", "二标段"), (s, p) -> picked[0] = s + p);
        // Idling lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition(1) would return null.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = decor.findViewById(R.id.rvPick);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The callback only fires on the ensure button. It receives the picked name and its
        // position, and the lambda concatenates them: "二标段" + 1 gives "二标段1".
        decor.findViewById(R.id.btnEnsure).performClick();
        assertEquals("二标段1", picked[0]);
    }

    @Test
    public void editReasonDialogStaysOpenUntilAReasonIsGiven() {
        Activity activity = activity();
        String[] reason = new String[1];
        DialogUtil.Companion.showEditReasonDialog(activity, "原因", content -> reason[0] = content);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing determine with etContent empty only toasts please_input_reason; the dialog must
        // still be showing afterwards.
        dialog.findViewById(R.id.btnDetermine).performClick();
        assertEquals(activity.getString(R.string.please_input_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etContent)).setText("材料不合格");
        // With text entered, the same button hands the text to the callback and dismisses the
        // dialog.
        dialog.findViewById(R.id.btnDetermine).performClick();
        assertEquals("材料不合格", reason[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datePickerReportsTheChosenDateJoinedBySplit() {
        String[] date = new String[1];
        // The initial value {2026, 3, 9, 7, 5} comes back as "2026/03/09 07:05". The date parts
        // are joined by the given split, the time is joined by a colon, and every field is
        // zero-padded to two digits. The month 3 comes back as 03, so that array field is not
        // zero-based.
        DialogUtil.Companion.showDatePickerDialog(activity(), (ints, strs, d) -> date[0] = d, "/",
                new int[]{2026, 3, 9, 7, 5}, null, null, 2018, 2030, true);
        // Pressing ensure without scrolling any wheel reports the initial value unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnsure).performClick();
        assertEquals("2026/03/09 07:05", date[0]);
    }

    @Test
    public void autoCompleteMatchesAnywhereInAnyCaseAndBlankShowsAll() {
        AutoCompleteEdit edit = new AutoCompleteEdit(activity());
        edit.setNewData(Arrays.asList("一标段", "K10+300", "k12 Lab"));
        // Matching ignores case and can start anywhere: "K1" matches both "K10+300" and "k12 Lab".
        edit.setText("K1");
        waitFor(() -> edit.getAdapter().getCount() == 2);
        edit.setText("lab");
        waitFor(() -> edit.getAdapter().getCount() == 1 && "k12 Lab".equals(edit.getAdapter().getItem(0)));
        // A single space counts as blank, so all three entries are offered.
        edit.setText(" ");
        waitFor(() -> edit.getAdapter().getCount() == 3);

        // The observer is registered on the adapter that is already attached. It checks that
        // setNewData notifies that adapter, rather than only storing the list. The count becomes 1
        // even though " " is still in the field.
        boolean[] shownListRefreshed = {false};
        edit.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shownListRefreshed[0] = true;
            }
        });
        edit.setNewData(Collections.singletonList("二标段"));
        assertTrue(shownListRefreshed[0]);
        assertEquals(1, edit.getAdapter().getCount());
    }

    @Test
    public void marginStartLandsOnTheStartSideInEitherDirection() {
        View view = new View(app);
        ViewGroup.MarginLayoutParams declaredStart = new ViewGroup.MarginLayoutParams(10, 10);
        declaredStart.setMarginStart(4);
        view.setLayoutParams(declaredStart);
        // In the default left-to-right direction, the start margin of 4 is overwritten with 30.
        ViewExKt.setMarginStart(view, 30);
        assertEquals(30, declaredStart.getMarginStart());

        // A view reports RTL only when the application declares FLAG_SUPPORTS_RTL; without this
        // flag the next view would stay left-to-right.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View rtl = new View(app);
        rtl.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(10, 10);
        margins.setMargins(5, 0, 20, 0);
        rtl.setLayoutParams(margins);
        ViewExKt.setMarginStart(rtl, 9);
        // In RTL the start side is the right margin: it changes from 20 to 9, while the left
        // margin of 5 is untouched.
        assertEquals(Arrays.asList(5, 9), Arrays.asList(margins.leftMargin, margins.rightMargin));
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
        // Locale.US keeps the digits ASCII, so the string can be compared with what the activity
        // returns.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(new Pair<>(today, today), chooseDate(1));
        // Type 2 returns a range from the first of the month to today. substring(0, 8) of
        // "yyyy-MM-dd" keeps "yyyy-MM-", and "01" is then appended.
        assertEquals(new Pair<>(today.substring(0, 8) + "01", today), chooseDate(2));
    }

    @Test
    public void yAxisMaxRoundsUpToAMultipleOfTheCount() {
        // 23 with a count of 5 rounds up to 25, and 20 is already a multiple so it stays 20. 0
        // gives 5 rather than 0, so this case still yields one full step.
        assertEquals(25f, ChartHelper.INSTANCE.getYAxisMax(23, 5), 0f);
        assertEquals(20f, ChartHelper.INSTANCE.getYAxisMax(20, 5), 0f);
        assertEquals(5f, ChartHelper.INSTANCE.getYAxisMax(0, 5), 0f);
    }
}
