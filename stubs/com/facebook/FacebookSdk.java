// Stand-in for the Facebook SDK, which is not served here and is a sign-in service: set-up. The
// stand-in needs none.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
