/*
 * Posts one form-encoded request per handleCall call and reports the outcome to an ErrorListner on
 * the main thread. The URL and body are built on the calling thread. A new thread then opens the
 * connection, writes the body and reads the status. A Handler on the main Looper then delivers
 * exactly one callback. read drains the reply stream into a string.
 */
package add.Native.com.admodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.utils.Constant;
import com.example.kamlesh.weone.utils.StoreUserData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's API client. handleCall posts the parameters, form-encoded and joined by the stored
 * user_id and token, to the api_url string resource followed by the call code, on a background
 * thread. The reply body reaches onLoaded on HTTP 200; any other status or failure reaches onFailed.
 */
public class AddShow {

    public void handleCall(Context context, final int code, HashMap<String, String> params, final ErrorListner listner) {
        // The call code is appended as plain decimal digits with nothing in between, so the
        // resource must already end with whatever the server expects before the code.
        final String url = context.getString(R.string.api_url) + code;
        final StringBuilder form = new StringBuilder();
        StoreUserData storeUserData = new StoreUserData(context);
        // The copy leaves the caller's map untouched. When a user id is stored, any user_id or
        // token the caller passed is replaced by the stored values.
        HashMap<String, String> fields = new HashMap<>(params);
        String userId = storeUserData.getString(Constant.USER_ID);
        if (!userId.isEmpty()) {
            fields.put(Constant.USER_ID, userId);
            fields.put(Constant.TOKEN, storeUserData.getString(Constant.TOKEN));
        }
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // The separator goes only between pairs, so {a=1, b="x y"} gives a=1&b=x+y.
                // HashMap iteration order is unspecified, so the order of the pairs can vary
                // between calls.
                if (form.length() > 0) {
                    form.append('&');
                }
                // A null value is sent as an empty one, giving key= in the body.
                form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // The Handler is bound to the main Looper, so the listener runs on the UI thread no matter
        // which thread called handleCall.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        body = read(connection.getInputStream());
                        error = null;
                    } else {
                        // Any status other than 200, including other 2xx codes, skips the body and
                        // goes to onFailed, for example as "Server error 500".
                        error = "Server error " + status;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // Timeouts, I/O errors and every other exception end up as this one message,
                    // and the cause is not passed on.
                    error = "Could not reach the server. Check your connection and try again.";
                }
                final String response = body;
                final String failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listner.onLoaded(response);
                        } else {
                            listner.onFailed(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // All bytes are collected before decoding, so a multi-byte UTF-8 character split across
        // two 4096-byte reads still decodes correctly.
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
