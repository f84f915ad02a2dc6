/*
 * Binds the live push setup screen: twenty-four views are assigned to the target's fields, and
 * fourteen views get debouncing click listeners that all call the target's onViewClicked with the
 * clicked view. One view, the add-image layout, is both a field and clickable. Each clickable view
 * is also kept in a private field of this binding, because thirteen of them are never stored on
 * the target and unbind needs a reference to detach them. unbind runs the base unbind, nulls every
 * target field, and then clears each listener before dropping its view.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePushSettingActivity_ViewBinding<T extends CuckooLivePushSettingActivity> extends CuckooBaseActivity_ViewBinding<T> {
  /**
   * One field per clickable view, fourteen in all. They exist only so unbind can call
   * setOnClickListener(null) on each one.
   */
  private View view2131298014;

  private View view2131297325;

  private View view2131298231;

  private View view2131297302;

  private View view2131297327;

  private View view2131297326;

  private View view2131298551;

  private View view2131298532;

  private View view2131297305;

  private View view2131297347;

  private View view2131297346;

  private View view2131297249;

  private View view2131297259;

  private View view2131298390;

  public CuckooLivePushSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The first group of lookups is display-only: these views are assigned with a type check and
    // get no listener from this binding.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    target.thumbIv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_img_iv, "field 'thumbIv'", ImageView.class);
    target.addIconbIv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_icon_iv, "field 'addIconbIv'", ImageView.class);
    target.tvPositionText = Utils.findRequiredViewAsType(source, R.id.tv_position_text, "field 'tvPositionText'", TextView.class);
    target.ivPrivateLock = Utils.findRequiredViewAsType(source, R.id.iv_private_lock, "field 'ivPrivateLock'", ImageView.class);
    target.tvPrivateState = Utils.findRequiredViewAsType(source, R.id.tv_private_state, "field 'tvPrivateState'", TextView.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tvLiveCategory = Utils.findRequiredViewAsType(source, R.id.tv_live_category, "field 'tvLiveCategory'", TextView.class);
    View view;
    // The only view here that is both exposed on the target and clickable. It is found first, then
    // cast with a message naming the field, so a layout with a different view type fails with that
    // message.
    view = Utils.findRequiredView(source, R.id.start_video_line_add_img_rl, "field 'startVideoLineAddImgRl' and method 'onViewClicked'");
    target.startVideoLineAddImgRl = Utils.castView(view, R.id.start_video_line_add_img_rl, "field 'startVideoLineAddImgRl'", RelativeLayout.class);
    view2131298014 = view;
    // Every listener in this binding passes the clicked view to the same onViewClicked, so the
    // target must branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second group of field-only lookups covers the title, the topic input, the share notices
    // and icons, the cart count, the beauty panel and the price views.
    target.startVideoLineAddTitleTv = Utils.findRequiredViewAsType(source, R.id.start_video_line_add_title_tv, "field 'startVideoLineAddTitleTv'", TextView.class);
    target.etContentTopic = Utils.findRequiredViewAsType(source, R.id.et_content_topic, "field 'etContentTopic'", EditText.class);
    target.llShareWxNotice = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_notice, "field 'llShareWxNotice'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    target.llShareWxCommentNotice = Utils.findRequiredViewAsType(source, R.id.ll_share_wx_comment_notice, "field 'llShareWxCommentNotice'", RelativeLayout.class);
    target.ivShareTimeline = Utils.findRequiredViewAsType(source, R.id.iv_share_timeline, "field 'ivShareTimeline'", ImageView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
    target.imBeauty = Utils.findRequiredViewAsType(source, R.id.im_beauty, "field 'imBeauty'", ImageView.class);
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    target.imCart = Utils.findRequiredViewAsType(source, R.id.im_cart, "field 'imCart'", ImageView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Bound with findRequiredView and no cast, so the target field holds a plain View.
    target.mMaskLayout = Utils.findRequiredView(source, R.id.mask, "field 'mMaskLayout'");
    // From here on, thirteen views only get a click listener. None is stored on the target, and
    // each is kept in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_position_switch, "method 'onViewClicked'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_advance, "method 'onViewClicked'");
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_category, "method 'onViewClicked'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_show, "method 'onViewClicked'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other listeners, this one shares the debounce with all of them, so a tap here right
    // after a tap on another bound view can be ignored.
    view = Utils.findRequiredView(source, R.id.view_switch_carmer, "method 'onViewClicked'");
    view2131298551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_close, "method 'onViewClicked'");
    view2131298532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_type, "method 'onViewClicked'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_timeline, "method 'onViewClicked'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beauty, "method 'onViewClicked'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. After this the constructor has attached fourteen listeners, one per
    // private view field.
    view = Utils.findRequiredView(source, R.id.tv_start_live, "method 'onViewClicked'");
    view2131298390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target's fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    // Clears all twenty-four view references the constructor set on the target, in the same order
    // they were assigned.
    target.video_view = null;
    target.thumbIv = null;
    target.addIconbIv = null;
    target.tvPositionText = null;
    target.ivPrivateLock = null;
    target.tvPrivateState = null;
    target.tvLiveType = null;
    target.tvLiveCategory = null;
    target.startVideoLineAddImgRl = null;
    target.startVideoLineAddTitleTv = null;
    target.etContentTopic = null;
    target.llShareWxNotice = null;
    target.ivShareWechat = null;
    target.llShareWxCommentNotice = null;
    target.ivShareTimeline = null;
    target.tvCartNum = null;
    target.mBeautyPannelView = null;
    target.imBeauty = null;
    target.tvBeauty = null;
    target.imCart = null;
    target.tvCart = null;
    target.iv_price = null;
    target.tv_price = null;
    target.mMaskLayout = null;

    // Each listener is removed before its field is nulled, because that field is the only
    // reference this binding has to the view. Nulling it first would leave nothing to call
    // setOnClickListener(null) on.
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131298551.setOnClickListener(null);
    view2131298551 = null;
    view2131298532.setOnClickListener(null);
    view2131298532 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    // This unbind expects a single call: afterwards every held view is null, so a repeat call
    // cannot detach listeners again.
    view2131298390.setOnClickListener(null);
    view2131298390 = null;
  }
}
