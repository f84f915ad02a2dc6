/*
 * Looks up the share dialog's views in the inflated layout and stores eight of them in fields on
 * the target fragment. It sends clicks from eleven views to target.onViewClicked(View), so that
 * one handler tells them apart by the clicked view. The constructor keeps each clickable view in a
 * private field so that unbind can later detach its listener. unbind clears the target's fields
 * and then every kept view. Both the constructor and unbind call super first.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

/**
 * T may be VideoShareDialogFragment or any subclass of it, and the same T is passed up to the
 * ShareDialogBaseFragment binding.
 */
public class VideoShareDialogFragment_ViewBinding<T extends VideoShareDialogFragment> extends ShareDialogBaseFragment_ViewBinding<T> {
  /**
   * Each view field below holds one clickable view from the constructor only so that unbind can
   * remove its listener; this one holds the WeChat circle row.
   */
  private View view2131297348;

  private View view2131297347;

  private View view2131297345;

  private View view2131297344;

  private View view2131297349;

  private View view2131297783;

  private View view2131297333;

  private View view2131297336;

  private View view2131297778;

  private View view2131297776;

  /**
   * Holds the cancel button, which, like the report, save, copy-link and collect views, is never
   * stored on the target.
   */
  private View view2131296539;
  /**
   * source is the root that is searched. Utils.findRequiredView throws when an id is absent, so
   * the layout must contain all eleven clickable ids and both display-only ids. The quoted
   * description names the missing field or method in that error.
   */
  public VideoShareDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The same four steps repeat for each share row: find the view, cast it into the target field,
    // remember it for unbind and attach the listener. castView fails if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle' and method 'onViewClicked'");
    target.llShareWechatCircle = Utils.castView(view, R.id.ll_share_wechat_circle, "field 'llShareWechatCircle'", LinearLayout.class);
    view2131297348 = view;
    // After one click, DebouncingOnClickListener ignores further clicks until control returns to
    // the main loop, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onViewClicked'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "field 'llShareQqComment' and method 'onViewClicked'");
    target.llShareQqComment = Utils.castView(view, R.id.ll_share_qq_comment, "field 'llShareQqComment'", LinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClicked'");
    target.llShareQq = Utils.castView(view, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onViewClicked'");
    target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are display-only: they get typed fields but no listener, so nothing is kept
    // for unbind.
    target.imShareVideoCollection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'imShareVideoCollection'", ImageView.class);
    target.tvShareVideoCollect = Utils.findRequiredViewAsType(source, R.id.tv_share_video_collect, "field 'tvShareVideoCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onViewClicked'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", LinearLayout.class);
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only get a listener and the target has no field for them, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_local, "method 'onViewClicked'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_link, "method 'onViewClicked'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_dialog, "method 'onViewClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields can still be cleared
    // whatever the base unbind does to this.target.
    VideoShareDialogFragment target = this.target;
    super.unbind();

    target.llShareWechatCircle = null;
    target.llShareWechat = null;
    target.llShareQqComment = null;
    target.llShareQq = null;
    target.llShareWeibo = null;
    target.imShareVideoCollection = null;
    target.tvShareVideoCollect = null;
    target.rl_delete = null;

    // Removing each listener stops the view from holding the anonymous listener, which references
    // target. The view fields are dereferenced without a null check and then nulled, so unbind
    // runs once per binding.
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
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
