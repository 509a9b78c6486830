/*
 * Thin wrapper over one private preferences file named user_data. Missing keys read as an empty
 * string or false.
 */
package com.example.kamlesh.weone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's stored values (login, referral code, balance, watched videos), kept in
 * SharedPreferences.
 */
public class StoreUserData {
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a getString
        // straight after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clearData() {
        // Removes every key in this file, including the login values.
        preferences.edit().clear().apply();
    }
}
