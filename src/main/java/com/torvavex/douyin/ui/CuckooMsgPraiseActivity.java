package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgPraiseTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgPraiseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the likes the user's videos and comments received. Pull-to-refresh reloads from
 * page 1, and scrolling to the end requests the next page.
 */
public class CuckooMsgPraiseActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView dataListRecyclerview;
    private SwipeRefreshLayout dataListSwipe;
    private TextView tvEmptyTop;
    private TextView tvEmptyDown;
    private LinearLayout emptyLayout;
    private MsgPraiseTableAdapter msgPraiseTableAdapter;
    private int page = 1;
    /**
     * The adapter holds this list instance; responses change it in place.
     */
    private List<MsgPraiseListBean.DataBeanX.DataBean> list = new ArrayList<>();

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
        ((TextView) findViewById(R.id.title)).setText("赞");
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        msgPraiseTableAdapter = new MsgPraiseTableAdapter(this, list);
        dataListRecyclerview.setAdapter(msgPraiseTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgPraiseTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        msgPraiseTableAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.requestMsgLike(String.valueOf(page), uToken, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result only stops the loading indicators.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) == null) {
                    dataListSwipe.setRefreshing(false);
                    msgPraiseTableAdapter.loadMoreFail();
                    return;
                }
                // The whole body is parsed: the rows are under data.data.
                MsgPraiseListBean bean = new Gson().fromJson(response.body(), MsgPraiseListBean.class);
                List<MsgPraiseListBean.DataBeanX.DataBean> result = bean.getData().getData();
                dataListSwipe.setRefreshing(false);
                // An empty first page swaps the list for the empty layout.
                if (page == 1) {
                    list.clear();
                    if (result.size() == 0) {
                        tvEmptyTop.setText("还没有人赞过你");
                        tvEmptyDown.setText("发布视频，收获更多的赞");
                        dataListSwipe.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        dataListSwipe.setVisibility(View.VISIBLE);
                    }
                }
                if (result.size() == 0) {
                    msgPraiseTableAdapter.loadMoreEnd();
                } else {
                    msgPraiseTableAdapter.loadMoreComplete();
                }
                list.addAll(result);
                msgPraiseTableAdapter.notifyDataSetChanged();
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
        // Pages hold 10 rows: a short last page means there is nothing more.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            msgPraiseTableAdapter.loadMoreEnd();
        }
    }
}
