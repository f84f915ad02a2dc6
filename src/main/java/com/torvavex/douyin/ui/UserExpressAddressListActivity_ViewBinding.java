/*
 * Connects the address list activity to its inflated layout. It stores the RecyclerView in the
 * target's field and sends clicks on the back and add views to onViewClicked. It keeps references
 * to both views so unbind can remove their listeners and clear the field.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class UserExpressAddressListActivity_ViewBinding<T extends UserExpressAddressListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View ivTopBackView;
    private View addView;

    public UserExpressAddressListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        // The debouncing listener drops a click that arrives before an earlier click has been
        // handled, so a quick double tap cannot open the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local variable before super.unbind() runs, so the target's field can still be
        // cleared through it.
        T target = this.target;

        super.unbind();
        target.dataListRecyclerview = null;

        // Removing the listeners lets the views stop holding the activity through these anonymous
        // classes.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
