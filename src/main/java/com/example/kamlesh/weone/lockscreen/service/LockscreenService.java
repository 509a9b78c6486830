/*
 * Registers a screen-off receiver for as long as the service lives. On each screen-off the
 * receiver starts LockscreenViewService, but only while the ISLOCK preference is true.
 */
package com.example.kamlesh.weone.lockscreen.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.example.kamlesh.weone.lockscreen.SharedPreferencesUtil;

/**
 * While it runs, each screen-off shows the lock view through LockscreenViewService when ISLOCK is on.
 */
public class LockscreenService extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is read on every screen-off with a default of false. Toggling it takes
            // effect on the next screen-off without restarting the service.
            if (SharedPreferencesUtil.getBoolean("ISLOCK", false)) {
                startService(new Intent(context, LockscreenViewService.class));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // init must come before registration, because the receiver reads the preferences as soon
        // as a broadcast arrives.
        SharedPreferencesUtil.init(this);
        // ACTION_SCREEN_OFF is only delivered to receivers registered at runtime, so it cannot be
        // declared in the manifest.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, with a null
        // intent, which is ignored here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // This matches the registration in onCreate.
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
