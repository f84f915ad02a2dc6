/*
 * Binds the pager, title strip, back icon and top bar by id into the fragment's fields. It routes
 * clicks on the message and search icons to the fragment's onClick, which tells them apart by view
 * id. Both icon views are kept in fields so unbind can remove their listeners and drop the
 * references. unbind also clears the four fields and throws if the bindings are already cleared.
 */
package com.torvavex.douyin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CuckooVideoMainTabFragment_ViewBinding<T extends CuckooVideoMainTabFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach this icon's click listener; indexSearchView below plays the same
   * role for the search icon.
   */
  private View indexMsgView;

  private View indexSearchView;

  public CuckooVideoMainTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_view_page, "field 'viewPager'", QMUIViewPager.class);
    target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tabPageIndicator'", MagicIndicator.class);
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_index_msg, "method 'onClick'");
    indexMsgView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_search, "method 'onClick'");
    indexSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabPageIndicator = null;
    target.iv_top_back = null;
    target.top = null;

    // Listeners are removed before the references are dropped, so a later tap cannot reach the
    // cleared fragment.
    indexMsgView.setOnClickListener(null);
    indexMsgView = null;
    indexSearchView.setOnClickListener(null);
    indexSearchView = null;
  }
}
