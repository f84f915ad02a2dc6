package com.torvavex.douyin.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells a user whose account is disabled that logging in is not allowed.
 */
public class CuckooForbidLoginDialog extends DialogFragment {

    public CuckooForbidLoginDialog() {
    }

    /**
     * The dialog is built on the activity it is shown in, so the context is not kept.
     */
    public CuckooForbidLoginDialog(Context context) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您的账号已被禁用，无法登录")
                .setPositiveButton("确定", null)
                .create();
    }
}
