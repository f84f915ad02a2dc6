/*
 * Binds a ConfirmDialog's title, content, two buttons, their container layouts and two divider
 * lines to the dialog's fields. Only the two buttons get click listeners, both sending the tapped
 * view to onViewClicked, which tells them apart by id. The constructor performs every lookup
 * against the source view, so each id must exist there. unbind nulls all eight fields, detaches
 * both listeners through the views it kept, and may be called only once.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
    protected T target;

    private View view2131296450;

    private View view2131296477;

    public ConfirmDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views found with findRequiredViewAsType only fill fields; the buttons below use
        // findRequiredView plus castView so the same view can both fill a field and receive a
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296450 = view;
        // The debouncing listener drops taps until it re-enables itself on the main thread, so
        // rapid taps reach onViewClicked once.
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
        target.lefttBtnRl = Utils.findRequiredViewAsType(source, R.id.left_button_rl, "field 'lefttBtnRl'", RelativeLayout.class);
        target.rightBtnRl = Utils.findRequiredViewAsType(source, R.id.right_button_rl, "field 'rightBtnRl'", RelativeLayout.class);
        // The divider lines are stored as plain View, so no type cast is checked for them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already null and throws instead of clearing fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.lefttBtnRl = null;
        target.rightBtnRl = null;
        target.line1 = null;
        target.line2 = null;

        // Listeners are cleared through the stored button views because target.btnLeft and
        // target.btnRight were nulled above.
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;

        this.target = null;
    }
}
