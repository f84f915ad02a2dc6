/*
 * Binds a CloseMaiDialog's buttons, content container, text and round image to its fields through
 * ButterKnife's Utils lookups, and routes taps on the left and right buttons to the dialog's
 * onViewClicked. Every lookup happens in the constructor against the given source view, so that
 * view must already contain each required id or the lookup fails there. unbind reverses the work
 * by nulling the fields and detaching both click listeners, and it can run only once per binding.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CloseMaiDialog_ViewBinding<T extends CloseMaiDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the left button view so unbind can still reach it after target.btnLeft has been
     * nulled.
     */
    private View view2131296450;

    private View view2131296477;

    public CloseMaiDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296450 = view;
        // ButterKnife's DebouncingOnClickListener forwards a tap through doClick and ignores
        // further taps until it re-enables itself on the main thread, so a quick double tap calls
        // onViewClicked once.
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
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind call sets target to null at its end, so any later call stops here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnLeft = null;
        target.btnRight = null;
        target.llContent = null;
        target.tvContent = null;
        target.ivImg = null;

        // Listeners are removed through the stored views rather than the target's fields, because
        // those fields were set to null just above.
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;

        this.target = null;
    }
}
