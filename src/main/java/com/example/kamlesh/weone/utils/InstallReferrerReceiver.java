/*
 * Reads the "referrer" extra from the incoming broadcast and keeps it in a static field for the
 * rest of the process. It saves a non-null value in StoreUserData under the referral-code key.
 */
package com.example.kamlesh.weone.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static String referrer;
    @Override
    public void onReceive(Context context, Intent intent) {
        referrer = intent.getStringExtra("referrer");

        StoreUserData storeUserData = new StoreUserData(context);
        Log.e("aaa *** ", "ReferralCodeDetailes : " + referrer);
        // Every broadcast overwrites the static field, even with null. Storage happens only for a
        // non-null value, so a code saved earlier is not erased.
        if (referrer != null) {
            storeUserData.setString(Constant.REFERRAL_CODE, referrer);
        }
    }
}
