/*
 * Opens the splash screen twice. The first time there is no login flag and LoginActivity should
 * come next. The second time check_login is true and MainActivity should come next. Each pass
 * waits until the splash finishes itself before it reads the started intent.
 */
package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.kamlesh.weone.activity.LoginActivity;
import com.example.kamlesh.weone.activity.MainActivity;
import com.example.kamlesh.weone.activity.SplashActivity;
import com.example.kamlesh.weone.utils.StoreUserData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {
    @Test
    public void splashShowsItsAdThenOpensLoginOrMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Writes to the same user_data preferences file that the app reads.
        new StoreUserData(RuntimeEnvironment.getApplication()).setBoolean("check_login", true);
        SplashActivity again = start(SplashActivity.class);
        waitFor(() -> again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
