/*
 * Shows a confirmation dialog with a round avatar, a content text and two buttons, using the
 * dialog_confirm_has_headimg layout on BaseDialog. Its setters write into views bound by
 * ConfirmHasHeadImgDialog_ViewBinding and return this for chaining, so they need that binding to
 * have run first. The dialog is always cancelable, show sets its width after the base show, and a
 * button tap hides it before calling the matching callback method if a callback was set.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.widget.BaseDialog;
import com.tencent.qcloud.ui.CircleImageView;

public class ConfirmHasHeadImgDialog extends BaseDialog {

    CircleImageView iv_avatar;
    TextView tvContent;
    TextView btnLeft;
    TextView btnRight;

    View line1;
    View line2;

    public ConfirmHasHeadImgDialog(Context context) {
        super(context);
    }

    private ConfirmDialogCallback callback;

    public ConfirmHasHeadImgDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfirmHasHeadImgDialog setHeadImg(String avatar) {
        // Hands the avatar string and the bound avatar view to GlideUtils.loadHeadImgToView, so
        // iv_avatar must already be bound.
        GlideUtils.loadHeadImgToView(avatar, iv_avatar);
        return this;
    }

    public ConfirmHasHeadImgDialog setContent(String value) {
        tvContent.setText(value);
        return this;
    }

    public ConfirmHasHeadImgDialog setContentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public ConfirmHasHeadImgDialog setContentTextSizeSp(float value) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        return this;
    }

    public ConfirmHasHeadImgDialog setContentTextBold() {
        TextPaint paint = tvContent.getPaint();
        paint.setFakeBoldText(true);
        return this;
    }


    public ConfirmHasHeadImgDialog setLeftButton(String text) {
        btnLeft.setText(text);
        return this;
    }

    public ConfirmHasHeadImgDialog setRightButton(String text) {
        btnRight.setText(text);
        return this;
    }

    public ConfirmHasHeadImgDialog setLiveRoomType() {
        return this;
    }

    @Override
    public BaseDialog show() {
        super.show();
        // Only the width is applied after the base show; cancelability is fixed in init instead of
        // being set here.
        setWith(0.8f);
        return this;
    }


    @Override
    public int setRes() {
        return R.layout.dialog_confirm_has_headimg;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        // Cancel is turned on during init, and this class has no setter to change it.
        setCancel(true);
    }

    public void onViewClicked(View view) {
        // Hiding comes first, so the callback runs with this dialog already hidden; taps on other
        // ids only hide it.
        hide();
        switch (view.getId()) {
            case R.id.btn_left:
                if (callback != null) {
                    callback.onClickLeft();
                }
                break;
            case R.id.btn_right:
                if (callback != null) {
                    callback.onClickRight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This nested interface is a separate type from ConfirmDialog.ConfirmDialogCallback, so an
     * implementation of one cannot be passed to the other even though their methods match.
     */
    public interface ConfirmDialogCallback {
        void onClickLeft();

        void onClickRight();
    }
}
