/*
 * Binds the collection activity's tab segment, ViewPager and search-result layout by ID, and
 * clears those fields on unbind.
 */
package com.torvavex.douyin.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class CuckooMyCollectionActivity_ViewBinding<T extends CuckooMyCollectionActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooMyCollectionActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its ID is missing from the layout or has a different view type, so the
    // layout must contain all three.
    target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mainTabSegment'", QMUITabSegment.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind() so the fields can be cleared on it afterwards.
    CuckooMyCollectionActivity target = (CuckooMyCollectionActivity) this.target;

    super.unbind();

    target.mainTabSegment = null;
    target.mviewpager = null;
    target.searchResult = null;
  }
}
