/*
 * Paged list of withdrawal history. page holds the last requested page. Refresh resets it to 1 and
 * load-more increments it before each initData call. Each request captures its page number. A
 * response is dropped when its page is above the current counter, since a refresh has reset the
 * counter since it was sent. Page 1 replaces the list and later pages append. An empty page ends
 * load-more, and a failure rolls the counter back so the same page is asked for again.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.WithdrawHistoryAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WithdrawHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WithDrawhHistoryActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    private WithdrawHistoryAdapter mAdapter;
    /**
     * Always at least 1: it is only decremented when it is above 1.
     */
    private int page = 1;
    /**
     * The list handed to the adapter; initData clears it for page 1 and appends later pages.
     */
    private List<WithdrawHistoryBean.DataBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawh_history;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithdrawHistoryAdapter(historyList,this);
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the RecyclerView scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Disables load-more when the first page's items do not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

    }

    @Override
    protected void initData() {

        // Captured so the callback knows which page it answers. Example: pages 2 and 3 are loaded,
        // then a refresh sets page to 1. The late page-3 reply has 3 > 1 and is ignored.
        final int requestPage = page;
        CuckooApiUtils.getWithDrawHistoryData(uToken,String.valueOf(requestPage), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A later page that was requested before a refresh reset the counter is stale.
                if (requestPage > page) {
                    return;
                }

                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());
                Log.d("lymsg", result + "");
                if (result != null) {
                    // Parsed from the extracted result string rather than the raw body.
                    WithdrawHistoryBean withdrawHistoryBean = WithdrawHistoryBean.objectFromData(result);
                    // The spinner is cleared here, or in onLoadFailed when there is no result.
                    dataListSwipe.setRefreshing(false);
                    // A first-page reply, from refresh or the initial load, replaces the list
                    // instead of appending to it.
                    if (requestPage == 1) {
                        historyList.clear();
                    }

                    // An empty page ends load-more; any other page lets the adapter ask for the
                    // next one.
                    if (withdrawHistoryBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                    historyList.addAll(withdrawHistoryBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A null result is handled like a network error.
                    onLoadFailed(requestPage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed(requestPage);
            }
        });

    }

    /**
     * Shared failure path for a null result and for onError. A stale page is ignored. Otherwise
     * the spinner stops and the load-more footer shows failure. If the failed page is the current
     * one and above 1, the counter goes back one. Example: page 2 fails, page becomes 1, and the
     * next load-more asks for 2 again.
     */
    private void onLoadFailed(int requestPage) {
        if (requestPage > page) {
            return;
        }
        dataListSwipe.setRefreshing(false);
        mAdapter.loadMoreFail();
        if (requestPage > 1 && requestPage == page) {
            page--;
        }
    }


    @Override
    protected void initSet() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes initData request the first page, and its reply clears the list.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so initData asks for the next page; onLoadFailed undoes
        // this on failure.
        page++;
        initData();
    }
}
