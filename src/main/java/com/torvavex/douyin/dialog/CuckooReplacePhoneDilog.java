package com.torvavex.douyin.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.ui.CuckooReplacePhoneActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.StringUtils;
import com.torvavex.douyin.utils.TDevice;

/**
 * Shows the phone number bound to the user and offers to change it: OK opens
 * CuckooReplacePhoneActivity, which first verifies the current number (state 1) and then binds a
 * new one.
 */
public class CuckooReplacePhoneDilog extends CuckooBaseDialogFragment {

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_replace_phone;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        phone = CuckooModelUtils.getUserInfoModel().getTel();
        TextView phoneTv = view.findViewById(R.id.dialog_replace_phone_tv);
        phoneTv.setText("当前绑定手机号为" + StringUtils.toHidePhone(phone));
        view.findViewById(R.id.dialog_replace_phone_cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_replace_phone_ok_btn).setOnClickListener(this);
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
            case R.id.dialog_replace_phone_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_replace_phone_ok_btn:
                // isNeedUpdatePhone 0: after the check the screen asks for the new number.
                Intent intent = new Intent(getActivity(), CuckooReplacePhoneActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("state", 1);
                intent.putExtra("isNeedUpdatePhone", 0);
                startActivity(intent);
                dismiss();
                break;
        }
    }
}
