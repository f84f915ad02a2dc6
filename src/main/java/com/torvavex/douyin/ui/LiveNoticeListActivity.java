/*
 * Shows a paged, pull-to-refresh list of live notices fetched with the user's token, the current
 * page and a type filter of 1 or 2. initView connects the adapter to the shared list and registers
 * this activity for refresh, load-more and item clicks, and initData then loads the first page.
 * Refresh, load-more and the type toggle in onViewClicked each change page or type and then call
 * requestGetData. Its callback replaces the list on page 1 and appends to it on later pages.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveNoticeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.model.LiveNoticeList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LiveNoticeListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    ImageView iv_type;

    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh and on a type
     * switch, and only onLoadMoreRequested advances it.
     */
    private int page = 1;

    /**
     * Filter value sent with each request; onViewClicked flips it between 1 and 2.
     */
    private int type = 1;

    /**
     * Backing list handed to the adapter. requestGetData changes it in place and then notifies the
     * adapter.
     */
    private List<LiveNoticeList.DataBean> list = new ArrayList<>();
    private LiveNoticeAdapter liveNoticeAdapter;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveNoticeAdapter = new LiveNoticeAdapter(list);
        dataListRecyclerview.setAdapter(liveNoticeAdapter);
        dataListSwipe.setOnRefreshListener(this);

        liveNoticeAdapter.setOnItemClickListener(this);
        liveNoticeAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Keeps load-more from firing when the first page does not fill the screen.
        liveNoticeAdapter.disableLoadMoreIfNotFullPage();
        liveNoticeAdapter.setEmptyView(R.layout.null_view);
    }

    private void requestGetData() {
        CuckooApiUtils.get_live_foresee(CuckooModelUtils.getUserInfoModel().getToken(), page, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                // On a null result only the refresh spinner and the load-more state are reset, so
                // the current list stays as it is.
                if (result == null) {
                    dataListSwipe.setRefreshing(false);
                    liveNoticeAdapter.loadMoreComplete();
                    return;
                }

                LiveNoticeList noticeList = LiveNoticeList.objectFromData(result);
                dataListSwipe.setRefreshing(false);
                List<LiveNoticeList.DataBean> resultList = new ArrayList<>();
                // Data is taken unless this is page 1 and the data prints as "[]". In that case
                // resultList stays the fresh empty list, so the empty view shows.
                if (noticeList.getCurrent_page() != 1 || !noticeList.getData().toString().equals("[]")) {
                    resultList = noticeList.getData();
                }

                dataListSwipe.setRefreshing(false);
                // Page 1 replaces the list instead of appending to it, so a refresh or a type
                // switch drops the older entries.
                if (page == 1) {
                    list.clear();
                }

                // An empty page ends load-more so the adapter stops offering to load more. Any
                // other page lets it ask again.
                if (resultList.size() == 0) {
                    liveNoticeAdapter.loadMoreEnd();
                } else {
                    liveNoticeAdapter.loadMoreComplete();
                }

                list.addAll(resultList);
                liveNoticeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Another page is requested only when the item count is a multiple of 10. For example,
        // with page 1 loaded and 10 items, page becomes 2; with 15 items paging ends. An empty
        // list also passes, since 0 % 10 is 0.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            liveNoticeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Switching type swaps the icon, restarts at page 1 and reloads, so the list is
            // cleared when the response arrives.
            case R.id.iv_type:
                if(type==1){
                    type=2;
                    iv_type.setImageResource(R.mipmap.notice_live);
                }else{
                    type=1;
                    iv_type.setImageResource(R.mipmap.notice_all);
                }
                page = 1;
                requestGetData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_notice_list;
    }

    @Override
    public boolean immersive() {
        return false;
    }
}
