/*
 * Binds the shop menu screen's six clickable views to the activity's single onViewClicked handler,
 * and detaches them again on unbind. The constructor looks up each view by id in the source view
 * and attaches a debouncing click listener that forwards the clicked view. Each view is kept in a
 * field so unbind can remove its listener. The activity itself receives no view references, so it
 * can only tell the six views apart by the id of the view it is passed.
 */
package com.torvavex.douyin.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class MyShopMenuActivity_ViewBinding<T extends MyShopMenuActivity> extends CuckooBaseActivity_ViewBinding<T> {
  private View ivTopBackView;
  private View llMyShopTypeView;
  private View llMyShopInfoView;
  private View llMyShopGoodManagerView;
  private View llMyShopOrderManagerView;
  private View llMyShopCommentView;

  public MyShopMenuActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string only
    // labels the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // dispatched, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop_type, "method 'onViewClicked'");
    llMyShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop_info, "method 'onViewClicked'");
    llMyShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop_good_manager, "method 'onViewClicked'");
    llMyShopGoodManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop_order_manager, "method 'onViewClicked'");
    llMyShopOrderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop_comment, "method 'onViewClicked'");
    llMyShopCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The base binding is released first, then each listener is cleared and its field nulled so
    // the views no longer hold the activity.
    super.unbind();
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    llMyShopTypeView.setOnClickListener(null);
    llMyShopTypeView = null;
    llMyShopInfoView.setOnClickListener(null);
    llMyShopInfoView = null;
    llMyShopGoodManagerView.setOnClickListener(null);
    llMyShopGoodManagerView = null;
    llMyShopOrderManagerView.setOnClickListener(null);
    llMyShopOrderManagerView = null;
    llMyShopCommentView.setOnClickListener(null);
    llMyShopCommentView = null;
  }
}
