/*
 * Sets up the main screen: a side drawer, a three-tab bar kept in step with a ViewPager of home,
 * tube and team fragments, and the lock-screen startup. onCreate stores the logged-in flag and
 * schedules a repeating broadcast to RestartLockReceiver. It then fills the drawer, tabs and
 * pager, and fires two AddShow calls whose responses land in Constant.API_AD_ID and Constant.DATE.
 * The DATE result is passed on to the tube fragment, so the fragments must already exist when
 * getDate runs. Each onResume re-runs the lock check, which starts LockscreenService only when
 * drawing over other apps is allowed and the service is not already running.
 */
package com.example.kamlesh.weone.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.adapter.DrawerMenuRecyclerAdapter;
import com.example.kamlesh.weone.adapter.MainViewPagerAdapter;
import com.example.kamlesh.weone.fragment.HomeFragment;
import com.example.kamlesh.weone.fragment.TeamFragment;
import com.example.kamlesh.weone.fragment.TubeFragment;
import com.example.kamlesh.weone.lockscreen.Lockscreen;
import com.example.kamlesh.weone.lockscreen.SharedPreferencesUtil;
import com.example.kamlesh.weone.lockscreen.service.LockscreenService;
import com.example.kamlesh.weone.lockscreen.service.LockscreenViewService;
import com.example.kamlesh.weone.lockscreen.service.RestartLockReceiver;
import com.example.kamlesh.weone.pojo.DrawerMenuPojo;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity{

    CustomLoader customLoader;
    /**
     * One entry is added per title in onCreate; the tab bar reads this list through setTabData.
     */
    ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();
    HashMap<String ,String> map=new HashMap<>();
    ViewPager viewPager;
    private CommonTabLayout mTabLayout;
    HomeFragment homeFragment;
    TubeFragment tubeFragment;
    TeamFragment teamFragment;
    /**
     * The titles and the two icon arrays are read in parallel by index in the tab loop, so all
     * three must keep the same length and order. Both icon arrays hold the same drawables, so a
     * selected tab shows the same icon as an unselected one.
     */
    private String[] mTitles = {"Home", "Tube", "Team"};
    private int[] mIconUnselectIds = {
            R.drawable.home,
            R.drawable.tube,
            R.drawable.team
    };
    private int[] mIconSelectIds = {
            R.drawable.home,
            R.drawable.tube,
            R.drawable.team
    };
    DrawerLayout drawerLayout;
    ImageView drawerIcon;
    StoreUserData storeUserData;
    TextView drawer_name,drawer_email;
    RecyclerView recyclerViewDrawer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabLayout = findViewById(R.id.tl_1);
        viewPager= findViewById(R.id.pager);
        drawerLayout= findViewById(R.id.drawer);
        drawerIcon= findViewById(R.id.drawerIcon);
        drawer_name= findViewById(R.id.drawer_name);
        drawer_email= findViewById(R.id.drawer_email);
        customLoader=new CustomLoader(this,false);
        storeUserData=new StoreUserData(this);
        // SplashActivity reads this flag in gotoNext, so after this screen has opened once, later
        // launches go straight here instead of to LoginActivity.
        storeUserData.setBoolean("check_login",true);
        // Runs in onCreate, before the first onResume calls checkLock, so ISLOCK is already stored
        // when the lock service may first be started.
        initLockScreen();
        drawer_name.setText(storeUserData.getString("name"));
        drawer_email.setText(storeUserData.getString("email"));
        // These three instances are shared by the pager adapter and the getDate callback;
        // tubeFragment must be set before getDate's response arrives.
        homeFragment=new HomeFragment();
        tubeFragment=new TubeFragment();
        teamFragment=new TeamFragment();
        recyclerViewDrawer= findViewById(R.id.recyclerDrawer);
        recyclerViewDrawer.setLayoutManager(new LinearLayoutManager(this));
        // The drawer shows the entries in the order they are added here, eight in all. The adapter
        // also receives the drawer, pager and tab bar.
        ArrayList<DrawerMenuPojo>drawerArray=new ArrayList<>();
        DrawerMenuPojo drawerMenuPojo=new DrawerMenuPojo(R.drawable.home,"Home");
        DrawerMenuPojo drawerMenuPojo2=new DrawerMenuPojo(R.drawable.wallet,"Wallet");
        DrawerMenuPojo drawerMenuPojo3=new DrawerMenuPojo(R.drawable.plan,"Plan");
        DrawerMenuPojo drawerMenuPojo4=new DrawerMenuPojo(R.drawable.invite,"Invite Friends");
        DrawerMenuPojo drawerMenuPojo5=new DrawerMenuPojo(R.drawable.rateus,"Rate Us");
        DrawerMenuPojo drawerMenuPojo6=new DrawerMenuPojo(R.drawable.contact,"Contact Us");
        DrawerMenuPojo drawerMenuPojo7=new DrawerMenuPojo(R.drawable.terms,"Terms & Condition");
        DrawerMenuPojo drawerMenuPojo8=new DrawerMenuPojo(R.drawable.logout,"Log Out");
        drawerArray.add(drawerMenuPojo);
        drawerArray.add(drawerMenuPojo2);
        drawerArray.add(drawerMenuPojo3);
        drawerArray.add(drawerMenuPojo4);
        drawerArray.add(drawerMenuPojo5);
        drawerArray.add(drawerMenuPojo6);
        drawerArray.add(drawerMenuPojo7);
        drawerArray.add(drawerMenuPojo8);
        recyclerViewDrawer.setAdapter(new DrawerMenuRecyclerAdapter(this,drawerArray,drawerLayout,viewPager,mTabLayout));
        drawerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // For i = 1 the entry is built from "Tube" and R.drawable.tube for both its selected and
        // unselected icons.
        for (int i = 0; i< mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        // Pages are added in the same order as the titles, so tab position 0, 1 and 2 map to home,
        // tube and team.
        setupViewPager(viewPager);
        // Together with the page-change listener below, this keeps both views in step: a tab tap
        // moves the pager, and a swipe moves the tab highlight.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three tabs the limit is 3, which is more than the two other pages. No page is torn
        // down when it scrolls out of view, so each fragment keeps its state while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mTabLayout.getTabCount());
        // Both calls are asynchronous and independent, so their responses may arrive in either
        // order.
        getAdId();
        getDate();
    }

    /**
     * Sends request 10007 with no parameters and keeps the raw response string as
     * Constant.API_AD_ID. On failure nothing is done, and the constant keeps whatever value it had
     * before.
     */
    private void getAdId() {
        new AddShow().handleCall(this, 10007, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Constant.API_AD_ID = response;
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Passed with the launch of the overlay-permission settings screen in
     * checkDrawOverlayPermission.
     */
    private static final int REQUEST_CODE = 12;
    private boolean canDrawOverlay;

    /**
     * SharedPreferencesUtil.init must come before setBoolean. The alarm fires first at the current
     * time and then repeats at the requested 100 ms interval, though repeating alarms are inexact
     * on newer platform versions. Because the request code and flags are fixed, each call builds a
     * matching PendingIntent, so a later setRepeating replaces the earlier alarm rather than
     * adding a second one.
     */
    private void initLockScreen() {
        SharedPreferencesUtil.init(this);
        Intent restartIntent = new Intent(this, RestartLockReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, restartIntent, 0);
        AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 100, pendingIntent);
        SharedPreferencesUtil.setBoolean("ISLOCK", true);
    }

    /**
     * Logs the running state of both services, then starts the lock service only when overlay
     * drawing is allowed and LockscreenService is not already running. Because of that check,
     * repeated resumes do not request a second start.
     */
    private void checkLock() {
        Log.wtf("checkLock", "checkLock ACTION LockscreenViewService" + Constant.isMyServiceRunning(this, LockscreenViewService.class));
        Log.wtf("checkLock", "checkLock ACTION LockscreenService" + Constant.isMyServiceRunning(this, LockscreenService.class));
        if (checkDrawOverlayPermission()) {
            if (!Constant.isMyServiceRunning(this, LockscreenService.class)) {
                Lockscreen.getInstance(this).startLockscreenService();
            }
        }
    }

    /**
     * Below Android M this returns true without checking, since that permission is not granted at
     * run time there. On M and later, when overlays are not allowed, it shows a dialog and returns
     * false at once, without waiting for the user's answer. The dialog's OK button opens the
     * overlay settings page for this package through a "package:" URI.
     */
    public boolean checkDrawOverlayPermission() {
        String TAG="App";
        boolean result = true;
        /* check if we already  have permission to draw over other apps */
        Log.v(TAG, "Package Name: " + getApplicationContext().getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                result = false;
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Permission Required")
                        .setContentText("you must have to grant overlay permission to make app experience better.")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + MainActivity.this.getApplicationContext().getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE);
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
            } else {
                Log.v(TAG, "We already have permission for it.");
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canDrawOverlay is not assigned in this class and stays false. So the lock check and
        // any permission prompt repeat on every resume.
        if (!canDrawOverlay) {
            checkLock();
        }
    }
    /**
     * The loader blocks the screen until request 10008 answers. On success Constant.DATE is stored
     * before checkCompletedVideo is called, so the fragment sees the new value. On failure the
     * error text is shown in a dialog and DATE stays unchanged.
     */
    private void getDate() {
        customLoader.showLoader();
        new AddShow().handleCall(this, 10008, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                Constant.DATE=response;
                tubeFragment.checkCompletedVideo();
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(MainActivity.this, error);
            }
        });
    }

    /**
     * Fragments are added in the same order as mTitles, so each page position matches its tab
     * index.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainViewPagerAdapter viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(homeFragment);
        viewPagerAdapter.addFragment(tubeFragment);
        viewPagerAdapter.addFragment(teamFragment);
        viewPager.setAdapter(viewPagerAdapter);
    }

}
