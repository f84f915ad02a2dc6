/*
 * Binds the goods-picker activity's pager, cart badge, tab headers and title to its fields. It
 * routes clicks on the cart shortcut, both tab headers and the back arrow to onViewClicked. Each
 * clickable view is also kept in a private field so unbind can remove its listener after clearing
 * the activity's fields.
 */
package com.torvavex.douyin.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveCartAddGoodListActivity_ViewBinding<T extends LiveCartAddGoodListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    public LiveCartAddGoodListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        View view;
        // The view is looked up once. castView then checks its type for the field, and the same
        // instance receives the click listener.
        view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onViewClicked'");
        target.rl_cart = Utils.castView(view, R.id.rl_cart, "field 'rl_cart'", RelativeLayout.class);
        rlCartView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.viewOne = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'viewOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The back arrow has no field on the activity; only its click is wired, so the view is
        // kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Held only for unbind, which needs the exact views that received listeners.
     */
    private View rlCartView;
    private View llOneView;
    private View llTwoView;
    private View ivTopBackView;

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so these fields are still
        // cleared through it.
        T target = this.target;
        super.unbind();

        target.viewPager = null;
        target.tvCartNum = null;
        target.rl_cart = null;
        target.tvOne = null;
        target.viewOne = null;
        target.llOne = null;
        target.tvTwo = null;
        target.viewTwo = null;
        target.llTwo = null;
        target.title = null;

        // Removing the listeners drops the views' references to the anonymous handlers, which
        // capture target.
        rlCartView.setOnClickListener(null);
        rlCartView = null;
        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
