// Stand-in for the Facebook SDK: show() starts the share screen for a result (request code 64207).
// That result, forwarded through the CallbackManager, is a post id extra (RESULT_OK), an "error"
// extra, or a cancel. The feed mode shares links only; other content in it ends as an error at once.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int SHARE_REQUEST_CODE = 64207;
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public enum Mode {
        AUTOMATIC, FEED
    }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        callbackManager.registerCallback(SHARE_REQUEST_CODE, new CallbackManager.ResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (data != null && data.hasExtra("error")) {
                    callback.onError(new FacebookException(data.getStringExtra("error")));
                } else if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra("postId")));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void show(ShareContent content, Mode mode) {
        if (mode == Mode.FEED && !(content instanceof ShareLinkContent)) {
            callback.onError(new FacebookException("The feed mode cannot share this content"));
            return;
        }
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), SHARE_REQUEST_CODE);
    }
}
