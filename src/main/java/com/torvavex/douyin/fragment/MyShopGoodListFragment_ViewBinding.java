/*
 * Binds MyShopGoodListFragment's RecyclerView and SwipeRefreshLayout. The constructor finds both
 * in source by id with findRequiredViewAsType and sets them on target. unbind nulls both fields
 * and target, and throws IllegalStateException if it is called again.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MyShopGoodListFragment_ViewBinding<T extends MyShopGoodListFragment> implements Unbinder {
  /**
   * Holds a value only between construction and the first unbind.
   */
  protected T target;

  public MyShopGoodListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;

    this.target = null;
  }
}
