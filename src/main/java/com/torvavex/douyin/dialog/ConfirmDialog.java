/*
 * Shows a two-button confirmation dialog built on BaseDialog from the dialog_confirm layout. Each
 * setter writes straight into a bound view and returns this, so calls can be chained, but setters
 * that touch views work only after ConfirmDialog_ViewBinding has filled the fields. The cancelable
 * flag and callback are plain fields that are read later: show applies the width and the cancel
 * setting after the base show, and a tap on either button first hides the dialog and then calls
 * the matching callback method if one is set.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    TextView tvTitle;
    TextView tvContent;
    TextView btnLeft;
    TextView btnRight;

    RelativeLayout lefttBtnRl;
    RelativeLayout rightBtnRl;

    View line1;
    View line2;

    /**
     * Defaults to true and is passed to setCancel only inside show, so setCancelable must be
     * called before show to affect the dialog being shown.
     */
    private boolean cancelable = true;

    public ConfirmDialog(Context context) {
        super(context);
    }

    private ConfirmDialogCallback callback;

    public ConfirmDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setTitle(String value) {
        tvTitle.setText(value);
        return this;
    }

    public ConfirmDialog setTitleTextSizeSp(float value) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        return this;
    }

    public ConfirmDialog setContent(String value) {
        tvContent.setText(value);
        return this;
    }

    public ConfirmDialog setContentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    public ConfirmDialog setContentTextSizeSp(float value) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        return this;
    }

    public ConfirmDialog setContentTextBold() {
        TextPaint paint = tvContent.getPaint();
        paint.setFakeBoldText(true);
        return this;
    }

    /**
     * Only switches the title to visible, and no method in this class hides it again.
     */
    public ConfirmDialog showTitle(){
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }


    public ConfirmDialog setLeftButton(String text) {
        btnLeft.setText(text);
        return this;
    }

    public ConfirmDialog setRightButton(String text) {
        btnRight.setText(text);
        return this;
    }

    public ConfirmDialog setRightButtonTextColor(int color) {
        btnRight.setTextColor(color);
        return this;
    }

    public ConfirmDialog setRightButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button area also takes up no layout space.
        rightBtnRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmDialog setLefttButtonVisible(boolean visible) {
        lefttBtnRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmDialog setBtnLineVisible(boolean visible) {
        // Only line2 is toggled; line1 is bound but no method here changes it.
        line2.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ConfirmDialog setLiveRoomType() {
        return this;
    }

    @Override
    public BaseDialog show() {
        super.show();
        // Width and cancel settings are applied after super.show() returns and again on every show
        // call, so a setCancelable change made between two shows takes effect on the next show.
        setWith(0.8f);
        setCancel(cancelable);
        return this;
    }


    @Override
    public int setRes() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void onViewClicked(View view) {
        // The dialog hides before the callback runs, so a callback that opens another dialog does
        // so with this one already hidden. A tap on any id other than the two buttons only hides
        // it.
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


    public interface ConfirmDialogCallback {
        void onClickLeft();

        void onClickRight();
    }
}
