/*
 * Binds the fragment's recycler view and swipe layout by id from the inflated view, and fails with
 * the quoted field description if a view is missing or of the wrong type. unbind nulls both fields
 * and drops the target.
 */
package com.torvavex.douyin.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MyCollectVideoFragment_ViewBinding<T extends MyCollectVideoFragment> implements Unbinder {
    protected T target;

    public MyCollectVideoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dataListRecyclerview = null;
        target.dataListSwipe = null;

        this.target = null;
    }
}
