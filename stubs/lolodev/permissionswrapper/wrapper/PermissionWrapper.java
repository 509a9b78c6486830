// Stand-in for PermissionsWrapper, which is not served here: request() asks for the runtime
// permissions not yet held, one request of an activity at a time, through a headless fragment of the (support) activity that receives the
// answer, then reports onGrant when all are held or onDenied with the first one refused; with
// addPermissionsGoSettings(true) a refusal that the system will not ask again opens the app's
// settings screen.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PermissionWrapper {
    /** An activity asks for one set of permissions at a time, so its requests wait their turn here. */
    private static final Map<Activity, ArrayDeque<PermissionWrapper>> QUEUES = new WeakHashMap<>();
    private final Builder builder;
    private List<String> missing;

    private PermissionWrapper(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        missing = new ArrayList<>();
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            builder.callBack.onGrant();
            return;
        }
        if (!QUEUES.containsKey(builder.activity)) {
            QUEUES.put(builder.activity, new ArrayDeque<PermissionWrapper>());
        }
        ArrayDeque<PermissionWrapper> queue = QUEUES.get(builder.activity);
        queue.add(this);
        if (queue.size() == 1) {
            ask();
        }
    }

    private void ask() {
        RequestFragment fragment = new RequestFragment();
        fragment.wrapper = this;
        ((FragmentActivity) builder.activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void onResult(RequestFragment fragment, String[] permissions, int[] grantResults) {
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        ArrayDeque<PermissionWrapper> queue = QUEUES.get(builder.activity);
        queue.remove(this);
        if (!queue.isEmpty()) {
            queue.peek().ask();
        }
        for (int i = 0; i < missing.size(); i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (builder.goSettings && i < grantResults.length
                        && !fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    builder.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", builder.activity.getPackageName(), null)));
                }
                builder.callBack.onDenied(missing.get(i));
                return;
            }
        }
        builder.callBack.onGrant();
    }

    public static class RequestFragment extends Fragment {
        PermissionWrapper wrapper;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            wrapper.onResult(this, permissions, grantResults);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
