package com.torvavex.douyin.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.widget.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Asks whether to end a link mic or PK, showing the other side's avatar. Setters return this so
 * calls can be chained.
 */
public class CloseMaiDialog extends BaseDialog {

    TextView btnLeft;
    TextView btnRight;
    LinearLayout llContent;
    TextView tvContent;
    CircleImageView ivImg;

    private ConfirmDialogCallback callback;

    public CloseMaiDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_close_mai;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public CloseMaiDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public CloseMaiDialog setContent(String value) {
        tvContent.setText(value);
        return this;
    }

    public CloseMaiDialog setImg(String url) {
        GlideUtils.loadHeadImgToView(url, ivImg);
        return this;
    }

    public CloseMaiDialog setLeftButton(String text) {
        btnLeft.setText(text);
        return this;
    }

    public CloseMaiDialog setRightButton(String text) {
        btnRight.setText(text);
        return this;
    }

    @Override
    public BaseDialog show() {
        super.show();
        setWith(0.8f);
        return this;
    }

    /**
     * The dialog closes before the callback runs.
     */
    public void onViewClicked(View view) {
        hide();
        if (callback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                callback.onClickLeft();
                break;
            case R.id.btn_right:
                callback.onClickRight();
                break;
            default:
                break;
        }
    }

    public interface ConfirmDialogCallback {
        void onClickLeft();

        void onClickRight();
    }
}
