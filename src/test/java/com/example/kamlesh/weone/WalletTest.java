package com.example.kamlesh.weone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kamlesh.weone.activity.RedeemActivity;
import com.example.kamlesh.weone.activity.WalletActivity;
import com.example.kamlesh.weone.databinding.AdapterRedeemBinding;
import com.example.kamlesh.weone.pojo.TransactionPojo;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class WalletTest extends AppTestBase {

    private static String text(Activity parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        return row(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String row(View row) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            texts.append(((TextView) ((android.view.ViewGroup) row).getChildAt(i)).getText()).append('|');
        }
        return texts.toString();
    }

    private static String lastDialog() {
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawOpensRedeem() throws Exception {
        signUp("w1", "");
        earn(50);
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("balance", "7");
        ActivityController<WalletActivity> controller;
        synchronized (server) { // holds the server's reply back while the cached balance shows
            controller = Robolectric.buildActivity(WalletActivity.class).create();
            assertEquals("7", text(controller.get(), R.id.balance));
        }
        WalletActivity wallet = controller.start().resume().visible().get();
        waitFor(() -> text(wallet, R.id.balance).equals("50"));

        ViewPager pager = wallet.findViewById(R.id.walletPager);
        wallet.findViewById(R.id.redeem).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.drawable.tab, shadowOf(wallet.findViewById(R.id.trasaction).getBackground()).getCreatedFromResId());

        wallet.findViewById(R.id.withdraw).performClick();
        waitFor(() -> wallet.findViewById(R.id.loader).getVisibility() == View.GONE);
        ShadowActivity.IntentForResult redeem = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(RedeemActivity.class.getName(), redeem.intent.getComponent().getClassName());
        earn(5);
        shadowOf(wallet).receiveResult(redeem.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(wallet, R.id.balance).equals("55"));
    }

    @Test
    public void transactionsPageByThirtyUntilAnEmptyPage() throws Exception {
        signUp("w2", "");
        for (int i = 1; i <= 31; i++) {
            earn(i);
        }
        WalletActivity wallet = start(WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.trasactionrecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 30 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Watch Video|", row(list, 0).substring(0, 12));
        assertEquals("31|", row(list, 0).substring(row(list, 0).length() - 3));

        list.scrollToPosition(29);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        assertEquals(0, list.getAdapter().getItemViewType(30));
        pass(3000);
        waitFor(() -> list.getAdapter().getItemCount() == 31 && list.getAdapter().getItemViewType(30) == 1);

        list.scrollToPosition(30);
        waitFor(() -> list.getAdapter().getItemCount() == 32);
        pass(3000);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        list.scrollToPosition(0);
        list.scrollToPosition(30);
        pass(3000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(31, list.getAdapter().getItemCount());
    }

    @Test
    public void redeemFormChecksItsFieldsAndTheServerItsBalance() throws Exception {
        signUp("w3", "");
        earn(40);
        RedeemActivity redeem = start(RedeemActivity.class);
        SegmentTabLayout segment = redeem.findViewById(R.id.cashout_segment);
        EditText detail = redeem.findViewById(R.id.detail);
        EditText amount = redeem.findViewById(R.id.amount);

        segment.getChildAt(1).performClick();
        pass(400);
        assertEquals("Enter Paypal Email Address", detail.getHint().toString());
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.instruction).getVisibility());
        segment.getChildAt(0).performClick();
        pass(400);
        assertEquals("Enter Paytm Number", detail.getHint().toString());
        assertEquals(View.GONE, redeem.findViewById(R.id.instruction).getVisibility());

        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Enter valid Paytm number.", lastDialog());
        detail.setText("9999900000");
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("Please enter amount.", lastDialog());

        amount.setText("41");
        redeem.findViewById(R.id.btn_redeem).performClick();
        pass(RewardedVideoAd.PLAY_MILLIS);
        waitFor(() -> lastDialog().startsWith("Insufficient balance"));
        assertEquals("41", amount.getText().toString());

        amount.setText("15");
        redeem.findViewById(R.id.btn_redeem).performClick();
        pass(RewardedVideoAd.PLAY_MILLIS);
        waitFor(() -> lastDialog().startsWith("Redeem request sent"));
        assertEquals("", amount.getText().toString());
        assertEquals("", detail.getText().toString());
        assertEquals("25", new JSONObject(call(10004, new HashMap<>())).getString("data"));

        WalletActivity wallet = start(WalletActivity.class);
        RecyclerView history = wallet.findViewById(R.id.redeemrecycler);
        waitFor(() -> history.findViewHolderForAdapterPosition(0) != null && !row(history, 0).startsWith("|"));
        assertEquals("Paytm 9999900000|", row(history, 0).substring(0, 17));
        assertEquals("|15|Pending|", row(history, 0).substring(row(history, 0).length() - 12));
    }

    @Test
    public void serverRefusalsReachTheUser() throws Exception {
        signUp("w4", "");
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("token", "stale");
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> lastDialog().startsWith("Session expired"));
        assertEquals("0", text(wallet, R.id.balance));
        assertEquals("failed: Server error 404", call(10010, new HashMap<>()));

        stopServer();
        start(WalletActivity.class);
        waitFor(() -> lastDialog().startsWith("Could not reach the server"));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && "Loading".equals(((SweetAlertDialog) d).getTitleText())));
        startServer();
    }

    @Test
    public void redeemRowsLabelOnlyStatusOneAsSuccess() {
        AdapterRedeemBinding binding = AdapterRedeemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        String[] labels = new String[2];
        for (int status = 0; status < 2; status++) {
            binding.setRedeem(new Gson().fromJson("{\"amount\":\"9\",\"status\":\"" + status + "\"}", TransactionPojo.Data.class));
            binding.executePendingBindings();
            labels[status] = row(binding.getRoot());
        }
        assertEquals("||9|Pending|", labels[0]);
        assertEquals("||9|Success|", labels[1]);
    }
}
