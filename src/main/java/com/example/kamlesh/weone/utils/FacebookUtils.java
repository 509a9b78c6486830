/*
 * Wraps the Facebook SDK for one activity. It covers login through a LoginButton or straight
 * through LoginManager, fetching the user's profile and friend list, and sharing links, photos,
 * videos or mixed media in the share dialog. Login and graph results go to FaceBookListener; share
 * results go to FacebookPostListener. Both initViews overloads create the one CallbackManager that
 * login and share callbacks share. An initViews call must therefore come before showDialog or
 * onActivityResult, and the host must forward its activity results here.
 */
package com.example.kamlesh.weone.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookUtils {

    private static final String TAG = FacebookUtils.class.getSimpleName();
    /**
     * Must be set before any login or graph result arrives. Every callback calls it without a null
     * check.
     */
    public FaceBookListener faceBookListener;

    /**
     * Has no setter and is assigned directly. It must be set before a share result arrives.
     */
    public FacebookPostListener facebookPostListener;
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private AccessToken accessToken;
    private ProfileTracker profileTracker;
    private Profile profile;
    AppCompatActivity context;

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    /**
     * The SDK is initialized before any other SDK call in this class. The key-hash log written
     * here is written again by the LoginButton overload of initViews.
     */
    public FacebookUtils(AppCompatActivity context) {
        this.context = context;
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
        getHashKey();
    }

    /**
     * Here the button starts the login flow when tapped. It asks for public_profile, email and
     * user_friends, and results come back through callbackManager.
     */
    public void initViews(LoginButton loginButton) {

        callbackManager = CallbackManager.Factory.create();
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_friends"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });
        startFacebookTracking();
        getHashKey();
    }

    /**
     * Starts login at once, with no button. The activity is used when it is non-null, otherwise
     * the fragment. The result comes back to that one's onActivityResult, which must forward it
     * here.
     */
    public void initViews(AppCompatActivity activity, Fragment fragment) {

        callbackManager = CallbackManager.Factory.create();

        if (activity != null) {
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email", "user_friends"));
        } else {
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email", "user_friends"));
        }

        // Registering after the login call still catches the result, because delivery waits until
        // onActivityResult reaches callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });

        startFacebookTracking();
    }

    /**
     * Logs, under the tag "KeyHash:", a Base64 SHA digest of each certificate the app is signed
     * with. A failed package lookup or a missing algorithm is swallowed, and nothing is logged.
     */
    private void getHashKey() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }

    }

    /**
     * Sends two Graph requests in one batch. The /me request asks for id, name, gender and email
     * and passes its JSON to onUserInfo. The friends request asks only for uid and passes its
     * array to onFriendsInfo. When the whole batch finishes, the SDK session is logged out, so
     * every later fetch needs a new login.
     */
    public void getUserDetails(AccessToken accessToken) {

        Bundle bundle = new Bundle();
        GraphRequest meRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                faceBookListener.onUserInfo(object);
            }
        });


        bundle.putString("fields", "id,name,gender,email");
        meRequest.setParameters(bundle);


        GraphRequest friendsRequest = GraphRequest.newMyFriendsRequest(accessToken, new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                faceBookListener.onFriendsInfo(objects);
            }
        });

        Bundle friendsParameters = new Bundle();
        friendsParameters.putString("fields", "uid");
        friendsRequest.setParameters(friendsParameters);


        GraphRequestBatch requestBatch = new GraphRequestBatch(meRequest, friendsRequest);
        requestBatch.addCallback(new GraphRequestBatch.Callback() {
            @Override
            public void onBatchCompleted(GraphRequestBatch graphRequests) {
                LoginManager.getInstance().logOut();
            }
        });
        requestBatch.executeAsync();


    }

    /**
     * The host must call this from its own onActivityResult. callbackManager stays null until an
     * initViews call.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both trackers begin tracking as soon as they are built, and the ones from an earlier call
     * stop. accessToken is a one-time snapshot and does not follow later changes.
     */
    public void startFacebookTracking() {
        // Stopping the earlier trackers first stops repeated calls from leaving extra listeners
        // running.
        if (accessTokenTracker != null) accessTokenTracker.stopTracking();
        if (profileTracker != null) profileTracker.stopTracking();
        accessTokenTracker = new AccessTokenTracker() {

            //to track users token status whether its changed or not
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // Each token is logged as a placeholder, or as an empty string when it is null, so
                // the token value never reaches the log.
                Log.d(TAG, "onCurrentAccessTokenChanged : " + (oldAccessToken == null ? "" : "[token]") + "\n" + (currentAccessToken == null ? "" : "[token]"));
            }
        };
        accessToken = AccessToken.getCurrentAccessToken();


        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                Log.d(TAG, "onCurrentProfileChanged : " + (oldProfile == null ? "" : oldProfile.toString()) + " : " + (currentProfile == null ? "" : currentProfile.toString()));
            }
        };

    }

    /**
     * Clears the SDK's current login. The trackers keep running.
     */
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Throws NullPointerException if startFacebookTracking has not run yet. The same holds for
     * stopTrackingProfile.
     */
    public void stopTrackingAccessToken() {
        accessTokenTracker.stopTracking();
    }

    public void stopTrackingProfile() {
        profileTracker.stopTracking();
    }


    /**
     * The shared URL is always this app's own store page, and the argument becomes the quote text.
     * For example, package a.b gives a URL ending in "id=a.b&hl=en".
     */
    public void shareLinkContent(String link) {

        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(
                Uri.parse("https://play.google.com/store/apps/details?id="
                        + context.getPackageName() + "&hl=en"))
                .setQuote(link).build();


        showDialog(content);
    }

    /**
     * Wraps one bitmap, flagged as user-generated, as single-photo content.
     */
    public void sharePhotoContent(Bitmap photo) {

        SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(photo)
                .setUserGenerated(true).build();
        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto).build();


        showDialog(sharePhotoContent);
    }

    /**
     * The uri is passed as a local file URL, not a web link.
     */
    public void shareVideoContent(Uri uri) {

        ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(uri).build();
        ShareVideoContent videoContent
                = new ShareVideoContent.Builder().setVideo(shareVideo).build();


        showDialog(videoContent);
    }


    /**
     *
     * @param photo arrays of photos so that all will get share
     * @param uri  arrays of uri that is of video so that all will get share
     */
    public void  shareMultiMediaContent(Bitmap[] photo,Uri[] uri) {
        ShareMediaContent.Builder builder = new ShareMediaContent.Builder();
        if(photo!=null&&photo.length>0)
        for (int i = 0; i < photo.length; i++) {
            SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(photo[i])
                    .setUserGenerated(true).build();
            builder.addMedium(sharePhoto);
        }

        if(uri!=null&&uri.length>0)
            for (int i = 0; i < uri.length; i++) {
                ShareVideo shareVideo = new ShareVideo.Builder()
                        .setLocalUrl(uri[i])
                        .build();
                builder.addMedium(shareVideo);
            }

        ShareMediaContent content = builder.build();

        showDialog(content);
    }


    /**
     * Shares in the mode that suits the content. Results go to the CallbackManager from the last
     * initViews call and then to facebookPostListener, which must already be set.
     */
    public void showDialog(ShareContent shareContent) {

        // Each call makes a new dialog that registers on the shared callbackManager.
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                facebookPostListener.onSuccess(result);
            }

            @Override
            public void onCancel() {
                facebookPostListener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                facebookPostListener.onError(error);
            }
        });
        shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
    }


    /**
     * onUserInfo and onFriendsInfo come from getUserDetails. The three login methods come from
     * either initViews flow.
     */
    public interface FaceBookListener {
        void onUserInfo(JSONObject object);

        void onFriendsInfo(JSONArray array);

        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException error);
    }

    public interface FacebookPostListener {
        void onSuccess(Sharer.Result result);

        void onCancel();

        void onError(FacebookException error);
    }

}
