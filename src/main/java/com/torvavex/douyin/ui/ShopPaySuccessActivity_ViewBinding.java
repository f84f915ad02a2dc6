/*
 * Binds the pay-success screen's price text to tv_price and sends taps on the top-bar back icon to
 * the activity's onClick through a debouncing listener. unbind clears the field and listener after
 * the base binding has unbound.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class ShopPaySuccessActivity_ViewBinding<T extends ShopPaySuccessActivity> extends CuckooBaseActivity_ViewBinding<T> {

    public ShopPaySuccessActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The view is kept in a field so that unbind can reach it and detach the listener later.
        view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopPaySuccessActivity target = (ShopPaySuccessActivity) this.target;

        super.unbind();
        target.tv_price = null;

        // The listener is removed first, so the view no longer holds the anonymous listener, which
        // captures the activity.
        view.setOnClickListener(null);
        view = null;
    }

    private View view;
}
