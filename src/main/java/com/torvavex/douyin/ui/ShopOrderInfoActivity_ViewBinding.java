/*
 * Connects ShopOrderInfoActivity's view fields to views in its inflated layout, and routes clicks
 * on the three action buttons and the back view to onViewClicked. The constructor runs with the
 * activity and its root view. It fills every bound field and keeps each clickable view so that
 * unbind can later detach its listener. unbind nulls the fields and removes the listeners,
 * releasing the activity from its views. unbind depends on the four views the constructor stored,
 * so it must come after construction.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

/**
 * Generic over T so that a subclass of the activity can reuse this binding, with the base binding
 * class handling the inherited views.
 */
public class ShopOrderInfoActivity_ViewBinding<T extends ShopOrderInfoActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * These four references exist only so unbind can remove the listeners attached here. The back
   * view has no activity field, so this is its only stored reference.
   */
  private View btnLeftView;
  private View btnMiddleView;
  private View btnRightView;
  private View ivTopBackView;

  /**
   * super(target, source) binds the base activity's views first. Each findRequiredViewAsType fails
   * with an error naming the quoted field if the id is missing or has the wrong type. Layout ids,
   * these types and the activity's annotations therefore have to agree.
   */
  public ShopOrderInfoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.expressReceiverNameTop = Utils.findRequiredViewAsType(source, R.id.express_receiver_name_top, "field 'expressReceiverNameTop'", TextView.class);
    target.expressReceiverAddressTop = Utils.findRequiredViewAsType(source, R.id.express_receiver_address_top, "field 'expressReceiverAddressTop'", TextView.class);
    target.llExpressReceiverTop = Utils.findRequiredViewAsType(source, R.id.ll_express_receiver_top, "field 'llExpressReceiverTop'", LinearLayout.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDrawbackReason = Utils.findRequiredViewAsType(source, R.id.tv_drawback_reason, "field 'tvDrawbackReason'", TextView.class);
    target.tvDrawbackMoney = Utils.findRequiredViewAsType(source, R.id.tv_drawback_money, "field 'tvDrawbackMoney'", TextView.class);
    target.tvDrawbackRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_drawback_request_time, "field 'tvDrawbackRequestTime'", TextView.class);
    target.tvDrawbackId = Utils.findRequiredViewAsType(source, R.id.tv_drawback_id, "field 'tvDrawbackId'", TextView.class);
    target.tvDrawbackExpress = Utils.findRequiredViewAsType(source, R.id.tv_drawback_express, "field 'tvDrawbackExpress'", TextView.class);
    target.tvDrawbackImg = Utils.findRequiredViewAsType(source, R.id.tv_drawback_img, "field 'tvDrawbackImg'", ImageView.class);
    target.expressReceiverName = Utils.findRequiredViewAsType(source, R.id.express_receiver_name, "field 'expressReceiverName'", TextView.class);
    target.expressReceiverAddress = Utils.findRequiredViewAsType(source, R.id.express_receiver_address, "field 'expressReceiverAddress'", TextView.class);
    target.llDrawback = Utils.findRequiredViewAsType(source, R.id.ll_drawback, "field 'llDrawback'", LinearLayout.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSoId = Utils.findRequiredViewAsType(source, R.id.tv_so_id, "field 'tvSoId'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llSoId = Utils.findRequiredViewAsType(source, R.id.ll_so_id, "field 'llSoId'", LinearLayout.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    // Each button is looked up once as a plain View and then cast for its field, so the same view
    // receives both the field assignment and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A quick double tap on a payment button therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
    target.btnMiddle = Utils.castView(view, R.id.btn_middle, "field 'btnMiddle'", TextView.class);
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_user_remark = Utils.findRequiredViewAsType(source, R.id.tv_user_remark, "field 'tv_user_remark'", TextView.class);
    // The back view is bound only for its click handler, which is why its description string
    // mentions a method and no field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: clears every field it set on the activity, then removes the four
   * click listeners.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind() runs, so the clearing below uses this instance
    // whatever the base class does to its own reference.
    ShopOrderInfoActivity target = (ShopOrderInfoActivity) this.target;
    super.unbind();

    target.expressReceiverNameTop = null;
    target.expressReceiverAddressTop = null;
    target.llExpressReceiverTop = null;
    target.imOrder = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvDrawbackReason = null;
    target.tvDrawbackMoney = null;
    target.tvDrawbackRequestTime = null;
    target.tvDrawbackId = null;
    target.tvDrawbackExpress = null;
    target.tvDrawbackImg = null;
    target.expressReceiverName = null;
    target.expressReceiverAddress = null;
    target.llDrawback = null;
    target.tvExpressPrice = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvSoId = null;
    target.tvPayType = null;
    target.tvRemark = null;
    target.llSoId = null;
    target.tvExpressType = null;
    target.llExpress = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.tv_user_remark = null;

    // Each listener captures target. Removing the listeners stops the views from keeping the
    // activity reachable.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
