/*
 * Shows a full-screen overlay window with the inflated lock layout when the service is started,
 * and takes it down when the service is destroyed. The unlock button stops the service, and the
 * window is removed only in onDestroy. lockView acts as the flag: non-null means the window has
 * been added.
 */
package com.example.kamlesh.weone.lockscreen.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.kamlesh.weone.R;

/**
 * Draws the lock view over other apps until the user unlocks it.
 */
public class LockscreenViewService extends Service {
    private WindowManager windowManager;
    private View lockView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command adds nothing while the view is up, so one service instance adds
        // at most one window.
        if (lockView == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            lockView = LayoutInflater.from(this).inflate(R.layout.lockscreen_view, null);
            lockView.findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stopSelf leads to onDestroy, which removes the window.
                    stopSelf();
                }
            });
            // On API 26 and later an app overlay must use TYPE_APPLICATION_OVERLAY, and older
            // releases use TYPE_PHONE. FLAG_SHOW_WHEN_LOCKED lets the window appear above the
            // keyguard.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            // Adding this window needs the draw-over-other-apps permission.
            windowManager.addView(lockView, params);
        }
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Covers a destroy with no prior start command, when no window was added.
        if (lockView != null) {
            windowManager.removeView(lockView);
            lockView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
