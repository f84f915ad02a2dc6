package com.torvavex.douyin.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the app's simple dialogs. The constructor inflates setRes(), binds the subclass's views
 * with ButterKnife and then calls init(), so views are usable right after construction.
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;
    protected View view;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(setRes(), null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    /**
     * Layout of the dialog's content.
     */
    public abstract int setRes();

    public void init() {
    }

    public BaseDialog show() {
        dialog.show();
        return this;
    }

    public void hide() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * Sets the window width to this share of the screen width, e.g. 0.8f on a 1080 px screen gives
     * 864 px.
     */
    public void setWith(float scale) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
        window.setAttributes(params);
    }

    public void setCancel(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Clears the window background so the layout's own background shows.
     */
    public void setTrans() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Places the window at the bottom of the screen.
     */
    public void setBottomPop() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Makes the window screen-wide and height px high, e.g. for a bottom panel; call it once the
     * dialog is shown.
     */
    public void simple(int height) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        window.setAttributes(params);
    }
}
