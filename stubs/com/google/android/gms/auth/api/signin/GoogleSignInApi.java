// Stand-in for Google Sign-In (play-services-auth): reads the sign-in screen's result. The result
// carries the account's id, display name and email, or else a failure status code.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** Status code of a sign-in the user left without choosing an account. */
    static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data != null && data.hasExtra("id")) {
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("id"),
                    data.getStringExtra("displayName"), data.getStringExtra("email"));
            return new GoogleSignInResult(account, new Status(0));
        }
        int code = data == null ? SIGN_IN_CANCELLED : data.getIntExtra("status", SIGN_IN_CANCELLED);
        return new GoogleSignInResult(null, new Status(code));
    }
}
