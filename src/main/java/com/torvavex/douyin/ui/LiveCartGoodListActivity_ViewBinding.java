/*
 * Binds the cart list's recycler and swipe layout to the activity and sends back-arrow clicks to
 * onViewClicked. unbind clears the two fields and detaches the back arrow's listener.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveCartGoodListActivity_ViewBinding<T extends LiveCartGoodListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public LiveCartGoodListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        View view;
        // The back arrow has no activity field; the view is kept in ivTopBackView only so unbind
        // can remove its debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    private View ivTopBackView;

    @Override
    public void unbind() {
        // Read into a local before the base unbind, so the fields below are still cleared through
        // it.
        T target = this.target;
        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;

        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
