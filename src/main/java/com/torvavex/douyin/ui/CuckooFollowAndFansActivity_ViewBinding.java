/*
 * Assigns CuckooFollowAndFansActivity's back icon, pager, tab bar and title text from the layout
 * by id, checking each view's type, and clears those four fields again in unbind. No click
 * listener is attached here; the activity sets the back icon's handler itself in initView.
 */
package com.torvavex.douyin.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooFollowAndFansActivity_ViewBinding<T extends CuckooFollowAndFansActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooFollowAndFansActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_view_page, "field 'viewPager'", QMUIViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", CustomTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CuckooFollowAndFansActivity target = (CuckooFollowAndFansActivity) this.target;

    // The base binding is released before the fields are nulled.
    super.unbind();
    target.ivTopBack = null;
    target.viewPager = null;
    target.tabs = null;
    target.tv_title = null;
  }
}
