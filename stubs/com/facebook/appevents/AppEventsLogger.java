// Stand-in for the Facebook SDK's app event analytics, an analytics service that is not rebuilt:
// the activation event goes nowhere.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
