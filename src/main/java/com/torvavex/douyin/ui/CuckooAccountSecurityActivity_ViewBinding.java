/*
 * Binds the two name labels of CuckooAccountSecurityActivity and routes taps on four views, the
 * back arrow, the verification row, and the QQ and WeChat rows, to the activity's onClick, which
 * picks the action by view id. Each listener's view is kept in a field so unbind can detach it
 * after clearing the two label fields.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooAccountSecurityActivity_ViewBinding<T extends CuckooAccountSecurityActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * One field per view given a listener; unbind needs them because none of these four views is
   * stored on the activity.
   */
  private View view2131298142;

  private View view2131296275;

  private View view2131296277;

  private View view2131296279;

  public CuckooAccountSecurityActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Both labels are required: if either id is missing from the layout, binding throws.
    target.qqNameTV = Utils.findRequiredViewAsType(source, R.id.account_security_bind_qq_name_tv, "field 'qqNameTV'", TextView.class);
    target.wechatNameTV = Utils.findRequiredViewAsType(source, R.id.account_security_bind_wechat_name_tv, "field 'wechatNameTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_bar_back_iv, "method 'onClick'");
    view2131298142 = view;
    // Debounced, so a quick second tap on a row does not start a second login or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_auth_rl, "method 'onClick'");
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_bind_qq_rl, "method 'onClick'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_bind_wechat_rl, "method 'onClick'");
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the clearing below uses a local; the method must not run
    // twice, as the view fields are nulled at the end.
    T target = this.target;
    super.unbind();

    target.qqNameTV = null;
    target.wechatNameTV = null;

    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
  }
}
