/*
 * Centred popup showing a red packet's sender avatar, name, message and amount, taken from the
 * InfoModel given at construction. initView copies those four values into the views, so info must
 * be non-null by then. onStart then sizes the window to its content in the middle of the screen
 * over a transparent background.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @描述 开红包
 */
public class OpenRedPacketDialog extends CuckooBaseDialogFragment {
    CircleImageView ivHead;
    TextView tvName;
    TextView tvContent;
    TextView tvMoney;
    private CustomMsgRedPacket.InfoModel info;
    private Context context;

    public OpenRedPacketDialog(CustomMsgRedPacket.InfoModel info, Context context) {
        this.info = info;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_red_packet;
    }

    @Override
    public void initView(View view) {
        // The avatar is loaded by URL through GlideUtils rather than set directly.
        GlideUtils.loadHeadImgToView(info.getHeadpic(), ivHead);
        tvName.setText(info.getNickname());
        tvContent.setText(info.getContent());
        // getMoney's value is shown as is, with no formatting here.
        tvMoney.setText(info.getMoney());


    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The attributes are set in onStart, once the dialog's window exists. CENTER with
        // WRAP_CONTENT on both axes keeps the popup at its layout's natural size.
        params.gravity = Gravity.CENTER;
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }



    public void onViewClicked() {
    }
}
