/*
 * Wires the red-packet dialog's money, avatar, name and content views into fields of the target,
 * finding each by id in the source view, and sends clicks on the history row to
 * target.onViewClicked() through a debouncing listener. The constructor binds once against an
 * inflated layout. unbind() nulls the same fields, detaches the listener and drops the target, and
 * a second call throws.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenRedPacketDialog_ViewBinding<T extends OpenRedPacketDialog> implements Unbinder {
  protected T target;

  private View view2131297294;

  public OpenRedPacketDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // class, so a layout mismatch fails at bind time rather than on first use.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view2131297294 = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view2131297294.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;

    view2131297294.setOnClickListener(null);
    view2131297294 = null;

    this.target = null;
  }
}
