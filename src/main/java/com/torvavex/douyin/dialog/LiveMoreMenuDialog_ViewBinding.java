/*
 * Connects a LiveMoreMenuDialog to its layout. tvGiftUnread is looked up as a TextView. Each of
 * the five rows, mark gift, change live type, share, manager and live image, is found once, cast
 * to LinearLayout into its field, kept in a private view field and given a debounced listener that
 * calls target.onViewClicked. unbind nulls all six target fields, detaches the five listeners and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.torvavex.douyin.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class LiveMoreMenuDialog_ViewBinding<T extends LiveMoreMenuDialog> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps one clickable row only so unbind can detach it, in the order the
   * constructor binds them: mark gift, change live type, share, manager, live image.
   */
  private View view2131297307;

  private View view2131297260;

  private View view2131297341;

  private View view2131297306;

  private View view2131297303;

  public LiveMoreMenuDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGiftUnread = Utils.findRequiredViewAsType(source, R.id.tv_gift_unread, "field 'tvGiftUnread'", TextView.class);
    // One lookup serves both the field and the click source; castView then checks the found view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_mark_gift, "field 'llMarkGift' and method 'onViewClicked'");
    target.llMarkGift = Utils.castView(view, R.id.ll_mark_gift, "field 'llMarkGift'", LinearLayout.class);
    view2131297307 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving before it re-enables itself on the
    // next main-thread pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_live_type, "field 'llChangeLiveType' and method 'onViewClicked'");
    target.llChangeLiveType = Utils.castView(view, R.id.ll_change_live_type, "field 'llChangeLiveType'", LinearLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "field 'llManager' and method 'onViewClicked'");
    target.llManager = Utils.castView(view, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_img, "field 'llLiveImg' and method 'onViewClicked'");
    target.llLiveImg = Utils.castView(view, R.id.ll_live_img, "field 'llLiveImg'", LinearLayout.class);
    view2131297303 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the dialog's references to this layout's views.
    target.tvGiftUnread = null;
    target.llMarkGift = null;
    target.llChangeLiveType = null;
    target.llShare = null;
    target.llManager = null;
    target.llLiveImg = null;

    // Removing the listeners stops the views from reaching the target through the anonymous
    // listener objects.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;

    this.target = null;
  }
}
