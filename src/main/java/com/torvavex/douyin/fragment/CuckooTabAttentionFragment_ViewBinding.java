/*
 * Binds the attention tab fragment's list, swipe refresh layout and circular thumbnail from an
 * inflated view, and routes clicks on the hot-live row to the fragment's onClick. The constructor
 * fills the target's fields and unbind reverses that. unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabAttentionFragment_ViewBinding<T extends CuckooTabAttentionFragment> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can detach the click listener, since this row is not stored on the
     * target.
     */
    private View rlHotLiveView;

    public CuckooTabAttentionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
        target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
        target.iv_live_thumb = Utils.findRequiredViewAsType(source, R.id.iv_live_thumb, "field 'iv_live_thumb'", CircleImageView.class);
        View view = Utils.findRequiredView(source, R.id.rl_hot_live, "method 'onClick'");
        rlHotLiveView = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches the
        // fragment's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }



    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRvContentList = null;
        target.sw_refresh = null;

        target.iv_live_thumb = null;
        rlHotLiveView.setOnClickListener(null);
        rlHotLiveView = null;

        this.target = null;
    }
}
