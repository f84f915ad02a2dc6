package com.torvavex.douyin.widget;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's load-more row: a spinner while loading, a retry text after a failure and an end text
 * when there is nothing more.
 */
public class CuckooLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
