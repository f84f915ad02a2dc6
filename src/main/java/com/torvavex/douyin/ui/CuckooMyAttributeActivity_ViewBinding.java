/*
 * Binds the attribute-list activity's views by ID: it fills the refresh layout and RecyclerView
 * fields and routes back-button clicks to the activity's onClick. The unbind method clears those
 * fields and the click listener so the binding keeps no views after teardown.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMyAttributeActivity_ViewBinding<T extends CuckooMyAttributeActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View topBackView;

  public CuckooMyAttributeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive close together, so finish() is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below are cleared
    // on that reference.
    CuckooMyAttributeActivity target = (CuckooMyAttributeActivity) this.target;

    super.unbind();

    target.mSwRefresh = null;
    target.mRvContentList = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
