/*
 * Binds the live-notice dialog's title field, time text and switch icon to fields of the target.
 * Clicks on the switch, the time row, cancel and OK go to target.onViewClicked(p0) through
 * debouncing listeners, and the clicked view is passed so the target can branch on its id. Each
 * clickable view is kept in a field so unbind() can detach its listener. unbind() clears the
 * fields and the target, and a second call throws.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class SendStartLiveNoticeDialogFragment_ViewBinding<T extends SendStartLiveNoticeDialogFragment> implements Unbinder {
  protected T target;

  private View view2131297106;

  private View view2131297363;

  private View view2131298203;

  private View view2131298336;

  public SendStartLiveNoticeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // iv_switch is both a field and a click source, so it is found once, cast into the field, and
    // the same view receives the listener.
    view2131297106 = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view2131297106, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view2131297106.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297363 = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view2131297363.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298203 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298203.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131298336 = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131298336.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTitle = null;
    target.tvTime = null;
    target.iv_switch = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment whose fields are now null.
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;

    this.target = null;
  }
}
