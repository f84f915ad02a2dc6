/*
 * Binds the shop screen. The product grid, refresh layout and title text go into fields of
 * CuckooShopActivity, and the back and share icons get debounced listeners that pass the clicked
 * view to its onClick. Both clickable views are kept here so unbind can remove their listeners.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooShopActivity_ViewBinding<T extends CuckooShopActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View view2131297110;

  private View view2131297113;

  public CuckooShopActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.shopProductRv = Utils.findRequiredViewAsType(source, R.id.shop_hot_product_rv, "field 'shopProductRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // These icons are click-only, so the view stored in this class's field is the only reference
    // unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_share, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is taken before super.unbind(), and the view fields are nulled afterwards, so a
    // second unbind would call setOnClickListener on null fields.
    T target = this.target;
    super.unbind();
    target.shopProductRv = null;
    target.mSwRefresh = null;
    target.title = null;

    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
  }
}
