/*
 * Binds LiveMarkGiftListFragment's list, swipe-refresh layout and title. The constructor looks up
 * each one in source with findRequiredViewAsType and assigns it to target, and unbind nulls those
 * three fields and then target.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveMarkGiftListFragment_ViewBinding<T extends LiveMarkGiftListFragment> implements Unbinder {
  /**
   * Holds a value only between construction and unbind.
   */
  protected T target;

  public LiveMarkGiftListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.userListRv = Utils.findRequiredViewAsType(source, R.id.dialog_user_list_rv, "field 'userListRv'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userListRv = null;
    target.dataListSwipe = null;
    target.tv_title = null;

    this.target = null;
  }
}
