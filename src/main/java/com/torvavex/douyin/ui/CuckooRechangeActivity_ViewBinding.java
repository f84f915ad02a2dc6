/*
 * Wires the recharge screen's pay button and back icon to the activity's onClick through
 * debouncing listeners. Both views are kept here so that unbind can detach their listeners; the
 * activity gets no view fields from this binding.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooRechangeActivity_ViewBinding<T extends CuckooRechangeActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View rechangeToPayView;
    private View topBackView;

    public CuckooRechangeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view = Utils.findRequiredView(source, R.id.rechange_to_pay_iv, "method 'onClick'");
        this.rechangeToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        this.topBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    public void unbind() {
        // The base binding is unbound first. Then both listeners are removed so that neither view
        // keeps a reference to the activity.
        super.unbind();
        this.rechangeToPayView.setOnClickListener(null);
        this.rechangeToPayView = null;
        this.topBackView.setOnClickListener(null);
        this.topBackView = null;
    }
}
