/*
 * ButterKnife binding for MyCollectMusicFragment. It looks up the list and the refresh layout by
 * id and assigns them to the fragment's fields. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind sets both fields to null, which the fragment's callbacks check
 * for.
 */
package com.torvavex.douyin.fragment.collect;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MyCollectMusicFragment_ViewBinding<T extends MyCollectMusicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectMusicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;

    this.target = null;
  }
}
