/*
 * Shows the signed-in user's system messages as a paged list, fetched by page number with the
 * user's token. initData loads page 1, onRefresh resets page to 1 and onLoadMoreRequested advances
 * it, and all three go through requestGetData. Each callback compares the page it was sent for
 * with the current page and ignores the answer if the two differ. A failure moves page back one,
 * so the next load-more asks for the same page again. Tapping a row opens that message's content
 * in a web page.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.OfficialMsgTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.OfficialMsgBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooOfficialMsgActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView dataListRecyclerview;
    SwipeRefreshLayout dataListSwipe;
    /*列表相关*/
    private int page = 1;
    private OfficialMsgTableAdapter officialMsgTableAdapter;
    //详情只用传递一次id，后续都是进行操作的item的position
    private int pos;
    TextView title;
    ImageView ivTopBack;
    TextView tvEmptyTop;
    LinearLayout emptyLayout;

    /**
     * Rows shown by the adapter. Page 1 replaces them and later pages are appended.
     */
    private List<OfficialMsgBackBean.NewsBean.DataBean> list = new ArrayList<>();
    private String uid;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText(getString(R.string.system_message));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        officialMsgTableAdapter = new OfficialMsgTableAdapter(this, list);
        dataListRecyclerview.setAdapter(officialMsgTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        officialMsgTableAdapter.setOnItemClickListener(this);
        // 监听加载更多
        officialMsgTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        officialMsgTableAdapter.disableLoadMoreIfNotFullPage();
    }


    @Override
    protected void initSet() {

    }

    private void requestGetData() {
        // The page this request is for, kept so the callbacks can tell whether a refresh or
        // another load-more has moved page since the request was sent.
        final int requestPage = page;
        CuckooApiUtils.requestNewsList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stale answer: for example, a page 3 load still in flight when a pull-to-refresh
                // sets page to 1 arrives with requestPage 3 and is dropped, so its rows never
                // reach the fresh list.
                if (requestPage != page) {
                    return;
                }
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A null result leaves the list as it was and ends the load-more state and the
                // refresh indicator.
                if (result != null) {
                    OfficialMsgBackBean officialMsgBackBean = OfficialMsgBackBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    // The first page replaces the list, and an empty first page hides the list and
                    // shows the empty layout instead.
                    if (page == 1) {
                        list.clear();

                        if (officialMsgBackBean.getNews().getData().size() > 0) {
                            dataListSwipe.setVisibility(View.VISIBLE);
                        } else {
                            dataListSwipe.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    //处理加载更多返回的还有数据逻辑
                    if (officialMsgBackBean.getNews().getData().size() == 0) {
                        officialMsgTableAdapter.loadMoreEnd();
                    } else {
                        officialMsgTableAdapter.loadMoreComplete();
                    }
                    list.addAll(officialMsgBackBean.getNews().getData());
                    officialMsgTableAdapter.notifyDataSetChanged();
                } else {
                    onRequestFailed(requestPage);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed(requestPage);
            }
        });
    }

    /**
     * Shared by the null-result and network-error paths. A stale failure is ignored, just like a
     * stale success.
     */
    private void onRequestFailed(int requestPage) {
        if (requestPage != page) {
            return;
        }
        dataListSwipe.setRefreshing(false);
        officialMsgTableAdapter.loadMoreFail();
        // Rolls back the page that failed: a failed page 3 leaves page at 2, so the next load-more
        // asks for page 3 again. Page 1 has nothing to roll back to.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pos = position;
        // The web page gets the row's title, and its address carries the row's n_id.
        CuckooWebViewActivity.openH5Activity(this, true, list.get(position).getNews_title(), "http://live.example/api/content/news?id=" + list.get(position).getN_id());
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offcial_msg;
    }
}
