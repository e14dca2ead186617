/*
 * Drives LoginActivity through its form against the local server from AppTestBase, and checks
 * StringUtil's phone and password rules directly. fill builds a new activity for each call, types
 * the account and password, sets the protocol box, and presses login through btnClick. Field-check
 * toasts are visible right after the click. Server replies arrive on other threads, so outcomes
 * that depend on them are awaited with waitFor. A successful login is observed only through the
 * values it writes with DataHelper and Constans.
 */
package com.zenvevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.zenvevel.AppTestBase;
import com.zenvevel.common.config.Constans;
import com.zenvevel.common.util.StringUtil;
import com.zenvevel.common.view.entity.LoginE;
import com.zenvevel.common.view.mvp.ui.activity.LoginActivity;
import com.zenvevel.common.view.mvp.ui.activity.SysWebViewActivity;
import com.zenvevel.construction.mvp.ui.activity.ConstructionOverviewActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /**
     * The returned activity is used only to read resource strings. Each call starts again from an
     * empty form.
     */
    private LoginActivity fill(String account, String password, boolean protocol) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tvAccount)).setText(account);
        ((TextView) activity.findViewById(R.id.tvPsw)).setText(password);
        ((CheckBox) activity.findViewById(R.id.boxProtocol)).setChecked(protocol);
        ((CheckBox) activity.findViewById(R.id.box)).setChecked(true);
        activity.btnClick(activity.findViewById(R.id.btnLogin));
        return activity;
    }

    @Test
    public void goodLoginStoresTheUser() {
        // The test waits for UserId because it is written only after the server replies.
        fill("13800000002", "abc123", true);
        waitFor(() -> DataHelper.getStringSF(app, "UserId") != null);
        LoginE user = (LoginE) DataHelper.getDeviceData(app, "user");
        // Account 13800000002 comes back as account id 2, named 李工, with account type 2. The typed
        // credentials are also kept under "account" and "password".
        assertEquals("2", DataHelper.getStringSF(app, "UserId"));
        assertEquals("李工", user.getAccount_name());
        assertEquals(2, Constans.getAccountType());
        assertEquals("13800000002", DataHelper.getStringSF(app, "account"));
        assertEquals("abc123", DataHelper.getStringSF(app, "password"));
    }

    @Test
    public void eachFieldCheckToastsAndSendsNothing() {
        // The checks run in this order: an empty field, then the phone format, then the password
        // format, then the unchecked protocol. Each case below fails exactly one check, and that
        // check's toast is asserted.
        LoginActivity activity = fill("", "abc123", true);
        assertEquals(activity.getString(R.string.please_input_full_info), ShadowToast.getTextOfLatestToast());
        fill("12345678901", "abc123", true);
        assertEquals(activity.getString(R.string.please_input_correct_tel), ShadowToast.getTextOfLatestToast());
        fill("13800000001", "ab", true);
        assertEquals(activity.getString(R.string.please_input_correct_psw), ShadowToast.getTextOfLatestToast());
        fill("13800000001", "abc123", false);
        assertEquals(activity.getString(R.string.user_protocol), ShadowToast.getTextOfLatestToast());
        // None of the four failures reached the server, so no UserId was stored.
        assertNull(DataHelper.getStringSF(app, "UserId"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The server rejects the password, its own message text is shown as the toast, and nothing
        // is stored.
        fill("13800000001", "abc999", true);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DataHelper.getStringSF(app, "UserId"));
    }

    @Test
    public void protocolLinksOpenTheirPagesAndLoginWithoutPasswordGoesHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView protocol = activity.findViewById(R.id.tvProtocol);
        Set<String> urls = new HashSet<>();
        // Each clickable span in the protocol text starts SysWebViewActivity. The page is built
        // from that intent so the URL its WebView loads can be read.
        for (ClickableSpan span : ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)) {
            span.onClick(protocol);
            Intent page = shadowOf(activity).getNextStartedActivity();
            SysWebViewActivity web = Robolectric.buildActivity(SysWebViewActivity.class, page).setup().get();
            urls.add(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        // Both pages sit under server.url(), so the links come from the gd360.url setting.
        // Collecting them in a set makes the check independent of span order.
        assertEquals(new HashSet<>(Arrays.asList(server.url() + "agreement.html", server.url() + "privacy.html")), urls);

        // Logging in without a password opens ConstructionOverviewActivity and finishes the login
        // screen.
        activity.btnClick(activity.findViewById(R.id.btnLoginWithoutPsw));
        assertEquals(ConstructionOverviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneAndPasswordRules() {
        // isTel accepts 11 digits starting with 13. It rejects the 129 prefix and a 10-digit
        // number.
        assertTrue(StringUtil.INSTANCE.isTel("13912345678"));
        assertFalse(StringUtil.INSTANCE.isTel("12912345678"));
        assertFalse(StringUtil.INSTANCE.isTel("1391234567"));
        // isPassword accepts 6 letters and digits. It rejects 5 characters, an underscore and 17
        // characters.
        assertTrue(StringUtil.INSTANCE.isPassword("abc123"));
        assertFalse(StringUtil.INSTANCE.isPassword("abc12"));
        assertFalse(StringUtil.INSTANCE.isPassword("abc_123"));
        assertFalse(StringUtil.INSTANCE.isPassword("a1234567890123456"));
    }
}
