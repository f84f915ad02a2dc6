/*
 * Connects LiveNoticeListActivity to its layout. The constructor looks up the required views,
 * stores them in the activity's fields, and routes clicks on the type icon and the back button to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing those fields and
 * detaching both listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveNoticeListActivity_ViewBinding<T extends LiveNoticeListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The clicked views are kept here so unbind can remove their listeners later.
     */
    private View ivTypeClick;
    private View ivTopBackClick;

    @UiThread
    public LiveNoticeListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        View view;
        // The type icon is stored as a field and also used as a click source, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.iv_type, "field 'iv_type' and method 'onViewClicked'");
        target.iv_type = Utils.castView(view, R.id.iv_type, "field 'iv_type'", ImageView.class);
        ivTypeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is looked up only for its click, so nothing is assigned on the target.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackClick = view;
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

        super.unbind();

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;
        target.iv_type = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        ivTypeClick.setOnClickListener(null);
        ivTypeClick = null;
        ivTopBackClick.setOnClickListener(null);
        ivTopBackClick = null;
    }
}
