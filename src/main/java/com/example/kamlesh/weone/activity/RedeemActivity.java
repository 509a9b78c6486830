/*
 * Handles a cash-out request: the user picks one of two payout methods on a segmented tab, enters
 * a detail and an amount, and must earn a rewarded video before the request is sent. The redeem
 * button validates both fields, fills the shared map with description, amount and method index,
 * and calls showVideo. Only the onRewarded callback passes that map to callRedeemApi, which sends
 * it through AddShow and shows the server's msg. Switching tabs fades the detail field and swaps
 * its hint at the midpoint of the fade.
 */
package com.example.kamlesh.weone.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.databinding.ActivityRedeemBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity  {
    ActivityRedeemBinding binding;
    private CustomLoader customLoader;
    /**
     * The selected index of these titles becomes the "method" value: "0" for the first tab and "1"
     * for the second.
     */
    private String[] tabTitles=new String[]{"Paytm","Paypal"};
    /**
     * One map is reused for every click. It is cleared before it is refilled, so no key from an
     * earlier request carries over.
     */
    private HashMap<String,String> map=new HashMap<>();
    /**
     * Set to false when a video starts loading and to true when a redeem response arrives.
     */
    Boolean watch_Video;
    int current;
    RewardedVideoAd rewardedVideoAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_redeem);
        // A single rewarded-video instance is kept per activity and reused by every showVideo
        // call.
        rewardedVideoAd=MobileAds.getRewardedVideoAdInstance(this);
        initView();
    }

    private void initView() {
        customLoader=new CustomLoader(this,false);
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blank input is checked, after trimming. Any non-blank text passes for both
                // fields, and the detail field is checked before the amount.
                if (binding.detail.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Enter valid Paytm number.");
                } else if (binding.amount.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter amount.");
                } else {
                    String description = binding.detail.getText().toString().trim();
                    String amount = binding.amount.getText().toString().trim();
                    current = binding.cashoutSegment.getCurrentTab();
                    map.clear();
                    map.put("description", description);
                    map.put("amount", amount);
                    map.put("method", String.valueOf(current));
                    showVideo(map);
                }
            }
        });


        binding.cashoutSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                // The fade runs from 1.0 to 0.0 over 200 ms, then once in reverse, for 400 ms in
                // total. onAnimationRepeat fires at the 200 ms point, when the field is fully
                // transparent, so the hint changes while it cannot be seen.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
                alphaAnimation.setDuration(200);
                alphaAnimation.setRepeatCount(1);
                alphaAnimation.setRepeatMode(Animation.REVERSE);

                AlphaAnimation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if(position==0){
                            binding.detail.setHint("Enter Paytm Number");
                        }else {
                            binding.detail.setHint("Enter Paypal Email Address");

                        }
                    }
                };


                alphaAnimation.setAnimationListener(listener);

                binding.detail.startAnimation(alphaAnimation);

                // The instruction view switches at once, without waiting for the fade. It is
                // hidden for the first tab and shown for every other tab.
                if(position==0){
                    binding.instruction.setVisibility(View.GONE);
                }
                else {
                    binding.instruction.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The listener is attached before the tab data is set, so it is already in place once the
        // tabs exist.
        binding.cashoutSegment.setTabData(tabTitles);
    }
    /**
     * Sends request 10006 with the map. The response must be JSON holding "status" and "msg"; if
     * either is missing, getString throws a JSONException, which is only printed. Status "1"
     * clears both inputs, and both branches show the server's msg.
     */
    private void callRedeemApi(HashMap<String, String> map) {
        customLoader.showLoader();
        new AddShow().handleCall(this, 10006, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                watch_Video=true;
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));
                        binding.amount.setText("");
                        binding.detail.setText("");
                    }
                    else
                    {
                        CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(RedeemActivity.this,error);
            }
        });
    }
    /**
     * The loader covers the ad load, and the ad is shown as soon as it loads. Each call sets a new
     * listener, so only the latest map is redeemed. The redeem call is made only in onRewarded, so
     * closing the video before the reward sends nothing.
     */
    public void showVideo(final HashMap<String, String>map) {
        watch_Video = false;
        customLoader.showLoader();
        rewardedVideoAd.loadAd(getString(R.string.rewardAd_id), new AdRequest.Builder().build());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardedVideoAd.show();
                customLoader.dismissLoader();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                callRedeemApi(map);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            // On a failed load the loader is dismissed and a toast is shown, and no redeem request
            // is sent.
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
               customLoader.dismissLoader();
                Toast.makeText(RedeemActivity.this, "No Video Found, Try Again Later", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
