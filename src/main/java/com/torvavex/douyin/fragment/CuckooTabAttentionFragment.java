/*
 * Shows the videos of followed users in a two-column grid, with pull-to-refresh and paged
 * load-more. page starts at 1; onRefresh resets it to 1 and onLoadMoreRequested increments it, and
 * both call requestGetData. Its callback clears list on page 1, appends the new items and tells
 * the adapter whether more pages remain. Tapping a video hands the whole list to
 * CuckooApplication.setLikevideo and opens VideoListActivity at that index. requestLikeAdd and
 * requestLikeDel update one item's like flag and count after a reply with status 200.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooTabLAttentionAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.model.CuckooRequestGetTabAttentionList;
import com.torvavex.douyin.ui.CuckooLiveHotActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CuckooTabAttentionFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private CuckooTabLAttentionAdapter cuckooTabLAttentionAdapter;
    /**
     * The adapter is built on this same list, so it is changed in place and then followed by a
     * notify call rather than replaced.
     */
    private List<Video> list = new ArrayList<>();
    /**
     * Page to fetch next; it only rises through load-more and only drops back to 1 through
     * refresh.
     */
    private int page = 1;
    RecyclerView mRvContentList;
    CircleImageView iv_live_thumb;
    SwipeRefreshLayout sw_refresh;

    @Override
    public void initData() {
        // The first load uses the initial page of 1.
        requestGetData();
    }

    @Override
    public void initView(View view) {
        mRvContentList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        cuckooTabLAttentionAdapter = new CuckooTabLAttentionAdapter(list);
        mRvContentList.setAdapter(cuckooTabLAttentionAdapter);
        cuckooTabLAttentionAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        cuckooTabLAttentionAdapter.setOnLoadMoreListener(this, mRvContentList);
        // Shown while the list is empty, for example when no followed user has videos.
        cuckooTabLAttentionAdapter.setEmptyView(R.layout.null_view);
        iv_live_thumb.setImageResource(R.mipmap.ic_launcher);
        sw_refresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The hot-live row opens CuckooLiveHotActivity.
            case R.id.rl_hot_live:
                clickLive();
                break;
        }
    }

    private void clickLive() {
        Intent intent = new Intent(getContext(), CuckooLiveHotActivity.class);
        startActivity(intent);
    }

    private void requestGetData() {
        // Reads the token without a null check, so a logged-in user model must exist before any
        // load.
        CuckooApiUtils.requestGetTabFollowList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner stops on every reply, including one whose result is
                // rejected.
                sw_refresh.setRefreshing(false);
                String result = new CuckooApiResultUtils<CuckooRequestGetTabAttentionList>().getResult(response.body());
                if (result != null) {
                    CuckooRequestGetTabAttentionList tabAttentionList = JSON.parseObject(result, CuckooRequestGetTabAttentionList.class);
                    // Page 1 replaces the list instead of appending, which is how a refresh
                    // discards stale items.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more. For example, if page 3 returns 0 items,
                    // loadMoreEnd stops further requests and the list keeps its earlier items; a
                    // non-empty page re-arms it with loadMoreComplete.
                    if (tabAttentionList.getData().size() == 0) {
                        cuckooTabLAttentionAdapter.loadMoreEnd();
                    } else {
                        cuckooTabLAttentionAdapter.loadMoreComplete();
                    }
                    list.addAll(tabAttentionList.getData());
                    cuckooTabLAttentionAdapter.notifyDataSetChanged();
                } else {
                    // A null result marks the load-more as failed.
                    cuckooTabLAttentionAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                sw_refresh.setRefreshing(false);
                // Network errors both stop the spinner and mark the load-more as failed.
                cuckooTabLAttentionAdapter.loadMoreFail();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_attention;
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it, so the callback sees page above 1 and
        // appends.
        page++;
        requestGetData();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the callback clears the list before adding.
        page=1;
        requestGetData();
    }

    private void requestLikeAdd(String videoid, int pos) {
        CuckooApiUtils.requestLikeAdd(videoid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parses the raw body; a malformed body or missing status throws, and the
                    // catch below leaves the item unchanged.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getInt("status") == 200) {
                        list.get(pos).setIs_likes(1);//1是已点赞，0是未点赞
                        // The count is stored as a string, so it is parsed with
                        // CuckooStringUtils.toInt, incremented and turned back into a string; for
                        // example, "5" becomes "6".
                        list.get(pos).setFollow_num((CuckooStringUtils.toInt(list.get(pos).getFollow_num()) + 1) + "");
                        // Passing pos as the payload lets an adapter that handles payloads rebind
                        // only part of the cell.
                        cuckooTabLAttentionAdapter.notifyItemChanged(pos, pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });
    }

    private void requestLikeDel(String gid, int pos) {
        CuckooApiUtils.requestLikeDel(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getInt("status") == 200) {
                        list.get(pos).setIs_likes(0);//1是已点赞，0是未点赞
                        // Same string round trip as in requestLikeAdd, but subtracting one; for
                        // example, "6" becomes "5".
                        list.get(pos).setFollow_num((CuckooStringUtils.toInt(list.get(pos).getFollow_num()) - 1) + "");
                        cuckooTabLAttentionAdapter.notifyItemChanged(pos, pos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole list is stored globally so VideoListActivity can page through it; the "page"
        // extra is the tapped index within that list.
        CuckooApplication.setLikevideo(list);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }
}
