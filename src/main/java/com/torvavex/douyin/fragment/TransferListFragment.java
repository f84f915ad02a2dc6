/*
 * Shows the user's bank transfer records as a paged list with pull-to-refresh and load-more. The
 * page field is shared: onRefresh sets it to 1, onLoadMoreRequested increments it, and
 * onRequestFailed steps it back when a later page fails, so the next load-more asks for the same
 * page again. Each request carries its own page number, which decides whether its reply replaces
 * or extends the rows.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooTransferListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.TransferListBackBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TransferListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by this fragment's view binding, so these stay package-private.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerview;

    private CuckooTransferListAdapter mAdapter;
    private List<TransferListBackBean.DataBean> list = new ArrayList<>();
    private MineVideoPresenter mineVideoPresenter;
    private int page =1;
    private int perpage =10;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View view) {

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CuckooTransferListAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        // The library turns load-more off when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Only the first page is requested here; later pages come from load-more.
     */
    @Override
    public void initData() {
        requestTransferData(page);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * The parameter shadows the field, so the callbacks use the page this request was sent for
     * even if the field has moved on.
     */
    public void requestTransferData(final int page) {
        CuckooApiUtils.get_bank_transfer_list(CuckooModelUtils.getUserInfoModel().getToken(), page,new StringCallback() {
            @Override

            public void onSuccess(Response<String> response) {

                // A reply without a usable result takes the same failure path as a network error.
                String str = new CuckooApiResultUtils<TransferListBackBean>().getResult(response.body());

                if (str != null) {
                    TransferListBackBean backBean = TransferListBackBean.objectFromData(str);
                    swipeRefreshLayout.setRefreshing(false);
                    if (page == 1) {
                        list.clear();
                    }
                    if (backBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(backBean.getData());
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

    /**
     * A failure on page 1 only stops the spinner. For later pages, page is rolled back only if it
     * still equals the failed page, so a refresh back to 1 is not undone. Example: page 3 fails
     * while page is 3, page becomes 2, and the next load-more asks for 3 again.
     */
    private void onRequestFailed(int requestedPage) {
        swipeRefreshLayout.setRefreshing(false);
        if (requestedPage > 1) {
            if (page == requestedPage) {
                page = requestedPage - 1;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments without checking the row count; the list ends when the reply handler gets an
        // empty page.
        page++;
        requestTransferData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestTransferData(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
