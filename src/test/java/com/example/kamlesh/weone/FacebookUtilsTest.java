/*
 * Drives FacebookUtils from a LoginActivity host through one login and three shares. Each Facebook
 * screen is answered by hand through onActivityResult, and every listener callback is recorded in
 * order in events. The login listener fetches the profile with the new token, which adds two
 * events: the user JSON and a friends array. A cancel, an error and three share outcomes then add
 * one event each, checked together as a slice, and tracking is stopped at the end.
 */
package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.example.kamlesh.weone.activity.LoginActivity;
import com.example.kamlesh.weone.utils.FacebookUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class FacebookUtilsTest extends AppTestBase {
    private final List<Object> events = new ArrayList<>();

    /**
     * Returns the request code of the next FacebookActivity started for result, skipping any other
     * screen started for a result.
     */
    private static int nextScreen(Activity host) {
        return startedForResult(host, "FacebookActivity").requestCode;
    }

    @Test
    public void loginButtonFetchesTheProfileAndSharesReachThePostListener() throws Exception {
        LoginActivity host = start(LoginActivity.class);
        final FacebookUtils facebook = new FacebookUtils(host);
        facebook.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            public void onUserInfo(JSONObject object) { events.add(object); }
            public void onFriendsInfo(JSONArray array) { events.add(array); }
            // Records nothing itself. It calls getUserDetails, whose answers arrive as the first
            // two events.
            public void onLoginSuccess(LoginResult loginResult) { facebook.getUserDetails(loginResult.getAccessToken()); }
            public void onLoginCancel() { events.add("cancel"); }
            public void onLoginError(FacebookException error) { events.add(error.getMessage()); }
        });
        facebook.facebookPostListener = new FacebookUtils.FacebookPostListener() {
            public void onSuccess(Sharer.Result result) { events.add("shared " + result.getPostId()); }
            public void onCancel() { events.add("share cancelled"); }
            public void onError(FacebookException error) { events.add("share " + error.getMessage()); }
        };
        // No attribute set is passed. initViews connects the button to this FacebookUtils.
        LoginButton button = new LoginButton(host, null);
        facebook.initViews(button);
        button.performClick();
        // The later login results reuse this request code.
        int login = nextScreen(host);
        facebook.onActivityResult(login, Activity.RESULT_OK,
                new Intent().putExtra("id", "7").putExtra("name", "Lee").putExtra("email", "lee@mail.example"));
        // The profile and friends answers arrive asynchronously, so the test runs the looper until
        // both are in.
        waitFor(() -> events.size() == 2);
        JSONObject me = (JSONObject) events.get(0);
        assertEquals("7", me.getString("id"));
        assertEquals("lee@mail.example", me.getString("email"));
        assertFalse(me.has("gender"));
        assertEquals(0, ((JSONArray) events.get(1)).length());
        assertNull(AccessToken.getCurrentAccessToken());
        assertTrue(ShadowLog.getLogsForTag("FacebookUtils").get(0).msg.startsWith("onCurrentAccessTokenChanged"));

        // A cancel records "cancel" as event 2, and a result carrying an error extra records its
        // message, "blocked", as event 3.
        facebook.onActivityResult(login, Activity.RESULT_CANCELED, null);
        facebook.onActivityResult(login, Activity.RESULT_OK, new Intent().putExtra("error", "blocked"));
        facebook.shareLinkContent("Join my team");
        // Each share opens a new screen, whose own request code carries the result back to the
        // post listener.
        facebook.onActivityResult(nextScreen(host), Activity.RESULT_OK, new Intent().putExtra("postId", "p1"));
        facebook.sharePhotoContent(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        facebook.onActivityResult(nextScreen(host), Activity.RESULT_CANCELED, null);
        facebook.shareMultiMediaContent(null, new Uri[]{Uri.parse("file:///v.mp4")});
        facebook.onActivityResult(nextScreen(host), Activity.RESULT_CANCELED, new Intent().putExtra("error", "no network"));
        // subList(2, 7) takes the five events after the profile at index 0 and the friends array
        // at index 1.
        assertEquals("[cancel, blocked, shared p1, share cancelled, share no network]", events.subList(2, 7).toString());
        // Stops the token and profile trackers so they do not outlive this test.
        facebook.stopTrackingAccessToken();
        facebook.stopTrackingProfile();
    }
}
