// Stand-in for the Google Mobile Ads SDK (play-services-ads): a rewarded video. A load succeeds when
// the ad unit id is set and fails (error 0) when it is empty. show() opens and starts the video at
// once, grants the reward when it has played (PLAY_MILLIS) and closes a moment later. Every callback
// arrives on the main thread after the call that causes it returns.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public static final long PLAY_MILLIS = 5000;
    public static final long CLOSE_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onRewardedVideoAdFailedToLoad(0);
                } else {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        final RewardedVideoAdListener playing = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                playing.onRewardedVideoAdOpened();
                playing.onRewardedVideoStarted();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playing.onRewarded(new RewardItem());
            }
        }, PLAY_MILLIS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playing.onRewardedVideoAdClosed();
            }
        }, PLAY_MILLIS + CLOSE_MILLIS);
    }
}
