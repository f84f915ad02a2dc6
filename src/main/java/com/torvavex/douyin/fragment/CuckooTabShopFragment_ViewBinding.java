/*
 * Connects a CuckooTabShopFragment to the views inside an inflated root view and routes their
 * clicks back to the fragment. The constructor runs once per root. It assigns six display views to
 * fields on the fragment. It then finds sixteen clickable views, keeps each in a private field and
 * gives each a DebouncingOnClickListener that calls the fragment's single onViewClicked method.
 * unbind undoes all of this in one pass: it nulls the fragment's fields, detaches and forgets
 * every listener view, and clears the target. It may be called only once after construction.
 */
package com.torvavex.douyin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabShopFragment_ViewBinding<T extends CuckooTabShopFragment> implements Unbinder {
    /**
     * Holds the bound fragment from construction until unbind. A null value here means the
     * bindings have already been cleared, and unbind checks it.
     */
    protected T target;

    /**
     * Each of these sixteen fields keeps a view that was given a click listener, so unbind can
     * detach that listener later. Nothing else reads them, and the fragment never gets these views
     * as fields.
     */
    private View view2131297247;
    private View view2131297271;
    private View view2131297311;
    private View view2131297805;
    private View view2131297765;
    private View view2131297854;
    private View view2131297246;
    private View view2131297354;
    private View view2131297289;
    private View view2131297320;
    private View view2131297353;
    private View view2131297265;
    private View view2131297328;
    private View view2131297375;
    private View view2131297332;
    private View view2131297329;

    /**
     * Precondition: source must contain a view for every id used below. Utils.findRequiredView
     * throws as soon as one is missing, and the quoted text names the field or method in that
     * exception message, so the binding fails during construction rather than on a later click.
     */
    public CuckooTabShopFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the found view. A view of the wrong class fails here,
        // and the text again names the field in the error.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        // The local view variable is reused for each clickable view. Only the matching field below
        // keeps the reference past this block.
        view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onViewClicked'");
        view2131297247 = view;
        // The debouncing listener drops a click that arrives before it has re-enabled itself after
        // an earlier click, so quick repeated taps reach the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All sixteen listeners call the same method with the clicked view, so
                // onViewClicked has to branch on the view's id to tell the rows apart. The
                // captured target stays reachable through this listener until unbind removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create_live, "method 'onViewClicked'");
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_live, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
        view2131297805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blance, "method 'onViewClicked'");
        view2131297765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onViewClicked'");
        view2131297854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_shop, "method 'onViewClicked'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onViewClicked'");
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_manager, "method 'onViewClicked'");
        view2131297289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_manager, "method 'onViewClicked'");
        view2131297320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_collection, "method 'onViewClicked'");
        view2131297353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client, "method 'onViewClicked'");
        view2131297265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onViewClicked'");
        view2131297328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yun_cang, "method 'onViewClicked'");
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_references, "method 'onViewClicked'");
        view2131297332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_promotion_name, "method 'onViewClicked'");
        view2131297329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must be called at most once per binding. It reverses the constructor in the same order:
     * display fields first, then the listener views.
     */
    @Override
    public void unbind() {
        // Reading the field into a local lets the check and the clearing below use one value, even
        // though this.target is set to null only at the end.
        T target = this.target;
        // A second call finds target already null and throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view fields stops the fragment from holding views of a layout it
        // no longer shows.
        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvIncome = null;
        target.tvBlance = null;
        target.tvTicket = null;

        // Each listener is removed before the view reference is dropped. Otherwise the view would
        // keep an anonymous listener, and through it the captured fragment, alive after unbind.
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297805.setOnClickListener(null);
        view2131297805 = null;
        view2131297765.setOnClickListener(null);
        view2131297765 = null;
        view2131297854.setOnClickListener(null);
        view2131297854 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297289.setOnClickListener(null);
        view2131297289 = null;
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131297332.setOnClickListener(null);
        view2131297332 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;

        // Clearing the target last is what makes any later unbind call hit the check above.
        this.target = null;
    }
}
