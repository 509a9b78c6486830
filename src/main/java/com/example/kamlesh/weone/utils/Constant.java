/*
 * Holds shared string keys and a service-running check. The keys cover stored user values such as
 * token, user id, email, balance and name, plus named parameters such as amount, method and page.
 * It also has a store-listing URL prefix. Two fields, DATE and API_AD_ID, are mutable statics
 * shared across the whole process. Several keys in different groups have equal values, such as
 * "code", "email", "token" and "name".
 */
package com.example.kamlesh.weone.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class Constant {

    /**
     * Not final, so it starts empty and any code in the process can overwrite it.
     */
    public static String DATE = "";
    public final static String CHECK_LOGIN = "check_login";
    public final static String TOKEN = "token";

    /**
     * REFERRAL_CODE and PARAM_CODE hold the same value, "code". Editing one leaves the other
     * unchanged.
     */
    public final static String REFERRAL_CODE = "code";
    public final static String USER_ID = "user_id";
    /**
     * Mutable like DATE, and empty until something assigns it.
     */
    public static String API_AD_ID = "";
    public final static String EMAIL = "email";
    public final static String CURRENT_BALANCE = "balance";
    public final static String NAME = "name";


    public final static String PARAM_AMOUNT = "amount";
    public final static String PARAM_METHOD = "method";
    public final static String PARAM_CODE = "code";
    public final static String PARAM_COIN = "coin";
    public final static String PARAM_ADDRESS = "address";
    public final static String PARAM_NUMBER = "number";
    public final static String PARAM_DESCRIPTION = "description";
    public final static String PARAM_SOCIAL_ID = "social_id";
    public final static String PARAM_EMAIL  = "email";
    public final static String PARAM_TYPE  = "type";
    public final static String PARAM_NAME = "name";
    public final static String PARAM_TOKEN = "token";
    public final static String PARAM_PAGE = "page";
    public final static String PARAM_TITLE = "title";
    /**
     * Ends in "id=", so appending a package name directly gives a full listing URL.
     */
    public final static String Default_Share_URL = "https://play.google.com/store/apps/details?id=";


    /**
     * Scans running services by fully qualified class name and returns true on the first match. It
     * logs a match at the wtf level and a miss at info level, both under the tag
     * "isMyServiceRunning?".
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.wtf("isMyServiceRunning?", "trueVK");



                return true;

            }
        }
        Log.i ("isMyServiceRunning?", "falseVK");
        return false;



    }
}
