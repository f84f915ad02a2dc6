/*
 * Shows a centred dialog where the user types a room fee, prefilled with any positive existing
 * price, and checks it on confirm against the fee range from CuckooApplication.getInitBean().
 * LiveMoneyDialogFragment_ViewBinding fills edit_money and routes the cancel and OK taps to
 * onViewClicked. A zero amount, meaning a free room, or an in-range amount is handed to
 * SetLivePriceCallback.setPrice as the raw text, and then the dialog closes. Empty or out-of-range
 * input only shows a toast and keeps the dialog open. dismiss hides the soft keyboard first when
 * an input view has focus.
 */
package com.torvavex.douyin.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.PasswordView;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

public class LiveMoneyDialogFragment extends CuckooBaseDialogFragment {

    /**
     * Package-visible so the binding class can assign it; initView and onViewClicked both
     * dereference it, so it must already be bound when they run.
     */
    EditText edit_money;
    private Activity mActivity;
    private SetLivePriceCallback callback;
    /**
     * Existing fee from the caller, used only to prefill the input.
     */
    private int price;


    public LiveMoneyDialogFragment(Activity mActivity, int price, SetLivePriceCallback callback) {
        this.mActivity = mActivity;
        this.callback = callback;
        this.price = price;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_money;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Zero or negative prices leave the field empty, so the user starts from blank text.
        if (price > 0) {
            edit_money.setText(String.valueOf(price));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 80% of the screen; e.g. a 1080 px wide screen gives (int) 864.0 = 864 px, and
        // the height wraps the content.
        params.width = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // A transparent window background keeps the default dialog frame from showing around the
        // layout.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * OK checks the text in order: empty, exactly zero, outside [live_fee_min, live_fee_max],
     * otherwise accepted. With min 10 and max 100, "0" toasts free room, calls back and closes;
     * "5" or "150" toasts the range and stays open; "50" calls back and closes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String money = edit_money.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showShortToast("请输入收费金额");
                } else if (Integer.parseInt(money) == 0) {
                    ToastUtil.showShortToast("设置为免费房间");
                    if (callback != null) {
                        callback.setPrice(money);
                    }
                    dismiss();
                } else if (Integer.parseInt(money) > CuckooApplication.getInitBean().getLive_fee_max() || Integer.parseInt(money) < CuckooApplication.getInitBean().getLive_fee_min()) {
                    ToastUtil.showShortToast("请输入(" + CuckooApplication.getInitBean().getLive_fee_min() + "~" + CuckooApplication.getInitBean().getLive_fee_max() + ")间的金额");
                } else {
                    if (callback != null) {
                        callback.setPrice(money);
                    }
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        // Focus is read before super.dismiss() closes the dialog; a null focus fails both
        // instanceof tests, so the keyboard is left alone.
        View view = getDialog().getCurrentFocus();
        Boolean v = view instanceof EditText || view instanceof PasswordView;
        if (v) {
            KeyboardUtils.hideSoftInput(mActivity, view);
        }
        super.dismiss();
    }


    /**
     * 设置房间收费金额接口回调
     */
    public interface SetLivePriceCallback {
        /**
         * Receives the amount exactly as typed, not parsed; a value parsing to 0 means a free
         * room.
         */
        void setPrice(String price);
    }
}
