/*
 * Lists mentions of the user page by page, with pull-to-refresh and load-more. The page field
 * holds the page to request next: onRefresh resets it to 1, onLoadMoreRequested increments it, and
 * both call requestGetData. That method's callback either replaces the shared list (page 1) or
 * appends to it, then notifies the adapter. An empty first page hides the swipe list and shows the
 * empty-state layout with its two texts.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgAtMeTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgAtMeListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMsgAtMeActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MsgAtMeTableAdapter msgAtMeTableAdapter;
    /**
     * Page number sent with the next request; it starts at 1, so the first call from initData
     * fetches the first page.
     */
    private int page = 1;
    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    TextView title;
    ImageView ivTopBack;
    TextView tvEmptyTop;
    TextView tvEmptyDown;
    LinearLayout emptyLayout;


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText(getString(R.string.msg_at_me));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMsgAtMeActivity.this.finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance that the callback clears and fills, so
        // notifyDataSetChanged is enough to show new rows. The list field is initialized at
        // construction, before initView runs, so it is never null here.
        msgAtMeTableAdapter = new MsgAtMeTableAdapter(this, list);
        dataListRecyclerview.setAdapter(msgAtMeTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgAtMeTableAdapter.setOnItemClickListener(this);
        msgAtMeTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // With this set, load-more does not trigger while the rows do not yet fill the
        // RecyclerView.
        msgAtMeTableAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Backing list shared with the adapter. Rows from every page loaded since the last page-1 load
     * build up here.
     */
    private List<MsgAtMeListBean.DataBeanX.DataBean> list = new ArrayList<>();


    private void requestGetData() {
        CuckooApiUtils.requestGetAtMeList(String.valueOf(page),
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("lymsg", "" + response.body());
                        String data = (new CuckooApiResultUtils<String>()).getResult(response.body());
                        // The unwrapped result only signals success. A null result stops the
                        // indicators and returns without touching the list.
                        if (data == null) {
                            dataListSwipe.setRefreshing(false);
                            msgAtMeTableAdapter.loadMoreComplete();
                            return;
                        }
                        Gson gson=new Gson();
                        // The whole response body, not the unwrapped data, is parsed again with
                        // Gson, so the rows sit two levels down at getData().getData().
                        MsgAtMeListBean msgAtMeListBean = gson.fromJson(response.body(), MsgAtMeListBean.class);
                        List<MsgAtMeListBean.DataBeanX.DataBean> result = msgAtMeListBean.getData().getData();
                        dataListSwipe.setRefreshing(false);
                        // Page 1 means a first load or a refresh, so the old rows are dropped
                        // before the new ones are added. On later pages the empty-state check is
                        // skipped and rows are appended.
                        if (page == 1) {
                            list.clear();
                            if (result.size() == 0) {
                                tvEmptyTop.setText(getString(R.string.you_have_not_been_at) + getResources().getString(R.string.at));
                                tvEmptyDown.setText(getString(R.string.Let_us_go_to_interact_with_friends));
                                dataListSwipe.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                dataListSwipe.setVisibility(View.VISIBLE);
                            }
                        }
                        // Only an empty page ends loading. A short but non-empty page just
                        // completes the current load, and onLoadMoreRequested then decides from
                        // the list size.
                        if (result.size() == 0) {
                            msgAtMeTableAdapter.loadMoreEnd();
                        } else {
                            msgAtMeTableAdapter.loadMoreComplete();
                        }
                        list.addAll(result);
                        msgAtMeTableAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestGetData();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through CuckooMsgAtMeActivity_ViewBinding once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the comment screen. The title and empty-state texts set in code
        // tell the two apart.
        return R.layout.activity_msg_comment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the list instead of appending to it.
        page = 1;
        requestGetData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Pages are taken to hold 10 rows. After two full pages the size is 20 and 20 % 10 == 0,
        // so page goes from 2 to 3 and a fetch starts. If that page brings 4 rows the size is 24,
        // and the next request ends loading. An empty list gives 0 % 10 == 0, so it also fetches.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            // last page was not full, so there is nothing more to load
            msgAtMeTableAdapter.loadMoreEnd();
        }
    }
}
