/*
 * Binds the tab segment and pager fields of ShopOrderActivity and makes the back button call
 * onViewClicked, which finishes the activity. unbind nulls both fields and removes that listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class ShopOrderActivity_ViewBinding<T extends ShopOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * The back button, held so unbind can detach its listener.
     */
    private View view2131297110;

    @UiThread
    public ShopOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        view2131297110 = view;
        // The debouncing listener keeps a double tap from calling finish twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopOrderActivity target = (ShopOrderActivity) this.target;
        super.unbind();

        target.mainTabSegment = null;
        target.mviewpager = null;

        // Removing the listener releases its reference to the activity before the view itself is
        // dropped.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
    }
}
