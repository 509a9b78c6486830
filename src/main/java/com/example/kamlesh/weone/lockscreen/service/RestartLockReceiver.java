/*
 * Restarts the lockscreen service when this receiver gets a broadcast. It prepares the
 * shared-preferences helper, then asks Lockscreen to start LockscreenService only if the system's
 * running-service list has no entry for that class.
 */
package com.example.kamlesh.weone.lockscreen.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.kamlesh.weone.lockscreen.Lockscreen;
import com.example.kamlesh.weone.lockscreen.SharedPreferencesUtil;

public class RestartLockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on every broadcast, before the check and any Lockscreen call.
        SharedPreferencesUtil.init(context);

        if (!isMyServiceRunning(context, LockscreenService.class))
            Lockscreen.getInstance(context).startLockscreenService();
    }

    /**
     * Compares fully qualified class names. Integer.MAX_VALUE asks for the whole list with no size
     * cap.
     */
    private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }
}
