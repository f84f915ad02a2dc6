/*
 * Binds RedrawBackInfoActivity's ten display views by id and routes clicks on the back icon to
 * onViewClicked through a debouncing listener. unbind nulls the ten fields and detaches that
 * listener.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class RedrawBackInfoActivity_ViewBinding<T extends RedrawBackInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Holds the back icon between the constructor and unbind, since it is the only view here with a
   * listener to remove.
   */
  private View view2131297110;

  public RedrawBackInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws, naming the quoted field, when the layout lacks the id or the view has
    // the wrong type. The activity's network callback can therefore assume all ten views exist.
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the nulling below works on the same activity.
    T target = this.target;
    super.unbind();

    target.imOrder = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvTel = null;
    target.tvTime = null;
    target.tvId = null;
    target.tv_status = null;

    // Clearing the listener drops the anonymous class that captures target. A second unbind would
    // fail here because the field is already null.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
