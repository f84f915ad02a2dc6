/*
 * Binds a ConfirmHasHeadImgDialog's avatar, content text, two buttons and two divider lines to the
 * dialog's fields, and sends taps on either button to onViewClicked. Every lookup happens in the
 * constructor against the source view, so each id must be present there. unbind nulls all six
 * fields, detaches the two listeners through the views it kept, and throws if called a second
 * time.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.tencent.qcloud.ui.CircleImageView;

public class ConfirmHasHeadImgDialog_ViewBinding<T extends ConfirmHasHeadImgDialog> implements Unbinder {
    protected T target;

    private View view2131296450;

    private View view2131296477;

    public ConfirmHasHeadImgDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The avatar is cast to the CircleImageView type imported above, so the layout's view must
        // be that exact class or a subclass.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296450 = view;
        // The debouncing listener ignores taps until it re-enables itself on the main thread, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind ends by nulling target, so this check makes a second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_avatar = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.line1 = null;
        target.line2 = null;

        // Clearing goes through the stored button views because the target's button fields were
        // nulled just above.
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;

        this.target = null;
    }
}
