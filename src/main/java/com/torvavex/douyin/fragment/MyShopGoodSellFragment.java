/*
 * Shows the shop owner's goods as a paged, pull-to-refresh list filtered by a status and a search
 * key, and lets each row be deleted, edited, taken off sale or put on sale. setStatus and setKey
 * only store values, and every load goes through requestGetData, which reads the shared page
 * counter and fills the list the adapter renders. fetchData, onResume, onRefresh and each
 * successful goods action reset page to 1 and reload, while onLoadMoreRequested moves it forward.
 * The error handler steps page back so that a failed page is asked for again.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyShopGoodsAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.MyShopGoodBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.ui.ShopAddGoodActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyShopGoodSellFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled and cleared by MyShopGoodSellFragment_ViewBinding, so these stay package-private.
     */
    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;

    private MyShopGoodsAdapter mAdapter;
    /**
     * One-based page number of the latest request; page 1 replaces the rows and higher pages
     * append to them.
     */
    private int page = 1;
    /**
     * Status filter sent with every goods-list request; it is set through setStatus and is 0 until
     * then.
     */
    private int status;
    private List<GoodModel> list = new ArrayList<>();

    /**
     * Search key sent with every goods-list request; an empty string is sent until setKey is
     * called.
     */
    private String mkey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same list instance that the requests clear and append to, so
        // notifyDataSetChanged is enough to show new rows.
        mAdapter = new MyShopGoodsAdapter(list, getActivity());
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        mAdapter.setEmptyView(R.layout.null_view);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * onResume also reloads page 1, so both may send a request; each page-1 reply clears the list
     * before adding, so rows are not doubled.
     */
    @Override
    public void fetchData() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestGetData();
    }

    /**
     * Only stores the key; the list is not reloaded until the next fetch, resume, refresh or goods
     * action.
     */
    public void setKey(String key) {
        mkey = key;
    }

    /**
     * Copies page into requestPage so the callbacks can tell whether page has moved since sending;
     * for example, a refresh that sets page back to 1 while page 3 is loading makes the page-3
     * reply be ignored.
     */
    private void requestGetData() {
        final int requestPage = page;
        CuckooApiUtils.getGoodsList(page, status, CuckooModelUtils.getUserInfoModel().getToken(),mkey, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response for a page that is no longer current is dropped.
                if (requestPage != page) {
                    return;
                }
                CuckooApiResultUtils<MyShopGoodBean> utils = new CuckooApiResultUtils<>();
                String str = utils.getResult(response.body());
                Log.d("lymsg",""+str);
                // When the result cannot be read, the rows and the load-more state are left as
                // they were.
                if (str != null) {
                    MyShopGoodBean goodBean = MyShopGoodBean.objectFromData(str);
                    List<GoodModel> goodModels = new ArrayList<>();
                    goodModels = goodBean.getData();
                    dataListSwipe.setRefreshing(false);
                    // page 1 replaces the rows, and later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page tells the adapter there is nothing more to load; a page of any
                    // other size just ends the current load-more spinner.
                    if (goodModels.size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(goodModels);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataListSwipe.setRefreshing(false);
                // The rollback is skipped when a newer request has already changed page, and page
                // 1 is never decremented. Example: page 3 fails, page drops to 2, and the next
                // load-more increments it back to 3.
                if (requestPage == page) {
                    if (page > 1) {
                        page--;
                    }
                    mAdapter.loadMoreFail();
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

    }

    @Override
    public void onLoadMoreRequested() {

        // A row count that is a multiple of ten is taken to mean the last page may have been full.
        // With 20 rows page 3 is requested, while 23 rows ends loading. An empty list also passes
        // the test and asks for page 2.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns this so it can be chained when the fragment is created; the value is read on each
     * request, so set it before the first load.
     */
    public MyShopGoodSellFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read now, so each dialog callback acts on the good in the tapped row.
        final String gid = list.get(position).getGid();
        // status codes sent to the server: 11 put on sale, 22 take off sale, 33 delete
        switch (view.getId()) {
            case R.id.btn_delete:
                new ConfirmDialog(getContext()).setContent("确定删除此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        managerGood(33, gid);
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
                break;
            case R.id.btn_edit:
                // The button's label decides the last argument: the label "查看" passes true, and
                // any other label passes false.
                if ("查看".equals(((TextView) view).getText().toString())) {
                    ShopAddGoodActivity.start(getContext(), false, gid,true);
                } else {
                    ShopAddGoodActivity.start(getContext(), false, gid,false);
                }
                break;
            case R.id.btn_up_down:
                // Goods with status 11 get the take-off-sale path behind a confirmation dialog;
                // any other status is put on sale at once, with no dialog.
                if (list.get(position).getStatus() == 11) {
                    new ConfirmDialog(getContext()).setContent("确定下架此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            // Rows with is_platform equal to 1 go through the distribution calls
                            // instead of a status change; the others send code 22.
                            if (list.get(position).getIs_platform() == 1) {
                                cancelDistribution(gid);
                            } else {
                                managerGood(22, gid);
                            }
                        }

                        @Override
                        public void onClickLeft() {

                        }
                    }).show();
                } else {
                    if (list.get(position).getIs_platform() == 1) {
                        goodsDistribution(gid);
                    } else {
                        managerGood(11, gid);
                    }
                }
                break;
        }
    }

    /**
     * Sends the status code for one good; only a reply that passes the simple check reloads from
     * page 1, and any other reply leaves the list as it is.
     */
    private void managerGood(int status, String gid) {
        CuckooApiUtils.goodsStatus(gid, status, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> utils = new CuckooApiResultUtils<>();
                boolean isSuccess = utils.getSimpleCheckResult(response.body());
                if (isSuccess) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }

    /**
     * Follows the same reload-on-success pattern as managerGood and is used to put a platform good
     * (is_platform 1) on sale.
     */
    private void goodsDistribution(String gid) {
        CuckooApiUtils.goodsDistribution( gid,  CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> utils = new CuckooApiResultUtils<>();
                boolean isSuccess = utils.getSimpleCheckResult(response.body());
                if (isSuccess) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }

    /**
     * Counterpart of goodsDistribution that takes a platform good off sale; it is reached only
     * after the confirmation dialog.
     */
    private void cancelDistribution(String gid) {
        CuckooApiUtils.cancelDistribution( gid,  CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> utils = new CuckooApiResultUtils<>();
                boolean isSuccess = utils.getSimpleCheckResult(response.body());
                if (isSuccess) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
