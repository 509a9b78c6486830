/*
 * Drives LoginActivity through its slides, Facebook and Google sign-ins, cancels, the
 * overlay-permission gate, a failed server call, a referral via the install-referrer broadcast,
 * and the runtime permission prompts. Each sign-in screen is answered with receiveResult using
 * made-up accounts; the test then waits for the activity to finish and checks the stored login.
 * The test's store uses the same preferences file as the app, so values written by one side are
 * read by the other.
 */
package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.kamlesh.weone.activity.LoginActivity;
import com.example.kamlesh.weone.activity.MainActivity;
import com.example.kamlesh.weone.utils.InstallReferrerReceiver;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.rd.PageIndicatorView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashMap;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class LoginTest extends AppTestBase {
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    /**
     * Carries the name under two keys, so one result intent can answer both the Facebook and the
     * Google screen.
     */
    private static Intent account(String id, String name, String email) {
        return new Intent().putExtra("id", id).putExtra("name", name)
                .putExtra("displayName", name).putExtra("email", email);
    }

    /** Taps a login button and answers its sign-in screen; returns the screen's request code. */
    private static int signIn(LoginActivity login, int button, int resultCode, Intent result) {
        // Granted first, because without it the click shows a permission dialog instead of a
        // sign-in screen.
        ShadowSettings.setCanDrawOverlays(true);
        login.findViewById(button).performClick();
        ShadowActivity.IntentForResult screen =
                startedForResult(login, button == R.id.fblogin ? "FacebookActivity" : "SignInHubActivity");
        // Delivers the result to the activity's onActivityResult with that screen's request code.
        shadowOf(login).receiveResult(screen.intent, resultCode, result);
        return screen.requestCode;
    }

    private void assertLoggedIn(LoginActivity login, String name) throws Exception {
        // Finishing shows the login succeeded, and a MainActivity start must have been recorded.
        waitFor(() -> login.isFinishing());
        assertNotNull(started(login, MainActivity.class.getName()));
        assertEquals(name, store.getString("name"));
        assertFalse(store.getString("user_id").isEmpty());
        assertFalse(store.getString("token").isEmpty());
    }

    @Test
    public void slidesMoveTheIndicator() {
        LoginActivity login = start(LoginActivity.class);
        ViewPager pager = login.findViewById(R.id.pager);
        PageIndicatorView indicator = login.findViewById(R.id.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("INVITE & EARN", ((TextView) pager.getChildAt(0).findViewById(R.id.headingText)).getText().toString());
        pager.setCurrentItem(2);
        // The indicator follows the pager, so choosing page 2 selects dot 2.
        assertEquals(2, indicator.getSelection());
    }

    @Test
    public void facebookLoginStoresTheUserAndOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        assertEquals(64206, signIn(login, R.id.fblogin, Activity.RESULT_OK, account("fb-1", "Asha", "asha@mail.example")));
        assertLoggedIn(login, "Asha");
        assertEquals("asha@mail.example", store.getString("email"));
    }

    @Test
    public void googleLoginStoresTheUserAndOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // 9001 is GoogleUtils.RC_SIGN_IN.
        assertEquals(9001, signIn(login, R.id.googlelogin, Activity.RESULT_OK, account("g-1", "Ravi", "ravi@mail.example")));
        assertLoggedIn(login, "Ravi");
    }

    @Test
    public void cancelledLoginsStayOnTheLoginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        signIn(login, R.id.fblogin, Activity.RESULT_CANCELED, null);
        signIn(login, R.id.googlelogin, Activity.RESULT_CANCELED, null);
        // Lets delayed work run, so a late finish or start would show up.
        pass(100);
        assertFalse(login.isFinishing());
        assertNull(started(login, MainActivity.class.getName()));
        // An empty string means user_id was never stored.
        assertEquals("", store.getString("user_id"));
    }

    @Test
    public void overlayPermissionIsAskedBeforeLogin() {
        ShadowSettings.setCanDrawOverlays(false);
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.googlelogin).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission Required", dialog.getTitleText());
        assertNull(started(login, "SignInHubActivity"));
    }

    @Test
    public void failedLoginCallShowsTheError() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Stopping the shared server makes the login call fail. The finally block starts it again
        // for later tests.
        server.stop();
        try {
            signIn(login, R.id.fblogin, Activity.RESULT_OK, account("fb-2", "Mona", "mona@mail.example"));
            // The error message uses NORMAL_TYPE while the loader uses PROGRESS_TYPE, so this
            // waits for the error and not the loader.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                    && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.NORMAL_TYPE);
        } finally {
            startServer();
        }
        assertFalse(login.isFinishing());
        assertEquals("", store.getString("user_id"));
    }

    @Test
    public void installReferrerJoinsTheNewUserToTheReferrersTeam() throws Exception {
        // The referrer's user_id is also its referral code.
        String referrer = signUp("fb-parent", "");
        String token = store.getString("token");
        // Clears the referrer's login so the new user starts fresh. The receiver stores the
        // referral under code.
        store.clearData();
        new InstallReferrerReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        assertEquals(referrer, store.getString("code"));

        LoginActivity login = start(LoginActivity.class);
        signIn(login, R.id.fblogin, Activity.RESULT_OK, account("fb-child", "Kid", "kid@mail.example"));
        assertLoggedIn(login, "Kid");
        // Switches back to the referrer's login so that call 10009 reports the referrer's team.
        // Level one then shows one joined member, the new user.
        store.setString("user_id", referrer);
        store.setString("token", token);
        JSONObject team = new JSONObject(call(10009, new HashMap<>()));
        assertEquals("1", team.getJSONArray("data").getJSONObject(0).getString("joining"));
    }

    /** Answers the permission screen that the activity started last, as the user would. */
    private static void answerPermissions(LoginActivity login, int grant) {
        // A permission request shows up as a screen started for a result with the
        // REQUEST_PERMISSIONS action, and the permission names are read from that request.
        ShadowActivity.IntentForResult screen = startedForResult(login, "REQUEST_PERMISSIONS");
        String[] names = screen.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Gives every requested permission the same answer.
        java.util.Arrays.fill(results, grant);
        shadowOf(login).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void loginAsksForTheRuntimePermissionsInTurnAndLogsTheOutcome() {
        LoginActivity login = start(LoginActivity.class);
        // The first request asks for five permissions. Granting them leads to a second request
        // that starts with READ_PHONE_STATE, and denying that one logs the second message.
        assertEquals(5, shadowOf(login).getLastRequestedPermission().requestedPermissions.length);
        answerPermissions(login, PackageManager.PERMISSION_GRANTED);
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        answerPermissions(login, PackageManager.PERMISSION_DENIED);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LoginActivity");
        assertEquals("Permission was granted.", logs.get(0).msg);
        assertEquals("Permission was not granted.", logs.get(1).msg);
    }
}
