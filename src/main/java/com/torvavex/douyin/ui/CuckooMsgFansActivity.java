package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgFansTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgFansBackBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's fans. Each row can be followed back or unfollowed in place, and the
 * avatar opens the fan's home page.
 */
public class CuckooMsgFansActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView dataListRecyclerview;
    private SwipeRefreshLayout dataListSwipe;
    private TextView tvEmptyTop;
    private TextView tvEmptyDown;
    private LinearLayout emptyLayout;
    private MsgFansTableAdapter msgFansTableAdapter;
    private int page = 1;
    /**
     * The adapter holds this list instance; responses change it in place.
     */
    private List<MsgFansBackBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Same layout as the comment and at-me screens.
        return R.layout.activity_msg_comment;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        dataListRecyclerview = findViewById(R.id.data_list_recyclerview);
        dataListSwipe = findViewById(R.id.data_list_swipe);
        tvEmptyTop = findViewById(R.id.tv_empty_top);
        tvEmptyDown = findViewById(R.id.tv_empty_down);
        emptyLayout = findViewById(R.id.empty_layout);
        ((TextView) findViewById(R.id.title)).setText("粉丝");
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        msgFansTableAdapter = new MsgFansTableAdapter(this, list);
        dataListRecyclerview.setAdapter(msgFansTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgFansTableAdapter.setOnItemChildClickListener(this);
        msgFansTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        msgFansTableAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.requestMsgFans(String.valueOf(page), uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A null result changes nothing.
                if (result == null) {
                    return;
                }
                List<MsgFansBackBean.DataBean> data = MsgFansBackBean.objectFromData(result).getData();
                dataListSwipe.setRefreshing(false);
                // An empty first page swaps the list for the empty layout.
                if (page == 1) {
                    list.clear();
                    if (data.size() == 0) {
                        tvEmptyTop.setText("还没有粉丝");
                        tvEmptyDown.setText("发布视频，让更多人关注你");
                        dataListSwipe.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        dataListSwipe.setVisibility(View.VISIBLE);
                    }
                }
                if (data.size() == 0) {
                    msgFansTableAdapter.loadMoreEnd();
                } else {
                    msgFansTableAdapter.loadMoreComplete();
                }
                list.addAll(data);
                msgFansTableAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MsgFansBackBean.DataBean item = list.get(position);
        switch (view.getId()) {
            case R.id.tv_follow:
                // 2 and 3 mean followed, as the adapter shows them. The row changes only once the
                // server confirms.
                int isFollow = CuckooStringUtils.toInt(item.getIs_follow());
                if (isFollow == 2 || isFollow == 3) {
                    CuckooApiUtils.cancelFollowUser(item.getUid(), uToken, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                                item.setIs_follow(1);
                                msgFansTableAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    CuckooApiUtils.requestFollowUser(item.getUid(), uToken, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                                item.setIs_follow(2);
                                msgFansTableAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case R.id.user_circleimageview:
                IntentUtils.toJumpHomePageActivity(this, item.getUid());
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages hold 10 rows: a short last page means there is nothing more.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            msgFansTableAdapter.loadMoreEnd();
        }
    }
}
