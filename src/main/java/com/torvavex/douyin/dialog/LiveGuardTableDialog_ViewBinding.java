/*
 * Binds the guardian list dialog's count title, open-guard button, list, swipe container and empty
 * view to its fields. Button clicks go to the dialog's no-argument onViewClicked. The button view
 * is kept separately so unbind can remove its listener after the field is nulled.
 */
package com.torvavex.douyin.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveGuardTableDialog_ViewBinding<T extends LiveGuardTableDialog> implements Unbinder {
    protected T target;

    private View tvOpenGuardView;

    public LiveGuardTableDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tvGuardNum = Utils.findRequiredViewAsType(source,R.id.tv_guard_num,"field 'tvGuardNum'", TextView.class);

        // One lookup serves both the field and the click binding; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source,R.id.tv_open_guard,"field 'tvOpenGuard' and method 'onViewClicked'");
        target.tvOpenGuard = Utils.castView(view,R.id.tv_open_guard,"field 'tvOpenGuard'",TextView.class);
        tvOpenGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.userListRv = Utils.findRequiredViewAsType(source,R.id.data_list_recyclerview,"field 'userListRv'",RecyclerView.class);
        target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
        // Bound as a plain View because the dialog only toggles its visibility.
        target.null_view_guard = Utils.findRequiredView(source,R.id.null_view_guard,"field 'null_view_guard'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Any second unbind throws, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGuardNum = null;
        target.tvOpenGuard = null;

        target.userListRv = null;
        target.dataListSwipe = null;
        target.null_view_guard = null;

        tvOpenGuardView.setOnClickListener(null);
        this.tvOpenGuardView = null;

        this.target = null;
    }
}
