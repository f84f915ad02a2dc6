package com.torvavex.douyin.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's single wait dialog: a spinner with an optional text. Showing a new one closes the one
 * before, and hideWaitDialog closes whichever is open.
 */
public class CuckooDialogHelp {
    private static MaterialDialog waitDialog;

    public static void showWaitDialog(Context context) {
        showWaitTextDialog(context, "");
    }

    public static void showWaitTextDialog(Context context, String text) {
        hideWaitDialog();
        waitDialog = new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    public static void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }
}
