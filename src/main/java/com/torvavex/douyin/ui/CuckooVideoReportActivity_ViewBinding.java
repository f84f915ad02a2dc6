/*
 * Extends the base activity binding to find the back icon and the report list by id. It fails with
 * the field's name if a view is missing or has the wrong type, and sets both fields back to null
 * on unbind.
 */
package com.torvavex.douyin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooVideoReportActivity_ViewBinding<T extends CuckooVideoReportActivity> extends CuckooBaseActivity_ViewBinding<T> {
  public CuckooVideoReportActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind(), so both fields can still be cleared
    // afterwards, whatever the base does with this.target.
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
    target.dataListRecyclerview = null;
  }
}
