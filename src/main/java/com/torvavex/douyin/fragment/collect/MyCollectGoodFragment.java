/*
 * Shows the current user's favourite goods in a two-column grid, with pull-to-refresh and
 * load-more. requestGetData fetches the current page. It records the total, per_page and
 * current_page values from the reply, and onLoadMoreRequested uses them to decide whether another
 * page exists. A reply on page 1 replaces the list, and later pages are appended. A failed
 * load-more request moves the page back.
 */
package com.torvavex.douyin.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyCollectGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.CollectionGoodBean;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyCollectGoodFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MyCollectGoodAdapter adapter;
    private List<CollectionGoodBean.DataBean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_collection_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Two columns per row.
        dataListRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MyCollectGoodAdapter(getActivity(), list);
        dataListRecyclerview.setAdapter(adapter);
        dataListSwipe.setOnRefreshListener(this);

        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, dataListRecyclerview);
        adapter.disableLoadMoreIfNotFullPage();

        // The null_view layout appears while the list has no rows.
        adapter.setEmptyView(R.layout.null_view);
    }

    @Override
    public void initData() {
        super.initData();
        requestGetData();
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    private void requestGetData() {

        // A snapshot of the page, because the field may change before the reply arrives. Both
        // callbacks check against this value.
        final int requestPage = page;
        CuckooApiUtils.requestGoodFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String userResult = cuckooApiResultUtils.getResult(response.body());
                if (userResult != null) {
                    CollectionGoodBean recordBean = CollectionGoodBean.objectFromData(userResult);
                    List<CollectionGoodBean.DataBean> data = recordBean.getData();
                    dataListSwipe.setRefreshing(false);
                    // The server's paging numbers are stored for onLoadMoreRequested.
                    if (total != recordBean.getTotal()) {
                        total = recordBean.getTotal();
                    }
                    if (per_page != recordBean.getPer_page()) {
                        per_page = recordBean.getPer_page();
                    }
                    if (current_page != recordBean.getCurrent_page()) {
                        current_page = recordBean.getCurrent_page();
                    }
                    // Only a page-1 reply clears the list, so a refresh drops the rows loaded
                    // before it.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    // An empty page ends load-more. Any other page marks loading as complete.
                    if (recordBean.getData().size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    onRequestFailed(requestPage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed(requestPage);
            }
        });

    }

    private void onRequestFailed(int requestPage) {
        dataListSwipe.setRefreshing(false);
        if (requestPage > 1) {
            adapter.loadMoreFail();
            // The page moves back only if no refresh or later request has changed it. The next
            // load-more then asks for the same page again.
            if (page == requestPage) {
                page--;
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Opens the detail screen for the tapped item's gid. The other arguments are fixed empty
        // strings and false.
        GoodInfoActivity.start(getContext(), list.get(position).getGid(), "", false, "", "", false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: per_page 10 and total 25. At current_page 2, 20 > 25 is false, so page 3 is
        // requested. At current_page 3, 30 > 25 is true, so loading ends. When the total is
        // exactly 20 at page 2, page 3 is still requested, and its empty reply ends loading.
        if (per_page * current_page > total) {
            adapter.loadMoreEnd();
        } else {
            page++;
            requestGetData();
        }

    }
}
