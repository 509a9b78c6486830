/*
 * Shows ten video tasks as cards and lets the user play a rewarded video ad for each one that has
 * not yet been flagged as watched. A tap goes through a shared busy flag and a stored boolean
 * keyed by a vid_key entry plus Constant.DATE, then into showVideo, which loads the ad and shows
 * it once it arrives. When the ad reports a reward, the key is stored as true and callAdCoinApi
 * sends a title and coin map through AddShow; a failed call clears the key again. The ad instance,
 * the busy flag, the watched flag and the request map are fields shared by every task's callbacks.
 */
package com.example.kamlesh.weone.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.gifloadlibrary.GifLoadUtils;
import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

/**
 * One rewarded ad instance serves all ten tasks, so only one load can be in flight and its
 * listener always belongs to the most recently tapped task.
 */
public class TubeFragment extends Fragment {

    /**
     * Card taskN pairs with the icon taskN_Video and with vid_key[N-1]; the icon shows a loader,
     * play or check image depending on that task's state.
     */
    CardView task1, task2, task3, task4, task5, task6, task7, task8, task9, task10;
    ImageView task1_Video, task2_Video, task3_Video, task4_Video, task5_Video, task6_Video, task7_Video, task8_Video, task9_Video, task10_Video;
    RewardedVideoAd rewardedVideoAd;
    Animation animation;
    AdView tubeBanner;
    StoreUserData storeUserData;
    CustomLoader customLoader;
    /**
     * True from the start of showVideo until the ad loads or fails to load; every click handler
     * checks it first, so a second tap on any card only shows a toast instead of starting a
     * parallel load.
     */
    Boolean video_Watching = false;
    /**
     * Set to false at the start of each showVideo and to true only when the coin request succeeds;
     * it is read when the ad closes to choose the check or play icon.
     */
    Boolean watched_Video;

    /**
     * Reused by each coin request and cleared first, so it only ever carries the two entries put
     * in callAdCoinApi.
     */
    HashMap<String, String> map = new HashMap<>();

    /**
     * Index i names task i+1; appending Constant.DATE gives the stored flag key, e.g. task3 uses
     * vid_key[2] + Constant.DATE.
     */
    String vid_key[] = {"vid1", "vid2", "vid3", "vid4", "vid5", "vid6", "vid7", "vid8", "vid9", "vid10"};

    public TubeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tube, container, false);

        // Loaded once and replayed on an icon whenever an ad closes or fails to load.
        animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);

        // Each showVideo call replaces this instance's listener, so callbacks always update the
        // last tapped icon and key.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        storeUserData = new StoreUserData(getActivity());
        customLoader = new CustomLoader(getActivity(), false);

        tubeBanner = view.findViewById(R.id.tubeBanner);
        // The banner gets its own request and is independent of the rewarded ad flow.
        AdRequest adRequest = new AdRequest.Builder().build();
        tubeBanner.loadAd(adRequest);

        task1 = view.findViewById(R.id.task1);
        task2 = view.findViewById(R.id.task2);
        task3 = view.findViewById(R.id.task3);
        task4 = view.findViewById(R.id.task4);
        task5 = view.findViewById(R.id.task5);
        task6 = view.findViewById(R.id.task6);
        task7 = view.findViewById(R.id.task7);
        task8 = view.findViewById(R.id.task8);
        task9 = view.findViewById(R.id.task9);
        task10 = view.findViewById(R.id.task10);

        task1_Video = view.findViewById(R.id.task1_Video);
        task2_Video = view.findViewById(R.id.task2_Video);
        task3_Video = view.findViewById(R.id.task3_Video);
        task4_Video = view.findViewById(R.id.task4_Video);
        task5_Video = view.findViewById(R.id.task5_Video);
        task6_Video = view.findViewById(R.id.task6_Video);
        task7_Video = view.findViewById(R.id.task7_Video);
        task8_Video = view.findViewById(R.id.task8_Video);
        task9_Video = view.findViewById(R.id.task9_Video);
        task10_Video = view.findViewById(R.id.task10_Video);

        // Must run after all ten icons are looked up, because it writes check images into them
        // based on the stored flags.
        checkCompletedVideo();


        task1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same three-way choice repeats for every card: busy toast, start the video if
                // the key is not yet stored as true, otherwise show the already-watched dialog.
                if (video_Watching) {
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                } else {
                    // Passing the key here is what ties a later reward to this card's flag; tasks
                    // 2 to 10 use the index shifted by one.
                    if (!storeUserData.getBoolean(vid_key[0] + Constant.DATE))
                        showVideo(task1_Video, vid_key[0] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[0] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[1] + Constant.DATE))
                        showVideo(task2_Video, vid_key[1] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[1] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else if (!storeUserData.getBoolean(vid_key[2] + Constant.DATE))
                    showVideo(task3_Video, vid_key[2] + Constant.DATE);
                else if (storeUserData.getBoolean(vid_key[2] + Constant.DATE))
                    CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
            }
        });
        task4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[3] + Constant.DATE))
                        showVideo(task4_Video, vid_key[3] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[3] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[4] + Constant.DATE))
                        showVideo(task5_Video, vid_key[4] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[4] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[5] + Constant.DATE))
                        showVideo(task6_Video, vid_key[5] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[5] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[6] + Constant.DATE))
                        showVideo(task7_Video, vid_key[6] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[6] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[7] + Constant.DATE))
                        showVideo(task8_Video, vid_key[7] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[7] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        task9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else if (!storeUserData.getBoolean(vid_key[8] + Constant.DATE))
                    showVideo(task9_Video, vid_key[8] + Constant.DATE);
                else if (storeUserData.getBoolean(vid_key[8] + Constant.DATE))
                    CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
            }
        });
        task10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (video_Watching)
                    Toast.makeText(getActivity(), "Task Is Already Load", Toast.LENGTH_SHORT).show();
                else {
                    if (!storeUserData.getBoolean(vid_key[9] + Constant.DATE))
                        showVideo(task10_Video, vid_key[9] + Constant.DATE);
                    else if (storeUserData.getBoolean(vid_key[9] + Constant.DATE))
                        CustomLoader.showErrorDialog(getActivity(), "You've already watched this video today.");
                }
            }
        });
        return view;
    }

    /**
     * Only ever sets the check image where a flag is true; icons whose flag is false keep whatever
     * image the layout gave them.
     */
    public void checkCompletedVideo() {
        if (storeUserData.getBoolean(vid_key[0] + Constant.DATE))
            task1_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[1] + Constant.DATE))
            task2_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[2] + Constant.DATE))
            task3_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[3] + Constant.DATE))
            task4_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[4] + Constant.DATE))
            task5_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[5] + Constant.DATE))
            task6_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[6] + Constant.DATE))
            task7_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[7] + Constant.DATE))
            task8_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[8] + Constant.DATE))
            task9_Video.setImageResource(R.drawable.check);
        if (storeUserData.getBoolean(vid_key[9] + Constant.DATE))
            task10_Video.setImageResource(R.drawable.check);
    }

    /**
     * The order matters: watched_Video is reset before the load so a previous task's success
     * cannot mark this one, and video_Watching is raised so other taps are blocked while loading.
     */
    private void showVideo(final ImageView img, final String key) {
        watched_Video = false;
        rewardedVideoAd.loadAd(getString(R.string.rewardAd_id),
                new AdRequest.Builder().build());
        video_Watching = true;
        // Replaces the icon with an animated loader until the video starts or loading fails.
        GifLoadUtils.getInstance().getImageLoader(getActivity()).loadDrawableOrRaw(R.drawable.loader).into(img);
        // The listener is attached after loadAd; it carries img and key so callbacks update this
        // task only.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The busy flag is lowered as soon as the ad is shown, so cards become tappable
                // again while the video plays.
                rewardedVideoAd.show();
                video_Watching = false;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                // Clears the loader image once playback begins.
                img.setImageDrawable(null);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // If the coin request has not answered yet when the ad closes, the play icon is
                // shown even though a reward was given; a later success in callAdCoinApi still
                // switches it to the check image.
                if (watched_Video) {
                    img.setImageResource(R.drawable.check);
                    img.startAnimation(animation);
                } else {
                    img.setImageResource(R.drawable.play);
                    img.startAnimation(animation);
                }

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The flag is stored before the server call, so tapping this card while the
                // request is pending gives the already-watched dialog; onFailed clears it again.
                storeUserData.setBoolean(key, true);
                callAdCoinApi(img, key);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Lowering the busy flag here lets the user try the same or another task after a
                // failed load.
                video_Watching = false;
                img.setImageResource(R.drawable.play);
                Toast.makeText(getActivity(), "No Video Found, Try Again Later", Toast.LENGTH_SHORT).show();
                img.startAnimation(animation);
            }
        });
    }

    /**
     * Reports a completed video to the server through AddShow and keeps the stored flag only if
     * the call succeeds.
     */
    private void callAdCoinApi(final ImageView img, final String key) {

        // Clearing first drops any entries left from an earlier request, since the map is a shared
        // field.
        map.clear();
        map.put("title", "Watch Video");
        // The coin amount is sent as the string "20", not a number.
        map.put("coin", "20");

        // The activity, the request code 10003 and the map go to handleCall; the result comes back
        // through the ErrorListner callbacks below.
        new AddShow().handleCall(getActivity(), 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // Setting this before the ad closes makes onRewardedVideoAdClosed show the check
                // icon instead of play.
                watched_Video = true;
                img.setImageResource(R.drawable.check);
            }

            @Override
            public void onFailed(String error) {
                // Reverting the stored flag lets the user watch this task's video again; the icon
                // is left as it is and the server's error text is shown.
                storeUserData.setBoolean(key, false);

                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
