/*
 * A centered popup announcing a red packet. It shows the sender's avatar, nickname and message
 * taken from the given InfoModel. The views are bound by GetRedPacketDialog_ViewBinding. The only
 * way out is the open button, which calls the OnOpenRedPacketLister and then dismisses.
 */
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
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.utils.GlideUtils;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

public class GetRedPacketDialog extends CuckooBaseDialogFragment {
    /**
     * These package-private fields are set by the generated binding class, so they must stay
     * non-private.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private CustomMsgRedPacket.InfoModel info;
    private OnOpenRedPacketLister lister;
    public GetRedPacketDialog(CustomMsgRedPacket.InfoModel info, OnOpenRedPacketLister lister) {
        this.info = info;
        this.lister =lister;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_red_packet;
    }

    @Override
    public void initView(View view) {
        // info is read without a null check, so the constructor must receive a non-null InfoModel.
        GlideUtils.loadHeadImgToView(info.getHeadpic(),ivHead);
        tvName.setText(info.getNickname());
        tvContent.setText(info.getContent());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches no longer close the dialog, so only the open button can
        // close it.
        setCancelable(false);
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked() {
        // With no listener, the tap does nothing and the dialog stays open.
        if (lister!=null){
            lister.openRedPacket();
            dismiss();
        }
    }

    public interface OnOpenRedPacketLister{
        void openRedPacket();
    }
}
