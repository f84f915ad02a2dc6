/*
 * Binds the screenshot share dialog. The image view goes to its field, and clicks on the WeChat
 * button, the Moments button, the rl_view area and the ll_image area all go to the dialog's
 * onViewClicked. The four clickable views are kept here so unbind can strip their listeners before
 * clearing the target.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveCutShareDialog_ViewBinding<T extends LiveCutShareDialog> implements Unbinder {
    protected T target;
    private View llShareWechatView,llShareWechatCircleView,rlViewView,llImageView;

    public LiveCutShareDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.showCutScreenImg = Utils.findRequiredViewAsType(source, R.id.show_cut_screen_img, "field 'showCutScreenImg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
        llShareWechatView = view;
        // Debouncing drops a repeated tap that arrives before the first is handled, so a quick
        // double tap starts a single share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onViewClicked'");
        llShareWechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_view, "method 'onViewClicked'");
        rlViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_image has no case in the dialog's switch, so a click here reaches onViewClicked and
        // does nothing there. Because this view has its own listener, it still consumes the click
        // instead of passing it to views beneath it.
        view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
        llImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind runs only once; calling it again throws because target was set to null at the end
        // of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.showCutScreenImg = null;

        this.llShareWechatView.setOnClickListener(null);
        this.llShareWechatView = null;
        this.llShareWechatCircleView.setOnClickListener(null);
        this.llShareWechatCircleView = null;
        this.rlViewView.setOnClickListener(null);
        this.rlViewView = null;
        this.llImageView.setOnClickListener(null);
        this.llImageView = null;

        this.target = null;
    }
}
