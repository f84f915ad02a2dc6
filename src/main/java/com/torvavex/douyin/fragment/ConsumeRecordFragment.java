/*
 * Shows consume records, fetched with the current user's token, in a paged list with
 * pull-to-refresh and load-more. initView wires the RecyclerView, the swipe layout and the
 * adapter, and initData loads page 1. Pull-to-refresh resets the page counter to 1 and load-more
 * advances it, and each then calls requestConsumeData. Its callback fills the list, sets the
 * adapter's load-more state and, on failure, passes to onRequestFailed, which rolls the counter
 * back.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooConsumeRecordAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ConsumeRecordBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ConsumeRecordFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MineVideoPresenter mineVideoPresenter;
    private CuckooConsumeRecordAdapter mAdapter;
    /**
     * Holds the last page requested; the refresh, load-more and failure paths are the only code
     * that changes it.
     */
    private int page = 1;
    private int perpage = 10;
    /**
     * This list is passed to the adapter's constructor; the request callback clears and appends to
     * it, then notifies the adapter.
     */
    private List<ConsumeRecordBean.DataBean> list = new ArrayList<>();

    @Override
    public void init() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    public void initView(View parent) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CuckooConsumeRecordAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        // Keeps load-more from firing while the rows do not yet fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestConsumeData(page);
    }


    /**
     * The page parameter shadows the field. Page 1 replaces the list and later pages append to it.
     * If getResult returns null or the request fails, the list stays as it was and the indicators stop.
     */
    public void requestConsumeData(int page) {
        // The callback uses the page argument, not the field, so a later change to the field does
        // not alter how this response is handled.
        CuckooApiUtils.get_consume_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonResult = new CuckooApiResultUtils<>().getResult(response.body());
                if (jsonResult != null) {
                    ConsumeRecordBean consumeRecordBean = ConsumeRecordBean.objectFromData(jsonResult);
                    // The refresh spinner stops on every parsed response, whether it is the first
                    // page or a later one.
                    swipeRefreshLayout.setRefreshing(false);
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page calls loadMoreEnd, which stops further load-more requests
                    // until a refresh; any non-empty page, even a short one, allows another.
                    if (consumeRecordBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(consumeRecordBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    onRequestFailed(page);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed(page);
            }
        });
    }

    private void onRequestFailed(int page) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed page 1 leaves the counter at 1 and only stops the spinner. For a failed page 3
        // the field goes back to 2, so the next load-more asks for page 3 again.
        if (page > 1) {
            this.page = page - 1;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so onRequestFailed can undo it by one. For
        // example, 2 becomes 3 and a failure makes it 2 again.
        page = page + 1;
        requestConsumeData(page);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the list before it adds the new rows.
        page = 1;
        requestConsumeData(page);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
