/*
 * Binds the comment_at view in the activity's layout to the activity's onClick through a
 * debouncing click listener, and removes that listener again on unbind.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooVideoPlayerActivity_ViewBinding<T extends CuckooVideoPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the comment_at view so that unbind can clear its listener.
   */
  private View view2131296586;

  public CuckooVideoPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comment_at, "method 'onClick'");
    view2131296586 = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296586.setOnClickListener(null);
    view2131296586 = null;

    this.target = null;
  }
}
