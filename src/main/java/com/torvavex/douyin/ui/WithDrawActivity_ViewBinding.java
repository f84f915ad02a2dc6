/*
 * A ButterKnife-style binding for WithDrawActivity. It assigns the three view fields and wraps
 * four clickable views in debounced listeners that all call the activity's single onClick, which
 * branches on the view id. References to those four views are kept so unbind can detach their
 * listeners after clearing the fields.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove each view's click listener.
   */
  private View withdrawMoneyAllView;
  private View withdrawMoneyBtnView;
  private View withdrawHistoryView;
  private View ivTopBackView;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.userCoinTv = Utils.findRequiredViewAsType(source, R.id.rechange_user_info_coin_tv, "field 'userCoinTv'", TextView.class);
    target.withMoneyEt = Utils.findRequiredViewAsType(source, R.id.withdraw_money_et, "field 'withMoneyEt'", EditText.class);
    target.mRvRechargePayMenu = Utils.findRequiredViewAsType(source, R.id.rv_content_list_pay, "field 'mRvRechargePayMenu'", RecyclerView.class);
    View view;
    // The quoted method name appears only in the error thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.withdraw_money_all_tv, "method 'onClick'");
    withdrawMoneyAllView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a fast
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_money_btn, "method 'onClick'");
    withdrawMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_history_tv, "method 'onClick'");
    withdrawHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    T target = this.target;

    super.unbind();

    target.userCoinTv = null;
    target.withMoneyEt = null;
    target.mRvRechargePayMenu = null;

    // Detaching the listeners drops the anonymous classes that hold the activity as target; each
    // view reference is cleared afterwards.
    withdrawMoneyAllView.setOnClickListener(null);
    withdrawMoneyAllView = null;
    withdrawMoneyBtnView.setOnClickListener(null);
    withdrawMoneyBtnView = null;
    withdrawHistoryView.setOnClickListener(null);
    withdrawHistoryView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
