/*
 * Shows the current user's withdrawal records as a paged list, using pull-to-refresh and
 * load-more. Each request goes through requestTransferData with an explicit page number. A reply
 * on page 1 replaces the list, and later pages are appended. onRefresh resets the page to 1.
 * onLoadMoreRequested moves it forward, and onRequestFailed moves it back when a load-more request
 * fails.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWithdrawCashListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.CashAlipayListBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MineVideoPresenter mineVideoPresenter;

    /**
     * Counts from 1 and holds the last page requested.
     */
    private int page = 1;
    private CuckooWithdrawCashListAdapter mAdapter;
    private int perpage = 10;
    private List<CashAlipayListBean.DataBean> list = new ArrayList<>();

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
        mAdapter = new CuckooWithdrawCashListAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        // The adapter library's call that keeps load-more off while the first page does not fill
        // the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        requestTransferData(page);
    }

    /**
     * The parameter hides the field. The callbacks use the page this request asked for, even if
     * the field has changed since.
     */
    public void requestTransferData(final int page) {
        CuckooApiUtils.get_alipay_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String userResult = cuckooApiResultUtils.getResult(response.body());
                if (userResult != null) {

                    CashAlipayListBean cashAlipayListBean = CashAlipayListBean.objectFromData(userResult);

                    // The refresh spinner stops once the result parses. On failure it is stopped
                    // by onRequestFailed.
                    swipeRefreshLayout.setRefreshing(false);
                    // A refresh replaces the rows. It also turns load-more back on, since an
                    // earlier empty page may have ended it.
                    if (page == 1) {
                        list.clear();
                        mAdapter.setEnableLoadMore(true);
                    }
                    // Only an empty page ends load-more. A short page that is not empty still
                    // counts as complete, so the next scroll asks for one more page, which comes
                    // back empty.
                    if (cashAlipayListBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(cashAlipayListBean.getData());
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

    private void onRequestFailed(int failedPage) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed first page only stops the spinner. Example: the field is at 3 and page 3 fails,
        // so the field goes back to 2 and the next load-more asks for 3 again. If a refresh has
        // already reset the field to 1, the two values differ and the field is left alone.
        if (failedPage > 1) {
            if (page == failedPage) {
                page = failedPage - 1;
            }
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the page forward before the request. The page is rolled back if the request
        // fails.
        page++;
        requestTransferData(page);
    }

    @Override
    public void onRefresh() {
        // The field resets before the request, so a late reply for an older page no longer matches
        // it in onRequestFailed.
        page = 1;
        requestTransferData(page);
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
