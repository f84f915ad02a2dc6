package com.torvavex.douyin.ui;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CommunityTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CommunityTableBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's community: the users they brought in directly (type "1") and those brought in by
 * them (type "2"), one tab each, paged. No level or VIP filter is applied.
 */
public class CuckooCommunityActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String[] TYPES = {"1", "2"};
    private static final String[] TYPE_NAMES = {"直推", "间推"};

    private TextView[] tabs;
    private RecyclerView dataListRecyclerview;
    private SwipeRefreshLayout dataListSwipe;
    private CommunityTableAdapter adapter;
    private final List<CommunityTableBean.DataBean> list = new ArrayList<>();
    private int typeIndex = 0;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_community;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.tv_direct), findViewById(R.id.tv_indirect)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setText(TYPE_NAMES[i]);
            tabs[i].setOnClickListener(v -> selectType(index));
        }
        dataListRecyclerview = findViewById(R.id.data_list_recyclerview);
        dataListSwipe = findViewById(R.id.data_list_swipe);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        dataListSwipe.setOnRefreshListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        selectType(0);
    }

    /**
     * Shows the tab's list from its first page. Each tab has its own adapter, since the adapter
     * labels every row with the tab's name.
     */
    private void selectType(int index) {
        typeIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#E6361C") : Color.parseColor("#333333"));
        }
        list.clear();
        adapter = new CommunityTableAdapter(this, list, TYPE_NAMES[index]);
        dataListRecyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, dataListRecyclerview);
        adapter.setEmptyView(R.layout.null_view);
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        final int requestedType = typeIndex;
        CuckooApiUtils.requestCommunityTableData(uToken, page, TYPES[requestedType], "", "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A late answer for a tab that is no longer shown is dropped.
                if (result == null || requestedType != typeIndex) {
                    return;
                }
                List<CommunityTableBean.DataBean> data = JSON.parseObject(result, CommunityTableBean.class).getData();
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
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }
}
