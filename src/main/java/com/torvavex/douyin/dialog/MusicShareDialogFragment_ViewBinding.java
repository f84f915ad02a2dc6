/*
 * Binds a MusicShareDialogFragment to its inflated layout. It assigns eight typed view fields on
 * the target and routes six share and copy views to target.onClick. Lookups throw when an id is
 * missing or a view has another type, so the layout must contain all of them. unbind nulls the
 * fields and listeners once, and the fragment's onDestroyView calls it.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class MusicShareDialogFragment_ViewBinding<T extends MusicShareDialogFragment> implements Unbinder {
  protected T target;

  /**
   * One field per click-wired view, kept only so unbind can remove its listener. The eight field
   * views carry no listener here and need no such field.
   */
  private View view2c04;

  private View view9fc6;

  private View view16f4;

  private View view1763;

  private View view8eee;

  private View view2401;

  public MusicShareDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field views are cast to the declared class, so a layout view of a different type throws here
    // rather than later when it is used.
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancel_dialog, "field 'cancelDialog'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.ivSaveLocal = Utils.findRequiredViewAsType(source, R.id.iv_save_local, "field 'ivSaveLocal'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", LinearLayout.class);
    target.im_share_video_collection = Utils.findRequiredViewAsType(source, R.id.im_share_video_collection, "field 'im_share_video_collection'", ImageView.class);
    // All six views follow the same pattern: find, remember, and attach a debouncing listener that
    // forwards to the shared onClick switch, which branches on view id.
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_circle, "method 'onClick'");
    view2c04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onClick'");
    view9fc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_comment, "method 'onClick'");
    view16f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    view1763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "method 'onClick'");
    view8eee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_link, "method 'onClick'");
    view2401 = view;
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
    // Guards against a second unbind; a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing the target's fields releases the fragment's references to the destroyed view
    // hierarchy.
    target.cancelDialog = null;
    target.ivDelete = null;
    target.deleteLayout = null;
    target.ivReport = null;
    target.ivSaveLocal = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.im_share_video_collection = null;

    // Listeners are detached before the references are nulled, since the view is needed to call
    // setOnClickListener(null).
    view2c04.setOnClickListener(null);
    view2c04 = null;
    view9fc6.setOnClickListener(null);
    view9fc6 = null;
    view16f4.setOnClickListener(null);
    view16f4 = null;
    view1763.setOnClickListener(null);
    view1763 = null;
    view8eee.setOnClickListener(null);
    view8eee = null;
    view2401.setOnClickListener(null);
    view2401 = null;

    this.target = null;
  }
}
