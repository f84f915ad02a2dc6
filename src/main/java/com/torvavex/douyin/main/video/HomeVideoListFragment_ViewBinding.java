/*
 * Binds the pager and refresh views from a layout root into HomeVideoListFragment's fields, and
 * clears them on unbind. Construction fails if either view is missing or has the wrong type.
 * unbind may run only once: a second call finds target already null and throws.
 */
package com.torvavex.douyin.main.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.viewpager.VerticalViewPager;

public class HomeVideoListFragment_ViewBinding<T extends HomeVideoListFragment> implements Unbinder {
    protected T target;

    public HomeVideoListFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.vvp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vvp'", VerticalViewPager.class);
        target.swip=Utils.findRequiredViewAsType(source,R.id.swip,"field 'swip'",SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vvp = null;
        target.swip=null;
    }
}
