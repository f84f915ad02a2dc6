/*
 * Shows the signed-in user's collected videos in a three-column grid with pull-to-refresh and
 * paged load-more. Every fetch goes through requestGetData, whose callback replaces the list when
 * page is 1 or appends to it otherwise, then refreshes the adapter. onResume and onRefresh reset
 * page to 1. onLoadMoreRequested checks the paging values saved from the last response before
 * moving to the next page. Tapping a tile hands the whole list and the tapped index to
 * VideoListActivity.
 */
package com.torvavex.douyin.fragment.collect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyCollectionVideoAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.MyCollectVideoBackBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyCollectVideoFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Both views are assigned by MyCollectVideoFragment_ViewBinding, and initView dereferences
     * them, so binding must have run before initView.
     */
    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    private MyCollectionVideoAdapter mAdapter;
    /**
     * One-based page number sent to the server. onResume and onRefresh reset it to 1, and only
     * onLoadMoreRequested increments it.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. It is changed in place, so the adapter only shows
     * changes after notifyDataSetChanged.
     */
    private List<Video> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_collection_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mAdapter = new MyCollectionVideoAdapter(list, getActivity());
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_view);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so pages loaded earlier are
        // dropped and fetched again.
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.requestCollectList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                        String result = resultUtils.getResult(response.body());
                        Log.d("lymsg", result + "");
                        if (result != null) {
                            MyCollectVideoBackBean myCollectVideoBackBean = MyCollectVideoBackBean.objectFromData(result);
                            // This local shadows the field. It stays empty only for a first page
                            // whose data prints as "[]", which sends that case down the
                            // loadMoreEnd path below.
                            List<Video> list = new ArrayList<>();
                            if (myCollectVideoBackBean.getCurrent_page() != 1 || !myCollectVideoBackBean.getData().toString().equals("[]")) {
                                list = myCollectVideoBackBean.getData();
                            }
                            // These values are saved for onLoadMoreRequested; for example,
                            // per_page 10 and current_page 2 mean 20 items have been requested out
                            // of total.
                            total = myCollectVideoBackBean.getTotal();
                            per_page = myCollectVideoBackBean.getPer_page();
                            current_page = myCollectVideoBackBean.getCurrent_page();
                            dataListSwipe.setRefreshing(false);
                            // The list is cleared only once the response has arrived, so the old
                            // tiles stay visible while a refresh is in flight.
                            if (page == 1) {
                                MyCollectVideoFragment.this.list.clear();
                            }
                            // An empty page ends load-more. For example, with total 20 and
                            // per_page 10, page 2 passes the check below, and the page 3 request
                            // returns empty and ends here.
                            if (list.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            MyCollectVideoFragment.this.list.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The player reads the full list from the application and opens at the tapped index, which
        // is passed as the "page" extra.
        CuckooApplication.setLikevideo(list);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);

    }
    @Override
    public void onLoadMoreRequested() {
        // If per_page 10, current_page 3 and total 25, then 30 > 25 and loading stops. With
        // current_page 2, 20 is not greater than 25, so page 3 is requested.
        if (per_page * current_page > total) {
            mAdapter.loadMoreEnd();
        } else {
            page += 1;
            requestGetData();
        }
    }

}
