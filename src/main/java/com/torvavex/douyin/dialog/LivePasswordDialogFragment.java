/*
 * Centred dialog for a room password of at least four characters, used either to enter a room or
 * to set one depending on isEnterRoom. When isChangeRoom is set, the cancel button is relabelled.
 * LivePasswordDialogFragment_ViewBinding fills the views and routes the cancel and OK taps to
 * onViewClicked. OK passes the PasswordView's text to SetLivePasswordCallback.setPassword, and
 * cancel dismisses and then calls onCancel. The PasswordListener methods only log.
 */
package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.PasswordView;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

public class LivePasswordDialogFragment extends CuckooBaseDialogFragment implements PasswordView.PasswordListener {

    TextView tv_cancel;
    TextView tv_title;
    PasswordView passwordView;
    private Activity mActivity;
    private SetLivePasswordCallback callback;
    private boolean isEnterRoom;//true:进入房间， false:设置房间
    /**
     * When true the cancel button reads "switch to next" instead of "cancel"; either label
     * dismisses and calls onCancel.
     */
    private boolean isChangeRoom;

    public LivePasswordDialogFragment(Activity mActivity, boolean isEnterRoom, boolean isChangeRoom, SetLivePasswordCallback callback) {
        this.mActivity = mActivity;
        this.callback = callback;
        this.isEnterRoom = isEnterRoom;
        this.isChangeRoom = isChangeRoom;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_password;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers this fragment for passwordView's input events; the three listener methods
        // below only write log lines.
        passwordView.setPasswordListener(this);
        if (isEnterRoom) {
            tv_title.setText("输入房间密码");
        } else {
            tv_title.setText("设置房间密码");
        }
        if (isChangeRoom) {
            tv_cancel.setText("切换下一个");
        } else {
            tv_cancel.setText("取消");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * With fewer than four characters OK toasts and returns without calling back. On success the
     * dialog stays open after setPassword, since nothing here dismisses it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The dialog is dismissed before onCancel runs, so the callback sees it already
                // closing.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.tv_ok:
                if (passwordView.getPassword().length() < 4) {
                    ToastUtil.showShortToast("请输入四位数密码");
                    return;
                }
                if (callback != null) {
                    callback.setPassword(passwordView.getPassword());
                }
                break;
        }
    }

    @Override
    public void passwordChange(String changeText) {
        LogUtils.i("passwordChange");
    }

    @Override
    public void passwordComplete() {
        LogUtils.i("passwordComplete  ");
    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {
        LogUtils.i("keyEnterPress isComplete = " + isComplete);
    }

    @Override
    public void dismiss() {
        // Same keyboard handling as LiveMoneyDialogFragment: focus is read before super.dismiss(),
        // and the soft input is hidden only when an EditText or PasswordView holds it; null focus
        // fails both instanceof tests.
        View view = getDialog().getCurrentFocus();
        Boolean v = view instanceof EditText || view instanceof PasswordView;
        if (v) {
            KeyboardUtils.hideSoftInput(mActivity, view);
        }
        super.dismiss();
    }

    /**
     * 设置房间密码接口回调
     */
    public interface SetLivePasswordCallback {

        void setPassword(String password);

        /**
         * Called after any cancel-button tap, including in change-room mode where the button reads
         * "switch to next".
         */
        void onCancel();
    }
}
