/*
 * Looks up the list, swipe layout and title views by id in the inflated layout and stores them in
 * the fragment's fields; unbind clears them again.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooUserListFragment_ViewBinding<T extends CuckooUserListFragment> implements Unbinder {
  protected T target;

  public CuckooUserListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.userListRv = Utils.findRequiredViewAsType(source, R.id.dialog_user_list_rv, "field 'userListRv'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userListRv = null;
    target.dataListSwipe = null;
    target.tv_title = null;
  }
}
