/*
 * Butter Knife binding for GetRedPacketDialog. It assigns the three display views into the
 * dialog's fields and routes taps on iv_open to onViewClicked. unbind() reverses all of this and
 * can be called only once.
 */
package com.torvavex.douyin.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GetRedPacketDialog_ViewBinding<T extends GetRedPacketDialog> implements Unbinder {
  protected T target;

  private View ivOpen;

  @UiThread
  public GetRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another view type, naming the
    // field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    ivOpen = view;
    // DebouncingOnClickListener drops taps that arrive too quickly after one another, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;

    // The listener is removed so the view no longer keeps a reference back to the dialog.
    ivOpen.setOnClickListener(null);
    ivOpen = null;

    this.target = null;
  }
}
