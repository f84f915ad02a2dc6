/*
 * Binds the three view fields of CuckooVipFragment to views in its inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. unbind sets the fields back to null and can run only once per binding.
 */
package com.torvavex.douyin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.SmoothScrollLayout;

public class CuckooVipFragment_ViewBinding<T extends CuckooVipFragment> implements Unbinder {
  protected T target;

  public CuckooVipFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.smoothScrollLayout = Utils.findRequiredViewAsType(source, R.id.smoothScrollLayout, "field 'smoothScrollLayout'", SmoothScrollLayout.class);
    target.llGetCoin = Utils.findRequiredViewAsType(source, R.id.ll_get_coin, "field 'llGetCoin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Setting target to null on the first call is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContentList = null;
    target.smoothScrollLayout = null;
    target.llGetCoin = null;
  }
}
