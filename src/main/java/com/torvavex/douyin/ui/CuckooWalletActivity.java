package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWalletListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WalletDetailListBean;
import com.torvavex.douyin.fragment.ConsumeRecordFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's wallet: coin balance and income at the top, the paged list of earnings below with the
 * spending records (ConsumeRecordFragment) as its second half, and a way to recharge. Balances
 * reload whenever the screen comes back.
 */
public class CuckooWalletActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private TextView tvCoin;
    private TextView tvIncome;
    private RecyclerView dataListRecyclerview;
    private SwipeRefreshLayout dataListSwipe;
    private CuckooWalletListAdapter adapter;
    private final List<WalletDetailListBean.DataBean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_wallet;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivity(new Intent(this, CuckooRechangeActivity.class)));
        tvCoin = findViewById(R.id.tv_coin);
        tvIncome = findViewById(R.id.tv_income);
        dataListRecyclerview = findViewById(R.id.data_list_recyclerview);
        dataListSwipe = findViewById(R.id.data_list_swipe);

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooWalletListAdapter(list);
        dataListRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, dataListRecyclerview);
        adapter.setEmptyView(R.layout.null_view);
        dataListSwipe.setOnRefreshListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_consume_record, new ConsumeRecordFragment()).commit();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestGetList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestWallet();
    }

    private void requestWallet() {
        CuckooApiUtils.requestWalletData(uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    JSONObject wallet = JSON.parseObject(result);
                    tvCoin.setText(wallet.getString("coin"));
                    tvIncome.setText(wallet.getString("income"));
                }
            }
        });
    }

    private void requestGetList() {
        CuckooApiUtils.get_wallet_list(uToken, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                List<WalletDetailListBean.DataBean> data = JSON.parseObject(result, WalletDetailListBean.class).getData();
                dataListSwipe.setRefreshing(false);
                if (page == 1) {
                    list.clear();
                }
                if (data.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestWallet();
        requestGetList();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetList();
    }
}
