/*
 * Binds the open-shop text screen: it injects the WebView into the activity's web field and routes
 * both the back icon and the OK button to the same onViewClicked handler. Listeners are debounced,
 * and unbind clears the field and both listeners.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class OpenShopTextActivity_ViewBinding<T extends OpenShopTextActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackView;
  private View btnOkView;

  public OpenShopTextActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The view found under R.id.web must be a WebView, or the typed lookup fails.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so the local reference stays usable even if the base
    // clears its own copy.
    T target = this.target;
    super.unbind();

    target.web = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
