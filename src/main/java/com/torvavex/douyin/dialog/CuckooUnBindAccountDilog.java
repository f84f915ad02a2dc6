package com.torvavex.douyin.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.utils.TDevice;

/**
 * Asks whether to unbind a third-party account (QQ or WeChat) from the user. OK hands the
 * account's open id to the listener; cancel only closes.
 */
public class CuckooUnBindAccountDilog extends CuckooBaseDialogFragment {

    private String accountType;
    private String accountNick;
    private String openId;
    private UnBindAccountListener unBindAccountListener;

    public void setAccountData(String accountType, String accountNick, String openId) {
        this.accountType = accountType;
        this.accountNick = accountNick;
        this.openId = openId;
    }

    public void setUnBindAccountListener(UnBindAccountListener unBindAccountListener) {
        this.unBindAccountListener = unBindAccountListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unbind_account;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView contentTv = view.findViewById(R.id.dialog_unbind_account_content_tv);
        contentTv.setText("确定解除" + accountType + "账号“" + accountNick + "”的绑定吗？");
        view.findViewById(R.id.dialog_unbind_account_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_unbind_account_ok_btn).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (TDevice.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_unbind_account_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_unbind_account_ok_btn:
                unBindAccountListener.onUnBindAccountListener(openId);
                dismiss();
                break;
        }
    }

    public interface UnBindAccountListener {
        void onUnBindAccountListener(String openId);
    }
}
