/*
 * Connects LiveBuyGuardFragment to its layout. The constructor looks up the two recycler views,
 * the type container, the coin label and the buy button, and assigns them into the fragment's
 * fields, failing if any required view is missing. It also gives the buy button a debounced
 * listener that calls onViewClicked. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.torvavex.douyin.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveBuyGuardFragment_ViewBinding<T extends LiveBuyGuardFragment> implements Unbinder
{
    protected T target;
    private View tvBuyGuardView;

    public LiveBuyGuardFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.rvGuardType = Utils.findRequiredViewAsType(source, R.id.rv_guard_type, "field 'rvGuardType'", RecyclerView.class);
        target.rlGuardType = Utils.findRequiredViewAsType(source, R.id.rl_guard_type, "field 'rlGuardType'", RelativeLayout.class);
        target.rvGuardPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_guard_privilege, "field 'rvGuardPrivilege'", RecyclerView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        View view;
        // The same lookup both fills the fragment's button field and provides the view that gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_guard, "field 'tv_buy_guard' and method 'onViewClicked'");
        target.tv_buy_guard = Utils.castView(view, R.id.tv_buy_guard, "field 'tv_buy_guard'", TextView.class);
        // The button is also kept here so unbind can remove its listener after the fragment's own
        // field is cleared.
        tvBuyGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind()
    {
        T target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvGuardType = null;
        target.rlGuardType = null;
        target.rvGuardPrivilege = null;
        target.tvCoin = null;
        target.tv_buy_guard = null;

        tvBuyGuardView.setOnClickListener(null);
        tvBuyGuardView = null;

        this.target = null;
    }
}
