/*
 * Holds one progress dialog per instance titled Loading. Show and dismiss check isShowing first,
 * so repeated calls have no effect. Each message gets a new dialog of its own.
 */
package com.wang.avi;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's loading dialog, shown while a server call runs, and its message dialog.
 */
public class CustomLoader {
    private final SweetAlertDialog dialog;

    public CustomLoader(Context context, boolean cancelable) {
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("Loading");
        // Decides whether the back key can close the loader.
        dialog.setCancelable(cancelable);
    }

    public void showLoader() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String message) {
        // Separate from any loader, so two calls show two stacked dialogs.
        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE).setTitleText(message).show();
    }
}
