/*
 * Binds the wallet screen's three text views into WallertActivity and routes taps on four views to
 * its onClick, which chooses the action by view id. The four clickable views are kept here so
 * unbind can detach their debouncing listeners after clearing the activity's fields.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WallertActivity_ViewBinding<T extends WallertActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View bindAliPayTvView;

  private View rechangeTvView;

  private View withdrawTvView;

  private View topBackView;

  public WallertActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.userCoinTv = Utils.findRequiredViewAsType(source, R.id.rechange_user_info_coin_tv, "field 'userCoinTv'", TextView.class);
    target.withDrawCoinTv = Utils.findRequiredViewAsType(source, R.id.wallert_money_withdraw_tv, "field 'withDrawCoinTv'", TextView.class);
    // The bind entry is both a field, so the activity can hide it, and a click target; the
    // recharge, withdraw and back views are click targets only.
    view = Utils.findRequiredView(source, R.id.wallert_bind_alipay_tv, "field 'bindAliPayTv' and method 'onClick'");
    target.bindAliPayTv = Utils.castView(view, R.id.wallert_bind_alipay_tv, "field 'bindAliPayTv'", TextView.class);
    bindAliPayTvView = view;
    // Each listener captures the final target and forwards the tapped view, so onClick must switch
    // on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_rechange_tv, "method 'onClick'");
    rechangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_withdraw_tv, "method 'onClick'");
    withdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The typed target is captured before super.unbind() runs; the fields are cleared first, then
    // each listener is removed before its view reference is dropped.
    WallertActivity target = (WallertActivity) this.target;
    super.unbind();

    target.userCoinTv = null;
    target.withDrawCoinTv = null;
    target.bindAliPayTv = null;

    bindAliPayTvView.setOnClickListener(null);
    bindAliPayTvView = null;
    rechangeTvView.setOnClickListener(null);
    rechangeTvView = null;
    withdrawTvView.setOnClickListener(null);
    withdrawTvView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
