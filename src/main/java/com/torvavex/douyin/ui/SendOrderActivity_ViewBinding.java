/*
 * Binds SendOrderActivity's views and click handlers from its layout with ButterKnife's helpers,
 * and undoes that binding. The constructor finds each required view by id, stores it on the
 * target, and sends clicks on the back button, the order button and both address panels to
 * target.onViewClicked through debounced listeners. unbind clears those fields and listeners so
 * nothing here still points at the activity's views.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class SendOrderActivity_ViewBinding<T extends SendOrderActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llNoAddressView;
  private View llUserAddressView;
  private View ivTopBackView;
  private View btnOrderView;

  public SendOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    // The debouncing listener ignores further clicks in the same frame, so a quick double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onViewClicked'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", LinearLayout.class);
    llUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and order buttons need only a click handler, so they are not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onViewClicked'");
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind, so it can still be used after the base
    // class does its own cleanup.
    T target = this.target;
    super.unbind();

    target.elvShoppingCar = null;
    target.tvTotalPrice = null;
    target.llNoAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.llUserAddress = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    llUserAddressView.setOnClickListener(null);
    llUserAddressView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
