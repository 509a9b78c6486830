package com.example.kamlesh.weone.lockscreen;

import android.content.Context;
import android.content.Intent;

import com.example.kamlesh.weone.lockscreen.service.LockscreenService;

/**
 * Entry point of the lock screen: starts LockscreenService, which watches for the screen going off.
 */
public class Lockscreen {
    private static Lockscreen instance;
    private final Context context;

    private Lockscreen(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Lockscreen getInstance(Context context) {
        if (instance == null) {
            instance = new Lockscreen(context);
        }
        return instance;
    }

    public void startLockscreenService() {
        context.startService(new Intent(context, LockscreenService.class));
    }
}
