/*
 * Shows an interstitial ad at launch, then sends the user to MainActivity if the stored
 * check_login flag is true, otherwise to LoginActivity. Navigation waits for the ad to be closed
 * or to fail loading, and a loader covers the load time.
 */
package com.example.kamlesh.weone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

public class SplashActivity extends AppCompatActivity {
    StoreUserData storeUserData;
    InterstitialAd interstitialAd;
    CustomLoader customLoader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        storeUserData=new StoreUserData(this);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_Ad));
        customLoader=new CustomLoader(this,false);
        // gotoNext runs only on close or on load failure. A loaded ad is shown first and does not
        // navigate until the user dismisses it.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                gotoNext();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                customLoader.dismissLoader();
                gotoNext();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                customLoader.dismissLoader();
                interstitialAd.show();
            }
        });
        // The loader is shown before the load starts and is dismissed in both the loaded and the
        // failed callbacks.
        customLoader.showLoader();
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Both branches call finish, so pressing back from the next screen does not return to the
     * splash screen.
     */
    private void gotoNext() {
        if (storeUserData.getBoolean("check_login")){
            startActivity(new Intent(SplashActivity.this,MainActivity.class));
            finish();
        }
        else {
            startActivity(new Intent(SplashActivity.this,LoginActivity.class));
            finish();
        }
    }
}
