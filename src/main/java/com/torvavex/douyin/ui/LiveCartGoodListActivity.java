/*
 * Lists the goods already in a live stream's cart, page by page, with pull-to-refresh, load-more
 * and a remove action on each row. requestGetData is the single fetch path. onRefresh and
 * deleteGood reset page to 1 before calling it, while onLoadMoreRequested advances it. The shared
 * list holds the rows shown and is also the basis for deciding whether more pages exist.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LiveCartGoodListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    /**
     * One-based number of the last requested page; it is stepped back when a later page fails to
     * load.
     */
    private int page = 1;
    private List<GoodModel> list = new ArrayList<>();
    private LiveGoodAdapter liveGoodAdapter;
    private String lid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_good_list;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        lid = getIntent().getStringExtra("lid");
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveGoodAdapter = new LiveGoodAdapter(list, this,false,false);
        dataListRecyclerview.setAdapter(liveGoodAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveGoodAdapter.setOnItemClickListener(this);
        liveGoodAdapter.setOnItemChildClickListener(this);
        liveGoodAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        liveGoodAdapter.disableLoadMoreIfNotFullPage();
        liveGoodAdapter.setEmptyView(R.layout.null_view);
    }


    private void requestGetData() {

        CuckooApiUtils.getLiveCartGoodsList(page, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", "" + response.body());
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                String data = apiResultUtils.getResult(response.body());
                if (data != null) {
                    LiveGoodListBean goodListBean = LiveGoodListBean.objectFromData(data);
                    dataListSwipe.setRefreshing(false);
                    List<GoodModel> gList = new ArrayList<>();
                    // An empty first page is detected from the list's text form "[]" and leaves
                    // gList empty, which then ends load-more. Any other page takes the returned
                    // data as it is.
                    if (goodListBean.getCurrent_page() == 1 && goodListBean.getData().toString().equals("[]")) {
                    } else {
                        //有数据的时候
                        gList = goodListBean.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the list, so a refresh or a reload after a delete does not
                    // duplicate rows; later pages append.
                    if (page == 1) {

                        list.clear();
                    }
                    //无数据时结束加载更多
                    if (gList.size() == 0) {
                        liveGoodAdapter.loadMoreEnd();
                    } else {
                        liveGoodAdapter.loadMoreComplete();
                    }

                    list.addAll(gList);
                    liveGoodAdapter.notifyDataSetChanged();
                } else {
                    // On a null result the counter steps back, so the next load-more asks for the
                    // same page again. Page 1 is never decremented.
                    dataListSwipe.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                    liveGoodAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean immersive() {
        return false;
    }


    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }


    @Override
    public void onLoadMoreRequested() {
        // A page is taken as 10 items, so a size that is a multiple of 10 suggests another page:
        // 20 items request page 3, while 17 items end loading. An empty list also passes this test
        // and asks for page 2.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {//全部加载结束
            liveGoodAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        GoodModel goodModel = list.get(position);
        // Only the status view in a row acts; clicking it removes that good from this lid's cart.
        if (viewId == R.id.tv_status) {
            deleteGood(goodModel, position);
        }
    }

    private void deleteGood(GoodModel model, int postion) {
        CuckooApiUtils.deleteLiveCart(lid, model.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                // After a confirmed delete, the whole list reloads from page 1 instead of the row
                // being removed locally.
                boolean data = apiResultUtils.getSimpleCheckResult(response.body());
                if (data) {
                    page = 1;
                    requestGetData();
                }

            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    /**
     * The cart is keyed by the lid passed here, which initView reads back.
     */
    public static void start(Context context, String lid) {
        Intent intent = new Intent(context, LiveCartGoodListActivity.class);
        intent.putExtra("lid",lid);
        context.startActivity(intent);
    }
}
