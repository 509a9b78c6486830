package com.example.kamlesh.weone.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's settings (ISLOCK), in SharedPreferences. init must run before the other calls.
 */
public class SharedPreferencesUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("lockscreen", Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
