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
 * Tells how many likes a user's works have received in all; OK closes it.
 */
public class CuckooPraiseNumDialogFragment extends CuckooBaseDialogFragment {

    private String nickname;
    private String praiseNum;

    public CuckooPraiseNumDialogFragment(String nickname, String praiseNum) {
        this.nickname = nickname;
        this.praiseNum = praiseNum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_praise_num;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView contentTv = view.findViewById(R.id.praise_num_content_tv);
        contentTv.setText("“" + nickname + "”共获得" + praiseNum + "个赞");
        view.findViewById(R.id.praise_num_ok_btn).setOnClickListener(this);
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
        if (v.getId() == R.id.praise_num_ok_btn) {
            dismiss();
        }
    }
}
