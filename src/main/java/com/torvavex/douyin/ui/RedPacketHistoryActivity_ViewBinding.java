/*
 * Assigns RedPacketHistoryActivity's back icon, pager and tab strip from source by id, throwing if
 * any is missing or of another type. unbind nulls the three fields again.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class RedPacketHistoryActivity_ViewBinding<T extends RedPacketHistoryActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public RedPacketHistoryActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_view_page, "field 'viewPager'", QMUIViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    // The activity adds its own back-click listener, so only the field references need clearing
    // here.
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
