/*
 * Binds the live type dialog's two check icons to its fields. Clicks on cancel, confirm and the
 * two type rows all go to its single onViewClicked, which tells them apart by view id. Each
 * clickable view is also stored here so unbind can detach its listener; unbind then clears
 * everything and rejects a second call.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveChangeLiveTypeDialogFragment_ViewBinding<T extends LiveChangeLiveTypeDialogFragment> implements Unbinder {
    protected T target;
    private View cancelBtnView,okBtnView,rlLiveView,rlPptView;

    public LiveChangeLiveTypeDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so a layout change shows up at bind time rather
        // than as a later null.
        target.ivSelectLive = Utils.findRequiredViewAsType(source,R.id.iv_select_live,"field 'ivSelectLive'", ImageView.class);
        target.ivSelectPpt = Utils.findRequiredViewAsType(source,R.id.iv_select_ppt,"field 'ivSelectPpt'",ImageView.class);

        View view = Utils.findRequiredView(source,R.id.dialog_replace_phone_cancel_btn,"method 'onViewClicked'");
        cancelBtnView = view;
        // Each listener is a debouncing one, so a quick second tap on any of these views is
        // dropped instead of firing the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.dialog_replace_phone_ok_btn,"method 'onViewClicked'");
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.rl_live,"method 'onViewClicked'");
        rlLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.rl_ppt,"method 'onViewClicked'");
        rlPptView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSelectLive = null;
        target.ivSelectPpt = null;

        // The listeners are removed through the stored views because the target has no fields for
        // these four views.
        cancelBtnView.setOnClickListener(null);
        this.cancelBtnView = null;
        okBtnView.setOnClickListener(null);
        this.okBtnView = null;
        rlLiveView.setOnClickListener(null);
        this.rlLiveView = null;
        rlPptView.setOnClickListener(null);
        this.rlPptView = null;

        this.target = null;
    }
}
