/*
 * Shows a paged list fetched from the server with CuckooApiUtils.requestNewUserFollow, with
 * pull-to-refresh and load-more, and hands a tapped entry to EventBus subscribers before closing.
 * The page counter and dataList are shared state: onRefresh sets page to 1, onLoadMoreRequested
 * advances it, and both then call initData. The single callback either replaces or extends
 * dataList, depending on page. On a rejected or failed response, stopLoading ends the spinners and
 * undoes the page advance.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.NewUserFollowTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooMyAttributeActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    public static final int resultCode= 2201;

    protected SwipeRefreshLayout mSwRefresh;
    RecyclerView mRvContentList;
    /**
     * 1-based page number sent with each request; onRefresh resets it to 1, onLoadMoreRequested
     * increments it, and stopLoading steps it back after a failed later page.
     */
    protected int page=1;

    protected BaseQuickAdapter baseQuickAdapter;

    /**
     * Backing list handed to the adapter; onItemClick indexes it by adapter position, so it must
     * stay in the same order the adapter shows.
     */
    private List<FollowAndFriendsBean.DataBeanX.DataBean> dataList= new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_my_attribute;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        baseQuickAdapter = new NewUserFollowTableAdapter(this,dataList);
        mRvContentList.setLayoutManager(new LinearLayoutManager(this));
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        // Load-more is bound to the RecyclerView so scrolling near the end calls
        // onLoadMoreRequested.
        baseQuickAdapter.setOnLoadMoreListener(this,mRvContentList);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initData() {
        // Sends the current page and the user's token; every request, whether first load, refresh
        // or load-more, reports to the same callback.
        CuckooApiUtils.requestNewUserFollow(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            Log.e("requestGetData", response.body());
            CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
            String result = cuckooApiResultUtils.getResult(response.body());//调用接口获得json执行结果
            // A null result means getResult did not accept the body, so nothing is parsed and the
            // failure path runs instead.
            if (result != null) {
                Gson gson = new Gson();//一种json格式转换方式
                FollowAndFriendsBean bean = gson.fromJson(response.body(), FollowAndFriendsBean.class);//将json字符串封装到模型类.类型要对应
                List<FollowAndFriendsBean.DataBeanX.DataBean> dataBeans = bean.getData().getData();
                // Stops the pull-to-refresh spinner for any successful page, not only page 1.
                mSwRefresh.setRefreshing(false);
                if (page == 1) {//刷新是要先清空数据
                    // Clearing before addAll below makes a refresh replace the old rows instead of
                    // appending a second copy.
                    dataList.clear();
                }
                if (dataBeans.size() == 0) {
                    // An empty page tells the adapter there is nothing further, so it stops asking
                    // for more.
                    baseQuickAdapter.loadMoreEnd();//设置加载更多的end
                } else {
                    baseQuickAdapter.loadMoreComplete();
                }
                dataList.addAll(dataBeans);

                if (page == 1) { // 第一页数据才应该用新数据设置上去
                    baseQuickAdapter.setNewData(dataList);
                } else {  // 下一页来的数据应该追加显示
                    baseQuickAdapter.notifyDataSetChanged();
                }


            } else {
                stopLoading();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            stopLoading();
            ToastUtil.showLongToast(response.message());
        }
    };

    /**
     * Failure handling shared by a rejected body and a network error. Stepping page back lets the
     * next load-more ask for the same page again: if page 3 fails, page becomes 2, and the next
     * onLoadMoreRequested raises it to 3 again. Page 1 is never lowered.
     */
    private void stopLoading() {
        mSwRefresh.setRefreshing(false);
        baseQuickAdapter.loadMoreFail();
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear dataList and call setNewData when the response
        // arrives.
        page = 1;
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position matches a dataList index because the adapter was built on this same list.
        FollowAndFriendsBean.DataBeanX.DataBean dataBean = dataList.get(position);
        CuckooAttributeEvent cuckooAttributeEvent = new CuckooAttributeEvent();
        cuckooAttributeEvent.setDataBean(dataBean);
        // The chosen entry travels only through the posted event; the activity then finishes
        // without setting a result.
        EventBus.getDefault().post(cuckooAttributeEvent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // CuckooUtils decides from the number of rows loaded so far whether another page can
        // exist; if not, load-more is ended without a request.
        boolean hasNextPage = CuckooUtils.isHasNextPage(dataList.size());
        if (hasNextPage) {
            page++;
            initData();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }
}
