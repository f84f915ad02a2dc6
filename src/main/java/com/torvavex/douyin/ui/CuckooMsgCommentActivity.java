/*
 * Lists comments on the user's content page by page, with pull-to-refresh and load-more. The page
 * field, reset to 1 by onRefresh and incremented by onLoadMoreRequested, selects what
 * requestGetData fetches. Its callback turns the unwrapped result into MsgCommentBean rows and
 * either replaces or extends the list shared with the adapter. When the first page is empty, the
 * empty-state layout with comment-specific texts takes the place of the list.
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
import com.torvavex.douyin.adapter.MsgCommentTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgCommentBackBean;
import com.torvavex.douyin.bean.MsgCommentBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMsgCommentActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MsgCommentTableAdapter msgCommentTableAdapter;
    /**
     * Page number for the next request; initData's first call sends 1.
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
    protected int getLayoutId() {
        // The layout also serves the mention screen, so the title and empty texts set below are
        // what make this the comment screen.
        return R.layout.activity_msg_comment;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText(getString(R.string.comment));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CuckooMsgCommentActivity.this.finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to this same list, so the callback must change it in place
        // rather than assign a new list. The field initializer has already run at construction, so
        // it is not null here.
        msgCommentTableAdapter = new MsgCommentTableAdapter(this, list);
        dataListRecyclerview.setAdapter(msgCommentTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgCommentTableAdapter.setOnItemClickListener(this);
        msgCommentTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Keeps load-more from firing while the rows do not fill the RecyclerView.
        msgCommentTableAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Rows from all pages since the last page-1 load, in the order received.
     */
    private List<MsgCommentBean> list = new ArrayList<>();


    private void requestGetData() {
        CuckooApiUtils.requestMsgComment(String.valueOf(page),
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = (new CuckooApiResultUtils<String>()).getResult(response.body());
                        Log.d("lymsg", "" + data);
                        // On a null result the list and the page number stay as they were; only
                        // the loading indicators are stopped.
                        if (data == null) {
                            dataListSwipe.setRefreshing(false);
                            msgCommentTableAdapter.loadMoreComplete();
                            return;
                        }
                        // Unlike the mention screen, the unwrapped data string is parsed here, so
                        // its getData() holds the rows directly.
                        MsgCommentBackBean commentBackBeanObjects = MsgCommentBackBean.objectFromData(data);
                        dataListSwipe.setRefreshing(false);
                        // On page 1 the old rows are removed first, so a refresh shows only fresh
                        // rows. The empty-state switch also happens only on page 1, so an empty
                        // later page leaves the list visible.
                        if (page == 1) {
                            list.clear();
                            if (commentBackBeanObjects.getData().size() == 0) {
                                tvEmptyTop.setText(getString(R.string.you_have_not_comment));
                                tvEmptyDown.setText(getString(R.string.push_video_to_get_comment));
                                dataListSwipe.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                dataListSwipe.setVisibility(View.VISIBLE);
                            }
                        }

                        // An empty page signals the end of loading. Any page with rows only
                        // completes the current load, even with fewer than 10.
                        if (commentBackBeanObjects.getData().size() == 0) {
                            msgCommentTableAdapter.loadMoreEnd();
                        } else {
                            msgCommentTableAdapter.loadMoreComplete();
                        }
                        list.addAll(commentBackBeanObjects.getData());
                        msgCommentTableAdapter.notifyDataSetChanged();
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
        // Fills the view fields through CuckooMsgCommentActivity_ViewBinding after super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onRefresh() {
        // With page at 1 the callback clears the list before adding, so the refresh replaces the
        // rows.
        page = 1;
        requestGetData();
    }


    @Override
    public void onLoadMoreRequested() {
        // A list size that is a multiple of 10 is read as all pages so far being full. For
        // example, 30 rows with page 3 move page to 4 and fetch, while 27 rows stop loading. An
        // empty list, 0 % 10 == 0, also requests the next page.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            // last page was not full, so there is nothing more to load
            msgCommentTableAdapter.loadMoreEnd();
        }
    }
}
