/*
 * Robolectric tests of LaunchActivity's privacy agreement, whose buttons are found through the
 * activity window's decor view. Agreeing stores isFirstInstall as -2 and PRIVACY_AGREEMENT as 1,
 * then requests storage permission; even when that is denied, LoginActivity is started next. A
 * first cancel swaps the dialog text and a second one stores -1 and finishes. A stored
 * isFirstInstall of -2 means no dialog is shown.
 */
package com.zenvevel.g360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.view.mvp.ui.activity.LoginActivity;
import com.zenvevel.g360.mvp.ui.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LaunchActivityTest extends AppTestBase {

    /**
     * Searches the whole decor view, so it finds views added to the window as well as content
     * views, and returns null when none has that id.
     */
    private View dialogView(LaunchActivity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void firstLaunchAgreeStoresFlagsAndGoesOnToLoginEvenWhenStorageIsDenied() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        dialogView(activity, R.id.btnEnsure).performClick();
        assertEquals(-2, DataHelper.getIntergerSF(app, "isFirstInstall"));
        assertEquals(1, DataHelper.getIntergerSF(app, "PRIVACY_AGREEMENT"));

        shadowOf(app).getNextStartedActivity(); // the system's storage permission prompt
        // Uses the recorded request's code and permissions so the result matches what the activity
        // asked for; the grant array holds one DENIED entry for each of two permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The wait lets a start that follows the permission result happen before the next started
        // activity is taken.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstCancelSwapsToTheDisagreeTextAndTheSecondQuits() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView content = (TextView) dialogView(activity, R.id.tvContent);
        dialogView(activity, R.id.btnCancel).performClick();
        assertEquals(activity.getString(R.string.agreement_disagree_tip), content.getText().toString());
        // Reads the raw config preferences to show that the first cancel writes nothing, unlike
        // the -1 written by the second cancel.
        assertFalse(app.getSharedPreferences("config", 0).contains("PRIVACY_AGREEMENT"));
        assertFalse(activity.isFinishing());

        dialogView(activity, R.id.btnCancel).performClick();
        assertEquals(-1, DataHelper.getIntergerSF(app, "PRIVACY_AGREEMENT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheAgreement() {
        DataHelper.setIntergerSF(app, "isFirstInstall", -2);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(dialogView(activity, R.id.btnEnsure));
    }
}
