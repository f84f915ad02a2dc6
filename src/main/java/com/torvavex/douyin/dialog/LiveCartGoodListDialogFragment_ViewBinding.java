/*
 * Wires the cart goods list's views into the target's fields. The constructor looks up the list,
 * its swipe-to-refresh container, the title and the add-cart row in the given root view, then
 * hooks the row's clicks to the target's onViewClicked. unbind reverses all of this and works only
 * once per binding.
 */
package com.torvavex.douyin.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveCartGoodListDialogFragment_ViewBinding<T extends LiveCartGoodListDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's ll_add_cart field, so that unbind can still remove the click
     * listener after that field has been nulled.
     */
    private View llAddCartView;

    public LiveCartGoodListDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_add_cart, "field 'll_add_cart' and method 'onViewClicked'");
        target.ll_add_cart = Utils.castView(view, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
        llAddCartView = view;
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so a fast double tap reaches onViewClicked once.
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

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.tv_title = null;
        target.ll_add_cart = null;
        llAddCartView.setOnClickListener(null);
        this.llAddCartView = null;

        this.target = null;
    }
}
