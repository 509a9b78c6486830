/*
 * Shows the user's wallet balance and a two-page pager of transaction and redeem lists, and gates
 * the withdraw flow behind an interstitial ad. The balance is first shown from the local cache,
 * then refreshed from the server by getBalance, which writes the new value back to the cache.
 * Tapping withdraw starts an ad load. The ad listener opens the redeem screen for a result once
 * the ad is closed or fails to load. Returning from that screen triggers another balance refresh.
 * Tab taps and pager swipes both keep the tab highlight and the page in step.
 */
package com.example.kamlesh.weone.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gifloadlibrary.GifLoadUtils;
import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.adapter.MainViewPagerAdapter;
import com.example.kamlesh.weone.fragment.RedeemFragment;
import com.example.kamlesh.weone.fragment.TransactionFragment;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity {

    ImageView back,loader;
    TextView transaction, redeem, tv_balance;
    Button withdraw;
    ViewPager walletPager;
    StoreUserData storeUserData;
    TransactionFragment transactionFragment;
    RedeemFragment redeemFragment;
    CustomLoader customLoader;
    AdView walletBanner;
    InterstitialAd interstitialAd;
    /**
     * Request code that links the redeem screen, launched from the ad listener, to the balance
     * refresh in onActivityResult.
     */
    private static final int REDEEM_FLAG=1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        back = findViewById(R.id.back);
        transaction = findViewById(R.id.trasaction);
        redeem = findViewById(R.id.redeem);
        walletPager = findViewById(R.id.walletPager);
        walletBanner = findViewById(R.id.walletBanner);
        tv_balance = findViewById(R.id.balance);
        withdraw = findViewById(R.id.withdraw);
        loader = findViewById(R.id.loader);

        // The transaction tab starts highlighted to match the pager's initial page, which is 0.
        transaction.setBackgroundResource(R.drawable.tab);
        redeem.setBackgroundColor(Color.TRANSPARENT);

        interstitialAd = new InterstitialAd(this);

        // The configured ad unit id is used only when it is longer than 10 characters. Otherwise
        // the id from string resources is used instead.
        if (Constant.API_AD_ID.length()>10){
            interstitialAd.setAdUnitId(Constant.API_AD_ID);
        }else {
            interstitialAd.setAdUnitId(getString(R.string.interstitial_Ad));
        }

        customLoader = new CustomLoader(this,false);
        storeUserData = new StoreUserData(this);

        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        walletBanner.loadAd(bannerAdRequest);

        // Withdraw does not open the redeem screen directly. It starts an interstitial load, and
        // the listener below opens the screen after the ad closes or fails to load.
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it finishes loading, so every successful load from a
                // withdraw tap displays it right away.
                interstitialAd.show();
                loader.setVisibility(View.GONE);

            }

            @Override
            public void onAdClosed() {
                startActivityForResult(new Intent(WalletActivity.this,RedeemActivity.class),REDEEM_FLAG);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A load failure still opens the redeem screen, so withdrawal goes ahead without
                // an ad.
                startActivityForResult(new Intent(WalletActivity.this,RedeemActivity.class),REDEEM_FLAG);
                loader.setVisibility(View.GONE);
            }
        });

        transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transaction.setBackgroundResource(R.drawable.tab);
                redeem.setBackgroundColor(Color.TRANSPARENT);

                walletPager.setCurrentItem(0);
            }
        });

        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transaction.setBackgroundColor(Color.TRANSPARENT);
                redeem.setBackgroundResource(R.drawable.tab);

                walletPager.setCurrentItem(1);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setupViewPager(walletPager);

        // Keeps the tab highlight in step when the user swipes rather than taps. Positions 0 and 1
        // follow the order in which setupViewPager adds the fragments.
        walletPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    transaction.setBackgroundResource(R.drawable.tab);
                    redeem.setBackgroundColor(Color.TRANSPARENT);
                } else if (position == 1) {
                    transaction.setBackgroundColor(Color.TRANSPARENT);
                    redeem.setBackgroundResource(R.drawable.tab);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The cached balance from the last successful fetch is shown at once, and an empty value
        // (nothing stored yet) is shown as 0. getBalance then replaces it with the server value.
        if (storeUserData.getString("balance").equals("")){
            tv_balance.setText("0");
        }else {
            tv_balance.setText(storeUserData.getString("balance"));
        }

        getBalance();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the redeem screen triggers a refresh, because a redemption may have
        // changed the balance.
        if(requestCode==REDEEM_FLAG){
            getBalance();
        }
    }

    /**
     * Shows the blocking loader, sends an empty parameter map, and dismisses the loader on either
     * callback before parsing. A status of "1" puts the data field into both the label and the
     * cache, and the literal text "null" is stored as 0. Any other status shows the server's msg
     * field. Unparsable JSON or a failed call shows an error dialog.
     */
    private void getBalance(){
        customLoader.showLoader();
        HashMap objectMap = new HashMap();
        new AddShow().handleCall(this, 10004, objectMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {

                        String balance = object.getString("data");
                        if (!balance.equals("null") && balance!=null){
                            tv_balance.setText(balance);
                            storeUserData.setString("balance",balance);
                        }else {
                            tv_balance.setText("0");
                            storeUserData.setString("balance","0");
                        }
                    } else {
                        CustomLoader.showErrorDialog(WalletActivity.this, object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(WalletActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(WalletActivity.this, error);
            }
        });
    }


    /**
     * The order in which fragments are added here fixes the page indices the tab handlers use:
     * transactions at 0, redeem at 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainViewPagerAdapter walletPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());

            transactionFragment = new TransactionFragment();
            redeemFragment = new RedeemFragment();

            walletPagerAdapter.addFragment(transactionFragment);
            walletPagerAdapter.addFragment(redeemFragment);

            viewPager.setAdapter(walletPagerAdapter);
    }

    /**
     * Starts the ad request. If the SDK reports it still in flight, the animated loader is shown,
     * and onAdLoaded or onAdFailedToLoad hides it again.
     */
    private void showInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        if(interstitialAd.isLoading()) {
            loader.setVisibility(View.VISIBLE);
            GifLoadUtils.getInstance().getImageLoader(this).loadDrawableOrRaw(R.drawable.loader).into(loader);
        }
    }


}
