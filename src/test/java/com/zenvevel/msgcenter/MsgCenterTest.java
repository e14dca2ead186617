/*
 * Robolectric tests of the message center. The settings screen opens HomeActivity, whose list
 * holds one row per module with its unread count. A module row opens MsgActivity for that module
 * through the parentTag extra. Tapping a message sets it read on the row and in the server's
 * common_message table, then starts that module's screen. For a module with no match, the message
 * is still marked read but only a log line is written. Helpers read list adapters, server rows and
 * Robolectric's captured log.
 */
package com.zenvevel.msgcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.view.entity.MsgE;
import com.zenvevel.common.view.mvp.ui.activity.SettingActivity;
import com.zenvevel.construction.mvp.ui.activity.ConstructionOverviewActivity;
import com.zenvevel.msgcenter.entity.MsgHomeE;
import com.zenvevel.msgcenter.mvp.ui.activity.HomeActivity;
import com.zenvevel.msgcenter.mvp.ui.activity.MsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MsgCenterTest extends AppTestBase {

    /**
     * Both the home and the message screens show their list in rrvRecycler with a
     * BaseQuickAdapter, so one cast serves both.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rrvRecycler)).getAdapter();
    }

    private static MsgHomeE row(Activity home, int i) {
        return (MsgHomeE) adapter(home).getData().get(i);
    }

    private int status(int msgId) {
        // Scans the server table for the message id and returns 0 when no row has it, which never
        // equals the status 2 the tests wait for.
        for (JsonObject m : server.table("common_message")) if (m.get("msg_id").getAsInt() == msgId) return m.get("msg_status").getAsInt();
        return 0;
    }

    private static boolean unmatchedLogged() {
        // Matches the exact log text the message screen writes for a module with no target screen;
        // ShadowLog keeps every log line of the test.
        return ShadowLog.getLogs().stream().anyMatch(l -> "未匹配到跳转项".equals(l.msg));
    }

    private MsgActivity openMsg(Intent intent, int rows) {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        waitFor(() -> adapter(msg).getItemCount() == rows);
        // Taps row 0 through the adapter's listener only after the expected rows have loaded, so
        // the caller can check what that tap caused.
        adapter(msg).getOnItemClickListener().onItemClick(adapter(msg), null, 0);
        return msg;
    }

    @Test
    public void settingsOpenModulesThenMessagesAndTapMarksRead() {
        login("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnWorkMsg).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = c.get();
        waitFor(() -> adapter(home).getItemCount() == 4);
        assertEquals("Construction", row(home, 0).getModule_eng());
        assertEquals(1, row(home, 0).getCount());
        adapter(home).getOnItemClickListener().onItemClick(adapter(home), null, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Construction", open.getStringExtra("parentTag"));

        MsgActivity msg = openMsg(open, 2);
        MsgE first = (MsgE) adapter(msg).getData().get(0);
        waitFor(() -> first.getMsg_status() == 2);
        assertEquals(2, status(first.getMsg_id()));
        assertFalse(unmatchedLogged());
        assertEquals(ConstructionOverviewActivity.class.getName(),
                shadowOf(msg).getNextStartedActivity().getComponent().getClassName());

        // Pausing and resuming the home screen brings its counts up to date, so the module's count
        // falls from 1 to 0 once its unread message is read.
        c.pause().resume();
        waitFor(() -> row(home, 0).getCount() == 0);
    }

    @Test
    public void accountType2HidesProgressControlAndUnnamedModules() {
        login("13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> adapter(home).getItemCount() > 0);
        // The wait only needs some row to appear; the exact count of one module is then asserted.
        assertEquals(1, adapter(home).getItemCount());
        assertEquals("Construction", row(home, 0).getModule_eng());
    }

    @Test
    public void unknownModuleIsMarkedReadButOpensNothing() {
        login("13800000001");
        MsgActivity msg = openMsg(new Intent(app, MsgActivity.class).putExtra("parentTag", "Unknown"), 1);
        // Message 6 is the single Unknown row; marking it read and logging the miss are awaited
        // separately because either may finish after the tap returns.
        waitFor(() -> status(6) == 2);
        waitFor(MsgCenterTest::unmatchedLogged);
        assertNull(shadowOf(msg).getNextStartedActivity());
    }
}
