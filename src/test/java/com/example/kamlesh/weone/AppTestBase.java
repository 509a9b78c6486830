package com.example.kamlesh.weone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import apiserver.ApiServer;

import com.example.kamlesh.weone.utils.StoreUserData;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the API server stand-in, started afresh for each test class
 * on the port that the api_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(8765, "ca-app-pub-0000000000000000/2000000001");
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** An installed app is signed; FacebookUtils logs the signature's key hash. */
    @Before
    public void signPackage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
    }

    /** Runs the main looper until the condition holds, while server replies arrive. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Advances the main looper's clock, as time passing on the device. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Makes one server call through the app's client and returns its reply. */
    protected static String call(int code, HashMap<String, String> params) throws Exception {
        final String[] reply = new String[1];
        new AddShow().handleCall(RuntimeEnvironment.getApplication(), code, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailed(String error) {
                reply[0] = "failed: " + error;
            }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Signs a user up through call 10001 and stores it as the app's login does; returns its user_id. */
    protected static String signUp(String socialId, String code) throws Exception {
        StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
        store.clearData();
        HashMap<String, String> params = new HashMap<>();
        params.put("social_id", socialId);
        params.put("name", "User " + socialId);
        params.put("email", socialId + "@mail.example");
        params.put("type", "f");
        params.put("code", code);
        JSONObject data = new JSONObject(call(10001, params)).getJSONObject("data");
        store.setString("user_id", data.getString("user_id"));
        store.setString("token", data.getString("token"));
        store.setString("name", data.getString("name"));
        store.setString("email", data.getString("email"));
        return data.getString("user_id");
    }

    protected static void earn(int coins) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", "Watch Video");
        params.put("coin", String.valueOf(coins));
        call(10003, params);
    }

    protected static <T extends AppCompatActivity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first activity started since the last look whose component or action contains the text. */
    protected static Intent started(Activity activity, String text) {
        for (Intent intent; (intent = nextStarted(activity)) != null; ) {
            if (names(intent).contains(text)) {
                return intent;
            }
        }
        return null;
    }

    /** The same for activities started for a result, which must have been started. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity, String text) {
        ShadowActivity.IntentForResult screen;
        do {
            screen = shadowOf(activity).getNextStartedActivityForResult();
        } while (!names(screen.intent).contains(text));
        return screen;
    }

    private static String names(Intent intent) {
        return intent.getComponent() + " " + intent.getAction();
    }
}
