/*
 * Connects UserOrderActivity to its layout. It stores the tab segment, the ViewPager and the title
 * TextView in the target's fields and sends back-view clicks to the activity's no-argument
 * onViewClicked. unbind clears those fields and removes the click listener.
 */
package com.torvavex.douyin.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class UserOrderActivity_ViewBinding<T extends UserOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View ivTopBackView;

    public UserOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout change fails at bind time.
        target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target method takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local variable before super.unbind() runs, so the fields can still be cleared
        // through it.
        T target = this.target;

        super.unbind();
        target.mainTabSegment = null;
        target.mviewpager = null;
        target.title = null;

        // Removing the listener means the back view no longer holds the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
