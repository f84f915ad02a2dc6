/*
 * Fills the hot-live activity's refresh layout and RecyclerView fields from the source view
 * through ButterKnife's Utils, which fails at once if either view is missing or has the wrong
 * type. unbind runs the base unbind and then clears both fields.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooLiveHotActivity_ViewBinding<T extends CuckooLiveHotActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooLiveHotActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
    target.rv_content_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_content_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.sw_refresh = null;
    target.rv_content_list = null;
  }
}
