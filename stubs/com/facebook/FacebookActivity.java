// Stand-in for the Facebook SDK's login and share screen, which cannot be had here: it signs no one
// in and shares nothing, and returns at once, so the login or share ends as cancelled.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
