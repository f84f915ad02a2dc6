package com.torvavex.douyin.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: a RecyclerView in a SwipeRefreshLayout (layout frg_list) showing dataList through
 * the subclass's adapter. The subclass requests page page in requestGetData and hands the rows to
 * onLoadDataResult. The subclass requests the first page itself (when its view is made or on
 * resume); pulling down reloads from page 1 and reaching the end requests the next page.
 */
public abstract class CuckooBaseListFragment<T> extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    protected List<T> dataList = new ArrayList<>();
    protected int page = 1;
    protected BaseQuickAdapter baseQuickAdapter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManage();

    /**
     * Sends the request for page; the subclass does it. isShowLoading is true for a pull-down.
     */
    protected void requestGetData(boolean isShowLoading) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.data_list_recyclerview);
        mSwipeRefreshLayout = view.findViewById(R.id.data_list_swipe);
        mRecyclerView.setLayoutManager(getLayoutManage());
        baseQuickAdapter = getBaseQuickAdapter();
        mRecyclerView.setAdapter(baseQuickAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRecyclerView);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        // The empty view is clickable as R.id.empty_ll; its clicks reach onClick.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.null_view, mRecyclerView, false);
        emptyView.setId(R.id.empty_ll);
        emptyView.setOnClickListener(this);
        baseQuickAdapter.setEmptyView(emptyView);
    }

    /**
     * Shows the rows of the page just loaded: page 1 replaces the list, later pages are appended.
     * An empty page ends load-more.
     */
    protected void onLoadDataResult(List<T> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            dataList.clear();
        }
        if (list == null || list.isEmpty()) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            dataList.addAll(list);
            baseQuickAdapter.loadMoreComplete();
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
