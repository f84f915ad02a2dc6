/*
 * Binds the views of UserShareDialogFragment to its fields and routes clicks to its onClick, on
 * top of the base binding that covers the inherited views. The constructor looks up each required
 * view by id and keeps the six click sources so they can be released later. Each click source gets
 * a debouncing listener that forwards to the target. unbind reverses this: it clears the target's
 * view fields, detaches every listener and drops the stored views.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class UserShareDialogFragment_ViewBinding<T extends UserShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {

    /**
     * These click sources are kept only so that unbind can detach their listeners.
     */
    private View copyLinkView;
    private View wechatCircleView;
    private View wechatView;
    private View qqCommentView;
    private View qqView;
    private View weiboView;

    public UserShareDialogFragment_ViewBinding(final T target, View source) {
        // Lets the base binding attach the inherited views first.
        super(target, source);

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has the wrong type.
        target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
        target.reportLl = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'reportLl'", LinearLayout.class);
        // The copy-link row is both a field and a click source. It is found once, cast for the
        // field and then given a listener.
        copyLinkView = Utils.findRequiredView(source, R.id.rl_copy_link, "field 'copyLinkLl' and method 'onClick'");
        target.copyLinkLl = Utils.castView(copyLinkView, R.id.rl_copy_link, "field 'copyLinkLl'", LinearLayout.class);
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the
        // click to the fragment's onClick.
        copyLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addBlackListLl = Utils.findRequiredViewAsType(source, R.id.rl_add_black_list, "field 'addBlackListLl'", LinearLayout.class);
        target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
        target.blackTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_black_list, "field 'blackTitle'", TextView.class);
        // The share rows are needed only as click sources, not as fields.
        wechatCircleView = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onClick'");
        wechatCircleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        wechatView = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        qqCommentView = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "method 'onClick'");
        qqCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        weiboView = Utils.findRequiredView(source, R.id.ll_share_weibo, "method 'onClick'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before the base unbind, so it is still available for
        // clearing the fields afterwards.
        T target = this.target;
        super.unbind();

        target.cancelDialog = null;
        target.reportLl = null;
        target.copyLinkLl = null;
        target.addBlackListLl = null;
        target.ivReport = null;
        target.blackTitle = null;

        // Removing each listener stops clicks from reaching the fragment once unbinding is done.
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqCommentView.setOnClickListener(null);
        qqCommentView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
    }
}
