/*
 * main starts the server on port 0 so that a free port is chosen, passes its URL through the
 * gd360.url system property, and runs the nested Window class with JUnitCore. Window's one test
 * builds LaunchActivity, idles the main looper, and walks the decor view depth first, printing the
 * non-empty text of each visible TextView. Failure traces are printed, and the process exits with
 * 0 on success and 1 otherwise.
 */
package com.zenvevel.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.g360.mvp.ui.activity.LaunchActivity;

import gd360.server.Gd360Server;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the GD360 stand-in on a free loopback port, the app pointed at it,
 * LaunchActivity started under Robolectric, and the texts its window shows printed.
 */
public class StartApp {
    public static void main(String[] args) {
        Gd360Server server = Gd360Server.start(0);
        System.setProperty("gd360.url", server.url());
        // Both properties are set before runClasses so they are in place when the Robolectric
        // runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("GD360 stand-in at " + server.url());
        Result result = JUnitCore.runClasses(Window.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The server is stopped first because System.exit ends the JVM without returning here.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Window {
        @Test
        public void show() {
            LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // Idling runs work posted to the main looper, so views shown after setup are in the
            // tree when it is printed.
            shadowOf(getMainLooper()).idle();
            System.out.println("LaunchActivity window:");
            print(activity.getWindow().getDecorView());
        }

        private static void print(View view) {
            // A view that is invisible or gone is skipped along with all its children.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
