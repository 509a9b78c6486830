/*
 * Login screen that shows a three-page intro slider and offers Facebook or Google sign-in, then
 * exchanges the social profile for a stored session. A button tap first checks the overlay
 * permission on API 23 and above, then starts the matching provider. The provider listener fills
 * the shared map with the profile, the stored referral code and a type letter. callLoginApi sends
 * that map, saves user_id, name, email and token from the response, and moves on to MainActivity.
 * onActivityResult routes returning results to the right provider, and runtime permissions are
 * requested once the screen is set up.
 */
package com.example.kamlesh.weone.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.adapter.SliderPagerAdapter;
import com.example.kamlesh.weone.pojo.SliderScreenPojo;
import com.example.kamlesh.weone.utils.FacebookUtils;
import com.example.kamlesh.weone.utils.GoogleUtils;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.rd.PageIndicatorView;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {


    ViewPager viewPager;
    PageIndicatorView pageIndicatorView;
    ImageView fbLogin,googleLogin;
    FacebookUtils facebookUtils;
    GoogleUtils googleUtils;
    /**
     * Request code for the overlay settings screen; results with this code are kept away from both
     * login helpers in onActivityResult.
     */
    private static final int OVERLAY_FLAG = 15;

    StoreUserData storeUserData;
    CustomLoader customLoader;
    /**
     * Request body shared by both login paths; each success callback clears it before filling it,
     * so no keys from an earlier attempt remain.
     */
    HashMap<String,String> map=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ArrayList<SliderScreenPojo> sliderScreenPOJOS = new ArrayList<>();
        viewPager=findViewById(R.id.pager);
        pageIndicatorView=findViewById(R.id.indicator);
        fbLogin=findViewById(R.id.fblogin);
        googleLogin=findViewById(R.id.googlelogin);
        facebookUtils = new FacebookUtils(this);
        googleUtils = new GoogleUtils(this);
        storeUserData=new StoreUserData(this);
        // Shown around the login request and dismissed on both of its outcomes.
        customLoader=new CustomLoader(this,false);


        SliderScreenPojo screenPOJO = new SliderScreenPojo(R.drawable.msgimg, "INVITE & EARN", "Earn money up to 2 lakh per month by inviting friends.");
        SliderScreenPojo screenPOJO1 = new SliderScreenPojo(R.drawable.videoimg, "WATCH VIDEO","Daily watch 10 video and get 2Rs.");
        SliderScreenPojo screenPOJO2= new SliderScreenPojo(R.drawable.lockimg, "LOCK SCREEN", "Enable lockscreen & Earn Daily 1Rs.");

        sliderScreenPOJOS.add(screenPOJO);
        sliderScreenPOJOS.add(screenPOJO1);
        sliderScreenPOJOS.add(screenPOJO2);
        // The three pages are added in order invite, video, lock screen, so page position 0 is the
        // invite page.
        SliderPagerAdapter sliderPagerAdapter=new SliderPagerAdapter(this,sliderScreenPOJOS);
        viewPager.setAdapter(sliderPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the selected page; the scroll callbacks are
                // left empty.
                pageIndicatorView.setSelection(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above, drawing over other apps needs a runtime grant. Without it,
                // the tap only shows a dialog that opens the system overlay settings, and login
                // does not start, so the user must tap again after returning.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(LoginActivity.this)) {

                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Permission Required")
                                .setContentText("you must have to grant overlay permission to make app experience better.")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getApplicationContext().getPackageName()));
                                        // Started for a result under OVERLAY_FLAG so
                                        // onActivityResult can tell this return apart and not pass
                                        // it to the Facebook helper.
                                        startActivityForResult(intent, OVERLAY_FLAG);
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        // Same logout-then-initViews pair as the pre-API-23 branch below, where no
                        // overlay check is made.
                        facebookUtils.logout();
                        facebookUtils.initViews(LoginActivity.this, null);
                    }
                }else {
                    facebookUtils.logout();
                    facebookUtils.initViews(LoginActivity.this, null);
                }


            }
        });
        googleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Facebook button: the same overlay gate, then signOut followed by
                // signIn for Google.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(LoginActivity.this)) {

                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Permission Required")
                                .setContentText("you must have to grant overlay permission to make app experience better.")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getApplicationContext().getPackageName()));
                                        startActivityForResult(intent, OVERLAY_FLAG);
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        googleUtils.signOut();
                        googleUtils.signIn();
                    }
                }else {
                    googleUtils.signOut();
                    googleUtils.signIn();
                }


            }
        });
        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("FaceBook Detail", "Login Result received");
                // Passes the access token to getUserDetails; onUserInfo below is where the profile
                // fields are read.
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
            }

            @Override
            public void onLoginError(FacebookException exception) {
            }

            @Override
            public void onUserInfo(JSONObject object) {
                // A null or empty object is ignored, so no login call is made. getString throws
                // JSONException when a key such as email is absent, and the catch only prints the
                // trace, so a profile without an email also never reaches callLoginApi.
                if (object != null && object.length() > 0) {
                    try {
                        map.clear();
                        map.put("social_id",object.getString("id"));
                        map.put("name",object.getString("name"));
                        map.put("email",object.getString("email"));
                        // Referral code read from local storage and sent with either provider's
                        // login.
                        map.put("code",storeUserData.getString("code"));
                        // Type "f" marks a Facebook login; the Google path sends "g".
                        map.put("type","f");
                        facebookUtils.logout();

                        callLoginApi(map);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray friendList) {

            }

        });

        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String message) {
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount user) {

                // Fills the same five keys as the Facebook path, read here from the Google
                // account.
                map.clear();
                map.put("social_id",user.getId());
                map.put("name",user.getDisplayName());
                map.put("email",user.getEmail());
                map.put("type","g");
                map.put("code",storeUserData.getString("code"));
                // Signs out of Google once the profile is copied into the map, before the server
                // call is made.
                googleUtils.signOut();
                callLoginApi(map);
            }

            @Override
            public void onFailed(Status status) {
            }
        });
        // Both requests run each time the screen is created, and READ_PHONE_STATE appears in each
        // of them.
        requestPermission();
        requestPhoneStatePermission();
    }
    /**
     * Asks for READ_PHONE_STATE alone; both callbacks only log, so the screen behaves the same
     * whether it is granted or not.
     */
    public void requestPhoneStatePermission() {
        new PermissionWrapper.Builder(this)
                .addPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                    }
                })
                .build().request();
    }
    /**
     * Asks for storage, phone state and network permissions in one request; as above, grant and
     * denial are only logged.
     */
    public void requestPermission() {
        new PermissionWrapper.Builder(this)
                .addPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE
                })
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                    }
                })
                .build().request();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google's sign-in result is matched by GoogleUtils.RC_SIGN_IN, and any other code except
        // OVERLAY_FLAG goes to the Facebook helper, so a return from the overlay settings reaches
        // neither.
        if (GoogleUtils.RC_SIGN_IN == requestCode) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode!=OVERLAY_FLAG) {
            facebookUtils.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Shows the loader, sends the map through AddShow.handleCall, and handles the reply in the
     * listener. On success the data object's user_id, name, email and token are saved,
     * MainActivity is started, and this activity finishes so it leaves the back stack.
     */
    private void callLoginApi(HashMap<String,String> map) {
        customLoader.showLoader();
        new AddShow().handleCall(this, 10001, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // The loader is dismissed before parsing, so a JSONException from a missing data
                // field leaves the user on this screen with no dialog and only a printed trace.
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject data=jsonObject.getJSONObject("data");
                    storeUserData.setString("user_id",data.getString("user_id"));
                    storeUserData.setString("name",data.getString("name"));
                    storeUserData.setString("email",data.getString("email"));
                    storeUserData.setString("token",data.getString("token"));

                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                // Failure shows the error text in a dialog, and the user can then tap a login
                // button again.
                CustomLoader.showErrorDialog(LoginActivity.this,error);

            }
        });
    }
}
