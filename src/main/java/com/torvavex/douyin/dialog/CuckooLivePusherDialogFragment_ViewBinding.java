/*
 * Wires the pusher dialog to its layout: it looks up the search box, search icon and empty view by
 * id, stores them in the fragment's fields, and routes taps on the search and back icons to the
 * fragment's onClick. The two clickable views are kept so unbind can detach their listeners and
 * drop every reference, which it allows only once.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class CuckooLivePusherDialogFragment_ViewBinding<T extends CuckooLivePusherDialogFragment> implements Unbinder {
  protected T target;

  private View view2131297112;

  private View view2131297110;

  public CuckooLivePusherDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from the layout, so the layout must contain
    // each of these views.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_search, "field 'searchIv' and method 'onClick'");
    target.searchIv = Utils.castView(view, R.id.iv_top_search, "field 'searchIv'", ImageView.class);
    view2131297112 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'nullView'", RelativeLayout.class);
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
    // A second unbind fails at once instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_view = null;
    target.searchIv = null;
    target.nullView = null;

    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;

    this.target = null;
  }
}
