// Stand-in for Google Sign-In (play-services-auth), which is not served here: the entry point
// that GoogleUtils reads the sign-in result through.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
