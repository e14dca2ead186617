/*
 * Covers SettingActivity and the two forms it leads to, after a login through AppTestBase. The
 * test class subscribes to the EventBus tag update_main_head itself, through onHead, so the avatar
 * test can wait for that announcement. submit fills the given text fields in order and presses
 * btnSubmit; the reset-password and feedback tests both use it. What reached the server is read
 * back with server.table.
 */
package com.zenvevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.view.entity.LoginE;
import com.zenvevel.common.view.mvp.ui.activity.FkActivity;
import com.zenvevel.common.view.mvp.ui.activity.LoginActivity;
import com.zenvevel.common.view.mvp.ui.activity.ResetPasswordActivity;
import com.zenvevel.common.view.mvp.ui.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingActivityTest extends AppTestBase {
    /**
     * Stays null until an update_main_head event arrives. It can only be set while this object is
     * registered, between the register and unregister calls in the avatar test.
     */
    private Integer headEvent;

    @Subscriber(tag = "update_main_head")
    public void onHead(Integer value) {
        headEvent = value;
    }

    @Test
    public void showsTheUserAndTheUnreadDot() {
        login("13800000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // For account 13800000001, tvName joins the section name and the user name with "-".
        assertEquals("一标段-张工", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The unread dot becomes visible only after the server's reply is handled, so it is
        // polled.
        waitFor(() -> activity.findViewById(R.id.redPoint).getVisibility() == View.VISIBLE);
    }

    @Test
    public void logoutAsksCallsTheServerAndOpensLogin() {
        login("13800000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout first opens a confirmation dialog; its ensure button is what triggers the server
        // call.
        activity.btnClick(activity.findViewById(R.id.btnOutLogin));
        activity.getWindow().getDecorView().findViewById(R.id.btnEnsure).performClick();
        // The logout is complete once the stored UserId has been cleared; only then is
        // LoginActivity expected.
        waitFor(() -> DataHelper.getStringSF(app, "UserId") == null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private Activity submit(Class<? extends Activity> screen, int[] fields, String... texts) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // texts[i] goes into fields[i], so the caller must pass at least as many texts as field
        // ids.
        for (int i = 0; i < fields.length; i++) ((TextView) activity.findViewById(fields[i])).setText(texts[i]);
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    @Test
    public void resetPasswordAndFeedbackGoToTheServer() {
        login("13800000001");
        int[] fields = {R.id.etOldPsw, R.id.etNewPsw, R.id.etConfirmPsw};
        // A wrong old password gets the server's own message as the toast. The screen is not
        // finished.
        submit(ResetPasswordActivity.class, fields, "abc999", "new123", "new123");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the right old password the screen finishes on success.
        Activity reset = submit(ResetPasswordActivity.class, fields, "abc123", "new123", "new123");
        waitFor(reset::isFinishing);
        // The test reads row 0 of common_account, which therefore must be the logged-in account.
        assertEquals("new123", server.table("common_account").get(0).get("password").getAsString());
        // Feedback follows the same pattern: the screen finishes, and the text lands in
        // common_feedback.
        Activity feedback = submit(FkActivity.class, new int[]{R.id.etContent}, "路面有裂缝");
        waitFor(feedback::isFinishing);
        assertEquals("路面有裂缝", server.table("common_feedback").get(0).get("content").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedStoredAndAnnounced() throws IOException {
        login("13800000001");
        // A three-byte file is written to the cache directory, giving the upload a real file with
        // content.
        File picture = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        EventBus.getDefault().register(this);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the avatar starts an image picker. receiveResult hands that request a file Uri,
        // as a chosen picture would.
        activity.btnClick(activity.findViewById(R.id.imageHead));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> headEvent != null);
        EventBus.getDefault().unregister(this);
        // After the upload, the stored user's url points into the server's files/ path.
        String url = ((LoginE) DataHelper.getDeviceData(app, "user")).getUrl();
        assertTrue(url, url.startsWith(server.url() + "files/"));
    }
}
