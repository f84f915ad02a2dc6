/*
 * Generated ButterKnife binding for the product share dialog, built on top of the base share
 * dialog's binding. super binds the base class's fields first. Then six clickable views, five
 * share layouts plus cancel, get debounced listeners that forward to onViewClicked, and four
 * display-only fields are bound. Five of the clickable views are also stored in target fields
 * after castView checks their type. unbind captures target in a local before calling super.unbind,
 * so the fields below can still be cleared whatever the parent does to this.target.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class GoodShareDialogFragment_ViewBinding<T extends GoodShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {
  private View view2131297348;

  private View view2131297347;

  private View view2131297345;

  private View view2131297344;

  private View view2131297349;

  private View view2131296539;

  public GoodShareDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // One lookup serves both the field and the listener. castView checks the type, and the quoted
    // text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle' and method 'onViewClicked'");
    target.llShareWechatCircle = Utils.castView(view, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'", LinearLayout.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "field 'llShareQqComment' and method 'onViewClicked'");
    target.llShareQqComment = Utils.castView(view, R.id.ll_share_qq_comment, "field 'llShareQqComment'", LinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onViewClicked'");
    target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display content, so they are bound without listeners.
    target.imShareVideoCollection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'imShareVideoCollection'", ImageView.class);
    target.tvShareVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_share_video_collect, "field 'tvShareVideoCollect'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    // The cancel button is stored only for unbinding; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.cancel_dialog, "method 'onViewClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The parent clears its own bindings first. The subclass fields and listeners are then
    // released through the local target.
    super.unbind();
    target.llShareWechatCircle = null;
    target.llShareWechat = null;
    target.llShareQqComment = null;
    target.llShareQq = null;
    target.llShareWeibo = null;
    target.imShareVideoCollection = null;
    target.tvShareVideoCollect = null;
    target.tv_money = null;
    target.tv_money_1 = null;

    // Removes each listener so the views stop referencing the dialog through target, then drops
    // the binding's own view reference.
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
