/*
 * Builds a sign-in client from the default options plus an email request and starts its screen
 * from the wrapped activity. It then turns the returned intent into either an account or a failure
 * status for the listener. setGoogleListener must be called before a sign-in result arrives,
 * because onActivityResult calls the listener directly.
 */
package com.example.kamlesh.weone.utils;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

/**
 * Wraps Google sign-in for one activity. The activity forwards request code 9001 to
 * onActivityResult, which reports the account or the failure to the listener.
 */
public class GoogleUtils {
    /**
     * onActivityResult ignores any other request code, so the activity can pass all of its results
     * through.
     */
    public static final int RC_SIGN_IN = 9001;
    private final AppCompatActivity activity;
    private final GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public GoogleUtils(AppCompatActivity activity) {
        this.activity = activity;
        // DEFAULT_SIGN_IN asks for the basic profile and ID, and requestEmail adds the email
        // address to the returned account.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        // The result goes to the activity's own onActivityResult, which has to forward it to this
        // class.
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        // Returns without waiting, and the sign-out finishes in the background.
        googleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // Reads the outcome from the intent the sign-in screen returned.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            googleListener.onLoginSuccess(result.getSignInAccount());
        } else {
            googleListener.onFailed(result.getStatus());
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String message);

        void onLoginSuccess(GoogleSignInAccount user);

        void onFailed(Status status);
    }
}
