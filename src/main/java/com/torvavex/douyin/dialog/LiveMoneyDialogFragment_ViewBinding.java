/*
 * Connects a LiveMoneyDialogFragment to its layout. The constructor looks up edit_money as an
 * EditText and sends debounced taps on tv_cancel and tv_ok to target.onViewClicked, keeping both
 * views so unbind can detach them. unbind clears the field, removes both listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveMoneyDialogFragment_ViewBinding<T extends LiveMoneyDialogFragment> implements Unbinder {
  protected T target;

  private View view2131298203;

  private View view2131298336;

  public LiveMoneyDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or not an EditText, so the layout must
    // contain both.
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131298336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target is the marker that bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_money = null;

    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;

    this.target = null;
  }
}
