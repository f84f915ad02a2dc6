package com.torvavex.douyin.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShareDialogBean;

/**
 * Share sheet of a live room: the share platforms, plus a screenshot entry that the room handles
 * through CutImgClickListener.
 */
public class LiveShareDialogFragment extends ShareDialogBaseFragment implements View.OnClickListener {

    private ShareDialogBean shareDialogBean;
    private CutImgClickListener cutImgClickListener;

    public interface CutImgClickListener {
        void onCutImgClickListener();
    }

    public LiveShareDialogFragment(ShareDialogBean shareDialogBean) {
        this.shareDialogBean = shareDialogBean;
    }

    public void setCutImgClickListener(CutImgClickListener cutImgClickListener) {
        this.cutImgClickListener = cutImgClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.ll_share_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_share_qq_comment).setOnClickListener(this);
        view.findViewById(R.id.ll_share_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_share_weibo).setOnClickListener(this);
        view.findViewById(R.id.ll_cut_img).setOnClickListener(this);
        view.findViewById(R.id.cancel_dialog).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public String getShareTilte() {
        return shareDialogBean.getTitle();
    }

    @Override
    public String getShareUrl() {
        return shareDialogBean.getUrl();
    }

    @Override
    public String getShareImg() {
        return shareDialogBean.getImg();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_qq_comment:
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.ll_cut_img:
                // The sheet closes first, so the screenshot shows the room itself.
                dismiss();
                if (cutImgClickListener != null) {
                    cutImgClickListener.onCutImgClickListener();
                }
                break;
            case R.id.cancel_dialog:
                dismiss();
                break;
            default:
                break;
        }
    }
}
