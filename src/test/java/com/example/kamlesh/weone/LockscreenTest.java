package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextClock;

import com.example.kamlesh.weone.activity.MainActivity;
import com.example.kamlesh.weone.lockscreen.service.LockscreenService;
import com.example.kamlesh.weone.lockscreen.service.LockscreenViewService;
import com.example.kamlesh.weone.lockscreen.service.RestartLockReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Two tests. In the first, a signed-up user with overlay permission opens MainActivity and the
 * lock service starts; a screen-off broadcast then starts LockscreenViewService, whose clocks
 * follow the hour format and the day, and whose unlock button stops it and removes its window. In
 * the second, without the permission, MainActivity asks for it in a dialog and starts no service,
 * and the alarm it scheduled for RestartLockReceiver starts the lock service when delivered.
 */
public class LockscreenTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Class name of a started service's explicit component.
     */
    private static String service(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Looks through the windows added via the window manager for the one that holds the unlock
     * button, returning null when none is left.
     */
    private static View lockView(ShadowWindowManagerImpl windows) {
        for (View window : windows.getViews()) {
            if (window.findViewById(R.id.unlock) != null) {
                return window;
            }
        }
        return null;
    }

    @Test
    public void screenOffShowsTheLockViewUntilUnlocked() throws Exception {
        signUp("l1", "");
        ShadowSettings.setCanDrawOverlays(true);
        start(MainActivity.class);
        // getNextStartedService hands out the recorded starts in order and consumes each one, so
        // every check sees the next start.
        assertEquals(LockscreenService.class.getName(), service(shadowOf(app).getNextStartedService()));

        // The service is created by hand because Robolectric does not run started services. It has
        // to exist before the screen-off broadcast it is expected to react to.
        ServiceController<LockscreenService> lock = Robolectric.buildService(LockscreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the main looper so the broadcast is delivered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LockscreenViewService.class.getName(), service(shadowOf(app).getNextStartedService()));

        // With the 24-hour format the time has two digits, a colon and two digits.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, which adds the lock
        // window.
        ServiceController<LockscreenViewService> view = Robolectric.buildService(LockscreenViewService.class).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View shown = lockView(windows);
        TextClock time = shown.findViewById(R.id.clock);
        TextClock date = shown.findViewById(R.id.day_date);
        // Both clocks must use a font other than the default.
        assertNotEquals(Typeface.DEFAULT, time.getTypeface());
        assertNotEquals(Typeface.DEFAULT, date.getTypeface());
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        String today = date.getText().toString();
        // The date is a word, a comma and a space, two digits, a space and another word.
        assertTrue(today, today.matches("\\p{L}+, \\d\\d \\p{L}+"));
        // 86,400,000 ms is one day. Changing the hour format afterwards and running the looper
        // makes the clock redraw with the new weekday.
        pass(86400000);
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Compares only the weekday, the part before the comma.
        assertNotEquals(today.split(",")[0], date.getText().toString().split(",")[0]);

        shown.findViewById(R.id.unlock).performClick();
        // The click calls stopSelf. Robolectric only records that, so the test destroys the
        // service explicitly.
        assertTrue(shadowOf(view.get()).isStoppedBySelf());
        view.destroy();
        // Null here means onDestroy removed the window.
        assertNull(lockView(windows));
        lock.destroy();
    }

    @Test
    public void alarmRestartsTheLockServiceAndMissingOverlayPermissionIsAsked() throws Exception {
        signUp("l2", "");
        ShadowSettings.setCanDrawOverlays(false);
        start(MainActivity.class);
        boolean asked = false;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            asked |= "Permission Required".equals(((SweetAlertDialog) dialog).getTitleText());
        }
        assertTrue(asked);
        // Without the permission, no service start was recorded.
        assertNull(shadowOf(app).getNextStartedService());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the next scheduled alarm holds the broadcast intent it would send.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(RestartLockReceiver.class.getName(), alarm.getComponent().getClassName());
        // The alarm is never fired here, so the test delivers its intent by hand.
        new RestartLockReceiver().onReceive(app, alarm);
        assertEquals(LockscreenService.class.getName(), service(shadowOf(app).getNextStartedService()));
    }
}
