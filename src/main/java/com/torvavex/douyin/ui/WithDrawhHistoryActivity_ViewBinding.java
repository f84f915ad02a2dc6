/*
 * A ButterKnife-style binding for WithDrawhHistoryActivity. It assigns the list and swipe views
 * and routes the back arrow through a debounced listener to the activity's onClick. unbind clears
 * both fields, then detaches that listener.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WithDrawhHistoryActivity_ViewBinding<T extends WithDrawhHistoryActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the back arrow's listener.
   */
  private View ivTopBackView;

  @UiThread
  public WithDrawhHistoryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    View view;
    // Throws if the back-arrow id is missing from the layout; the quoted text names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.dataListRecyclerview = null;
    target.dataListSwipe = null;

    // Removing the listener releases the anonymous class that holds the activity as its target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
