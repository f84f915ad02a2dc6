/*
 * Connects BindAliPayActivity's two input fields to the layout and routes taps on the submit
 * button and back arrow to the activity's onClick, which switches on view id; unbind undoes both.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class BindAliPayActivity_ViewBinding<T extends BindAliPayActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the submit button's listener; the next field does the same for the
   * back arrow.
   */
  private View view2131296389;

  private View view2131297110;

  public BindAliPayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.aliPayName = Utils.findRequiredViewAsType(source, R.id.bind_alipay_name_tv, "field 'aliPayName'", EditText.class);
    target.aliPayNum = Utils.findRequiredViewAsType(source, R.id.bind_alipay_num_tv, "field 'aliPayNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bind_alipay_btn, "method 'onClick'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.aliPayName = null;
    target.aliPayNum = null;

    // Detaching the listeners drops their captured reference to the activity; a second unbind
    // would fail on these nulled fields.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
