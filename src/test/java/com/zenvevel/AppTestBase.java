package com.zenvevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;


import com.jess.arms.utils.DataHelper;
import com.zenvevel.common.config.Constans;
import com.zenvevel.common.config.InitAppUtils;
import com.zenvevel.common.util.CommonRequestUtils;
import com.zenvevel.common.view.entity.LoginE;
import com.zenvevel.common.view.request.RLogin;

import gd360.server.Gd360Server;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets a fresh GD360 stand-in on a free loopback port, the app pointed at it through
 * the gd360.url setting, and ARouter set up as after an accepted agreement.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Gd360Server server;
    protected Application app;

    @Before
    public void startServer() {
        server = Gd360Server.start(0);
        System.setProperty("gd360.url", server.url());
        app = RuntimeEnvironment.getApplication();
        InitAppUtils.init(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in on the stand-in and stores the user as LoginPresenter does. */
    protected LoginE login(String account) {
        LoginE user = CommonRequestUtils.INSTANCE.commonApi(app).login(new RLogin(account, "abc123")).blockingFirst().getData();
        DataHelper.saveDeviceData(app, "user", user);
        DataHelper.setStringSF(app, "UserId", String.valueOf(user.getAccount_id()));
        Constans.setAccountType(user.getAccount_type());
        return user;
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
