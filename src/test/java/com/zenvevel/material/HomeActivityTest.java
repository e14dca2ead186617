/*
 * Robolectric tests of the material HomeActivity, whose tabs follow the logged-in user's saved
 * permissions. rows finds the attached fragment of a tab class and returns its list row count, or
 * -1 when no such fragment has a view. The first account gets both tabs, and on the warning tab a
 * section picker filters the warnings. For the second account, the test rewrites the saved
 * permissions three ways: one query grant for each single tab, and an empty grant list that
 * finishes the activity.
 */
package com.zenvevel.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.view.entity.LoginE;
import com.zenvevel.common.view.entity.PermissionE;
import com.zenvevel.material.mvp.ui.activity.HomeActivity;
import com.zenvevel.material.mvp.ui.fragment.MaterialIntoFragment;
import com.zenvevel.material.mvp.ui.fragment.MaterialWarnFragment;
import com.jess.arms.utils.DataHelper;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestBase {

    /**
     * Takes the first fragment of that class that has a view, so a tab that was never added gives
     * -1 instead of throwing.
     */
    private static int rows(HomeActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.rrvRecycler)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void bothTabsListAndSectionPickerFiltersWarnings() {
        login("13800000001");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        TextView tvSection = activity.findViewById(R.id.tvSection);
        assertEquals(2, tabs.getChildCount());
        assertEquals("材料进场", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("用量预警", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Both tabs load at start; 5 is the unfiltered warning count used for comparison after a
        // section is picked.
        waitFor(() -> rows(activity, MaterialIntoFragment.class) == 20 && rows(activity, MaterialWarnFragment.class) == 5);
        // The section picker stays hidden while the first tab is selected.
        assertEquals(View.GONE, tvSection.getVisibility());

        tabs.getChildAt(1).performClick();
        waitFor(() -> tvSection.getVisibility() == View.VISIBLE);
        assertEquals("全部标段", tvSection.getText().toString());

        tvSection.performClick();
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.rvPick) != null);
        View decor = activity.getWindow().getDecorView();
        // Because the picker list uses a BaseQuickAdapter, the test can call its item-click
        // listener directly with a null view instead of laying out and tapping a row.
        BaseQuickAdapter<?, ?> pick = (BaseQuickAdapter<?, ?>) ((RecyclerView) decor.findViewById(R.id.rvPick)).getAdapter();
        assertEquals(3, pick.getItemCount());
        // Picks item 0 and confirms it; the label then shows that section and the filtered
        // warnings drop from 5 to 2.
        pick.getOnItemClickListener().onItemClick(pick, null, 0);
        decor.findViewById(R.id.btnEnsure).performClick();
        assertEquals("一标段", tvSection.getText().toString());
        waitFor(() -> rows(activity, MaterialWarnFragment.class) == 2);

        tabs.getChildAt(0).performClick();
        waitFor(() -> tvSection.getVisibility() == View.GONE);
    }

    @Test
    public void oneTabForOneGrantedModuleAndClosesWithNone() {
        LoginE user = login("13800000002");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getChildCount());
        assertEquals("材料进场", ((TextView) tabs.getChildAt(0)).getText().toString());
        waitFor(() -> rows(activity, MaterialIntoFragment.class) == 20);
        assertEquals(-1, rows(activity, MaterialWarnFragment.class));

        // Changes the login result in place and saves it back under user, granting only query on
        // dosage warning, so the next HomeActivity shows just that tab with its picker visible.
        user.setPermission(Collections.singletonList(new PermissionE("MaterialManagementDosageWarning", Collections.singletonList("query"))));
        DataHelper.saveDeviceData(app, "user", user);
        HomeActivity warnOnly = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup warnTabs = warnOnly.findViewById(R.id.tabLayout);
        assertEquals(1, warnTabs.getChildCount());
        assertEquals("用量预警", ((TextView) warnTabs.getChildAt(0)).getText().toString());
        waitFor(() -> rows(warnOnly, MaterialWarnFragment.class) == 5);
        assertEquals(View.VISIBLE, warnOnly.findViewById(R.id.tvSection).getVisibility());

        // With the permission list emptied and saved, setup leaves the new activity finishing.
        user.setPermission(Collections.emptyList());
        DataHelper.saveDeviceData(app, "user", user);
        assertTrue(Robolectric.buildActivity(HomeActivity.class).setup().get().isFinishing());
    }
}
