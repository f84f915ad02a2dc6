/*
 * Binds HomeRecommendFragment's view fields. The constructor looks up five views in source by id
 * with ButterKnife's findRequiredViewAsType, which fails when an id is absent or holds another
 * view type, and stores them on target. unbind later nulls the same five fields and drops target.
 */
package com.torvavex.douyin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRecommendFragment_ViewBinding<T extends HomeRecommendFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null, the binding has been released.
   */
  protected T target;

  public HomeRecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
    target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tabPageIndicator'", MagicIndicator.class);
    target.recommendAnchorRv = Utils.findRequiredViewAsType(source, R.id.recommend_anchor_rv, "field 'recommendAnchorRv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabPageIndicator = null;
    target.recommendAnchorRv = null;
    target.banner = null;
    target.recyclerView = null;

    this.target = null;
  }
}
