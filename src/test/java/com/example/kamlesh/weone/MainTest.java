package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kamlesh.weone.activity.MainActivity;
import com.example.kamlesh.weone.activity.PlanActivity;
import com.example.kamlesh.weone.activity.WebViewActivity;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MainTest extends AppTestBase {
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());

    @Before
    public void resetServerValues() {
        Constant.DATE = "";
        Constant.API_AD_ID = "";
    }

    private MainActivity startMain() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> Constant.DATE.equals(today) && !Constant.API_AD_ID.isEmpty());
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndPagerMoveTogetherAndServerValuesAreLoaded() throws Exception {
        signUp("m1", "");
        store.setBoolean("vid3" + today, true);
        MainActivity main = startMain();
        assertEquals("ca-app-pub-0000000000000000/2000000001", Constant.API_AD_ID);
        assertEquals("User m1", text(main, R.id.drawer_name));
        assertEquals("m1@mail.example", text(main, R.id.drawer_email));
        ImageView watched = main.findViewById(R.id.task3_Video);
        assertEquals(R.drawable.check, shadowOf(watched.getDrawable()).getCreatedFromResId());
        ImageView notWatched = main.findViewById(R.id.task4_Video);
        assertEquals(R.drawable.play, shadowOf(notWatched.getDrawable()).getCreatedFromResId());

        CommonTabLayout tabs = main.findViewById(R.id.tl_1);
        ViewPager pager = main.findViewById(R.id.pager);
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        String[] titles = {"Home", "Tube", "Team"};
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            int room = tab.getHeight() - tab.getCompoundPaddingTop() - tab.getCompoundPaddingBottom();
            assertTrue(titles[i] + " is cut off", tab.getLayout().getHeight() <= room && tab.getBottom() <= tabs.getHeight());
            assertEquals(i == 2 ? 0xFF283593 : 0xFF757575, tab.getCurrentTextColor());
        }
        assertTrue(tabs.getBottom() <= ((ViewGroup) tabs.getParent()).getHeight());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void homeTabListsTheNotifications() throws Exception {
        String parent = signUp("m2", "");
        signUp("m3", parent);
        signUp("m2", "");
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.notificationRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        ViewGroup newest = (ViewGroup) list.getChildAt(0);
        waitFor(() -> "User m3 joined your team.".equals(((TextView) newest.findViewById(R.id.txt_notification_title)).getText().toString()));
        assertTrue(((TextView) newest.findViewById(R.id.txt_date)).getText().toString().startsWith(today));
    }

    @Test
    public void teamTabShowsTheLevelsOfTheReferralTree() throws Exception {
        String top = signUp("t1", "");
        String child = signUp("t2", top);
        earn(20);
        signUp("t3", child);
        earn(5);
        signUp("t1", "");
        MainActivity main = startMain();
        waitFor(() -> text(main, R.id.e2).equals("5"));
        assertEquals("User t1", text(main, R.id.name));
        assertEquals("1", text(main, R.id.j1));
        assertEquals("20", text(main, R.id.e1));
        assertEquals("1", text(main, R.id.j2));
        assertEquals("0", text(main, R.id.j3));

        store.setString("token", "stale");
        MainActivity refused = start(MainActivity.class);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> "Session expired, please log in again."
                .equals(((SweetAlertDialog) d).getTitleText())).count() == 2);
        assertEquals("", text(refused, R.id.e1));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        String userId = signUp("d1", "");
        MainActivity main = startMain();
        RecyclerView menu = main.findViewById(R.id.recyclerDrawer);
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        String[] screens = {null, "WalletActivity", "PlanActivity", "CHOOSER", null, "CHOOSER", "WebViewActivity", "LoginActivity"};
        for (int item = 0; item < screens.length; item++) {
            menu.findViewHolderForAdapterPosition(item).itemView.performClick();
            if (screens[item] != null) {
                Intent intent = started(main, screens[item]);
                assertNotNull(screens[item], intent);
                Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (item == 3) {
                    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("referrer=" + userId));
                } else if (item == 5) {
                    assertEquals("support@app.example", shared.getData().getSchemeSpecificPart());
                }
            }
        }
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Rate Of This App", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals("", store.getString("user_id"));
    }

    @Test
    public void planAndTermsScreensShowTheirContent() {
        PlanActivity plan = start(PlanActivity.class);
        ViewGroup screen = (ViewGroup) ((ViewGroup) plan.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) screen.getChildAt(1)).getText().toString().contains("Daily watch 10 video"));
        plan.findViewById(R.id.back).performClick();
        assertTrue(plan.isFinishing());
        WebViewActivity terms = start(WebViewActivity.class);
        assertEquals("http://localhost:8765/terms", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
