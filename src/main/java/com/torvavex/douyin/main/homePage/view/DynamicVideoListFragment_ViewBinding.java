/*
 * ButterKnife binding that sets the fragment's three @BindView fields from the inflated layout by
 * id. findRequired throws if an id is missing. unbind nulls those fields, and a second unbind
 * throws IllegalStateException.
 */
package com.torvavex.douyin.main.homePage.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

public class DynamicVideoListFragment_ViewBinding<T extends DynamicVideoListFragment> implements Unbinder
{
	protected T target;

	public DynamicVideoListFragment_ViewBinding(T target, View source)
	{
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
		target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
		target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recyclerView = null;
		target.top = null;
		target.swip = null;

		// Clearing target is what makes a repeated unbind fail.
		this.target = null;
	}
}
