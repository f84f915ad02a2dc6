/*
 * Shows hot live rooms in a two-column grid with pull-to-refresh and paged load-more. initData
 * loads the first page, onRefresh resets page to 1, and onLoadMoreRequested moves it forward; each
 * then calls requestGetData. The callback of that method parses the reply into the list shared
 * with the adapter and tells the adapter whether more pages remain. Tapping an item opens that
 * room by its lid.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooLiveItemAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.model.CuckooGetLiveList;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooLiveHotActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Not private, because the binding class for this activity assigns these two views and clears
     * them on unbind.
     */
    SwipeRefreshLayout sw_refresh;
    RecyclerView rv_content_list;
    /**
     * The adapter is given this same list instance, so the callback edits it in place and then
     * notifies the adapter.
     */
    private List<CuckooLiveListBean> list=new ArrayList<>();
    private CuckooLiveItemAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. onRefresh sets it back to 1 and each
     * load-more adds one before fetching.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_hot;
    }

    @Override
    protected void initView() {

        getTopBar().setTitle(getString(R.string.hot_live));
        getTopBar().findViewById(R.id.all_backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_content_list.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new CuckooLiveItemAdapter(list);
        adapter.setOnLoadMoreListener(this,rv_content_list);
        adapter.disableLoadMoreIfNotFullPage();
        rv_content_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        sw_refresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    protected void initSet() {

    }


    private void requestGetData(){
        String token= CuckooModelUtils.getUserInfoModel().getToken();
        // Captured so the callbacks can tell whether page has moved on since this request was
        // sent, for example a refresh setting it back to 1 while page 3 is still loading.
        final int requestPage = page;
        CuckooApiUtils.requestGetHotLive(token, page, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same stale-page check as on success, so a late failure for page 3 after a
                // refresh leaves the adapter state alone.
                if (requestPage != page) return;
                sw_refresh.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A response for a page other than the current one is out of date and is dropped.
                if (requestPage != page) return;
                sw_refresh.setRefreshing(false);
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String data = resultUtils.getResult(response.body());
                if(data!=null) {
                    CuckooGetLiveList l = JSON.parseObject(data, CuckooGetLiveList.class);
                    // Page 1 replaces the list instead of appending to it, which is how a refresh
                    // shows fresh items.
                    if (page == 1) list.clear();
                    // An empty page marks the end, so no further load-more calls come. Otherwise
                    // the adapter is told loading finished and may ask for the next page.
                    if(l.getData().size()==0) {
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                    list.addAll(l.getData());
                    if(page==1)adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list directly because the adapter shows that same list.
        CuckooLiveUtils.getRoomInfo(this,list.get(position).getLid());
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }
}
