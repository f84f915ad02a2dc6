/*
 * A ButterKnife-style view binding for WalletConsumeRecordActivity. The constructor looks up each
 * required view by id in the source view, checks its type, and writes it into the activity's
 * matching field. unbind first lets the base binding release its part, then sets every one of
 * those fields back to null.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WalletConsumeRecordActivity_ViewBinding<T extends WalletConsumeRecordActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public WalletConsumeRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name appears only in that error message.
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.rlCashOut = Utils.findRequiredViewAsType(source, R.id.rl_cash_out, "field 'rlCashOut'", RelativeLayout.class);
    target.rlTransfer = Utils.findRequiredViewAsType(source, R.id.rl_transfer, "field 'rlTransfer'", RelativeLayout.class);
    target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    target.tvCashOutUnderline = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_underline, "field 'tvCashOutUnderline'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvTransferUnderline = Utils.findRequiredViewAsType(source, R.id.tv_transfer_underline, "field 'tvTransferUnderline'", TextView.class);
    target.tranferFrameLayout = Utils.findRequiredViewAsType(source, R.id.tranfer_frameLayout, "field 'tranferFrameLayout'", FrameLayout.class);
    target.cashFrameLayout = Utils.findRequiredViewAsType(source, R.id.cash_frameLayout, "field 'cashFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local variable before super.unbind runs, so the fields below can
    // still be cleared whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the activity's references to the views, so they are not held past
    // unbind.
    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.rlCashOut = null;
    target.rlTransfer = null;
    target.tvCashOut = null;
    target.tvCashOutUnderline = null;
    target.tvTransfer = null;
    target.tvTransferUnderline = null;
    target.tranferFrameLayout = null;
    target.cashFrameLayout = null;
  }
}
