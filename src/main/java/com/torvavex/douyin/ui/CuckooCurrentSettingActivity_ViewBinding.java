/*
 * Binds the bg view of CuckooCurrentSettingActivity and makes clicks on the back icon call its
 * onClick. The back icon is kept only in ivTopBackView, not in the activity, so unbind clears bg
 * and removes that listener.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooCurrentSettingActivity_ViewBinding<T extends CuckooCurrentSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackView;

  public CuckooCurrentSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // Looked up only to attach the click handler; the activity has no field for it.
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
    CuckooCurrentSettingActivity target = (CuckooCurrentSettingActivity) this.target;

    super.unbind();
    target.bg = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;

  }
}
