package com.example.kamlesh.weone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.example.kamlesh.weone.AppTestBase;
import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.activity.MainActivity;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class TubeTest extends AppTestBase {

    @Test
    public void watchedVideoCreditsCoinsOnceADay() throws Exception {
        signUp("v1", "");
        Constant.DATE = "";
        MainActivity main = start(MainActivity.class);
        waitFor(() -> !Constant.DATE.isEmpty());
        TubeFragment tube = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TubeFragment) {
                tube = (TubeFragment) fragment;
            }
        }
        ImageView icon = main.findViewById(R.id.task1_Video);
        main.findViewById(R.id.task1).performClick();
        main.findViewById(R.id.task2).performClick();
        assertEquals("Task Is Already Load", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(icon.getDrawable());

        pass(RewardedVideoAd.PLAY_MILLIS);
        assertTrue(new StoreUserData(RuntimeEnvironment.getApplication()).getBoolean("vid1" + Constant.DATE));
        final TubeFragment watching = tube;
        waitFor(() -> watching.watched_Video);
        pass(RewardedVideoAd.CLOSE_MILLIS);
        assertEquals(R.drawable.check, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("20", new JSONObject(call(10004, new HashMap<>())).getString("data"));

        main.findViewById(R.id.task1).performClick();
        assertEquals("You've already watched this video today.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertFalse(tube.video_Watching);

        stopServer();
        main.findViewById(R.id.task2).performClick();
        pass(RewardedVideoAd.PLAY_MILLIS);
        waitFor(() -> "Could not reach the server. Check your connection and try again.".equals(ShadowToast.getTextOfLatestToast()));
        startServer();
        pass(RewardedVideoAd.CLOSE_MILLIS);
        assertFalse(new StoreUserData(RuntimeEnvironment.getApplication()).getBoolean("vid2" + Constant.DATE));
        ImageView second = main.findViewById(R.id.task2_Video);
        assertEquals(R.drawable.play, shadowOf(second.getDrawable()).getCreatedFromResId());
    }
}
