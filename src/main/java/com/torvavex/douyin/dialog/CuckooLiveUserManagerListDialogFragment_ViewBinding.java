/*
 * Binds the member-management dialog's views. The search box, search icon, list and swipe-refresh
 * layout are looked up by id and stored in the fragment's fields, and taps on the search and back
 * icons go to the fragment's onClick through debouncing listeners. The two clickable views are
 * kept in fields so unbind can remove their listeners; unbind clears every reference and throws if
 * called a second time.
 */
package com.torvavex.douyin.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooLiveUserManagerListDialogFragment_ViewBinding<T extends CuckooLiveUserManagerListDialogFragment> implements Unbinder {
  protected T target;

  private View view2131297112;

  private View view2131297110;

  public CuckooLiveUserManagerListDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_top_search, "field 'searchIv'", ImageView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvList and dataListSwipe must be bound before initView uses them, as the fragment never
    // looks them up itself.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    // The back icon has no field in the fragment; only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_view = null;
    target.searchIv = null;
    target.rvList = null;
    target.dataListSwipe = null;

    // Detaching the listeners removes the references from these views back to the fragment.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    this.target = null;
  }
}
