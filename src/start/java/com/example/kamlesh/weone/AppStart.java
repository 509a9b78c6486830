/*
 * Packs the whole run into a single JUnit test and launches it from main, because
 * RobolectricTestRunner is what supplies the Android environment. Replies come from a local
 * ApiServer on port 8765. Each next screen is opened with the same intent that started it, and
 * print walks the view tree recursively. The server stops in a finally block, so it is also
 * stopped when a screen fails to open.
 */
package com.example.kamlesh.weone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.example.kamlesh.weone.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, with Robolectric as its host: starts the API server stand-in on
 * the port that api_url names, opens SplashActivity, follows each activity that the app starts,
 * prints each screen reached with the texts shown on it, and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Running the class through JUnitCore applies its RobolectricTestRunner.
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the run passed, so a script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(8765, "");
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Gives the package one signature, as an installed app has, for code that reads the
            // package signatures.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[]{new Signature("0a0b0c")};
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (activity != null) {
                // Each of the 100 rounds runs the due main-looper tasks and then sleeps 10 ms, so
                // server replies from other threads can post back. That is at least about one
                // second per screen.
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                System.out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                Intent next;
                do {
                    // Started intents with no component, such as implicit ones, are skipped. When
                    // no explicit intent is left, the walk ends.
                    next = shadowOf(activity).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
                activity = next == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // getGlobalVisibleRect is false for a view that is not on screen, so hidden or empty texts
        // are not printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
