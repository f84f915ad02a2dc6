/*
 * Shows a ranking fetched page by page with the user's token. The first three entries of page 1
 * fill three header slots with avatar, nickname and total, and the rest of page 1 plus every later
 * page go into the list below. Pull-to-refresh resets page to 1 and load-more advances it. A
 * failed load-more moves page back and marks the load failed. Tapping a header avatar or a head in
 * the list stores that user id in the application and opens the user's home page.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RankListAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRank;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CuckooRankActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, RankListAdaper.HeadClickListener {


    CircleImageView firstHeadCiv;
    TextView firstNickNameTv;
    TextView firstCoinTv;
    CircleImageView secondHeadCiv;
    TextView secondNickNameTv;
    TextView secondCoinTv;
    CircleImageView thirdHeadCiv;
    TextView thirdNickNameTv;
    TextView thirdCoinTv;
    RecyclerView rankRv;
    SwipeRefreshLayout swipeRefreshLayout;

    private RankListAdaper rankListAdaper;
    /**
     * Entries from rank 4 onward, shown by rankListAdaper.
     */
    List<JsonRequestRank.DataBeanX.DataBean> rankList = new ArrayList<>();
    /**
     * Top three of the latest page-1 answer. It is null until the first such answer arrives, which
     * is why the avatar clicks check it.
     */
    private List<JsonRequestRank.DataBeanX.DataBean> topDataList;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_rank;
    }


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        rankRv.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        rankListAdaper = new RankListAdaper(rankList);
        rankRv.setAdapter(rankListAdaper);
        rankListAdaper.setOnLoadMoreListener(this, rankRv);
        rankListAdaper.disableLoadMoreIfNotFullPage();

        rankListAdaper.setHeadClickListener(this);

    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rank_first_head_icon_civ:
                // The size checks stop a click on an empty slot from reading past the list: with
                // two top entries, tapping the third avatar does nothing.
                if (topDataList != null && topDataList.size() > 0) {
                    clickGoUserHomePage(topDataList.get(0).getUid());
                }
                break;
            case R.id.rank_second_head_icon_civ:
                if (topDataList != null && topDataList.size() > 1) {
                    clickGoUserHomePage(topDataList.get(1).getUid());
                }
                break;
            case R.id.rank_third_head_icon_civ:
                if (topDataList != null && topDataList.size() > 2) {
                    clickGoUserHomePage(topDataList.get(2).getUid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        getRankData();
    }

    private void getRankData() {
        CuckooApiUtils.getRankData(uToken, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getRankData", response.body());
                String rankResult = new CuckooApiResultUtils<String>().getResult(response.body());
                if (rankResult != null) {
                    // rankResult only tells success. The whole body is parsed into JsonRequestRank
                    // with fastjson.
                    JsonRequestRank jsonRequestRank = JSON.parseObject(response.body(), JsonRequestRank.class);
                    List<JsonRequestRank.DataBeanX.DataBean> dataBeanList = jsonRequestRank.getData().getData();
                    swipeRefreshLayout.setRefreshing(false);
                    // Page 1 rebuilds everything: with 10 entries, 3 go to the header and 7 to the
                    // list.
                    if (page == 1) {
                        rankList.clear();
                        initTopData(dataBeanList);
                    } else {
                        rankList.addAll(dataBeanList);
                        rankListAdaper.notifyDataSetChanged();
                    }

                    // An empty page ends load-more. Otherwise load-more is completed, so the next
                    // scroll to the end asks for page + 1.
                    if (dataBeanList.size() == 0) {
                        rankListAdaper.loadMoreEnd();
                    } else {
                        rankListAdaper.loadMoreComplete();
                    }
                } else {
                    onRankRequestFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRankRequestFailed();
            }
        });
    }

    /**
     * Shared by the null-result and error paths. Only a load-more failure rolls page back: a
     * failed page 3 leaves page at 2, so the next load-more asks for 3 again. A failed refresh
     * keeps what is shown.
     */
    private void onRankRequestFailed() {
        swipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            rankListAdaper.loadMoreFail();
        }
    }

    /**
     * 初始化列表前三名的数据
     */
    private void initTopData(List<JsonRequestRank.DataBeanX.DataBean> dataBeanList) {
        // A new list each time, so top entries from an earlier refresh do not linger.
        topDataList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (i < 3) {
                topDataList.add(dataBeanList.get(i));
            } else {
                rankList.add(dataBeanList.get(i));
            }
        }

        rankListAdaper.notifyDataSetChanged();

        // Fills one slot per top entry. Slots beyond the number of entries keep what they showed
        // before.
        for (int i = 0; i < topDataList.size(); i++) {
            JsonRequestRank.DataBeanX.DataBean bean = topDataList.get(i);
            if (i == 0) {
                setTopData(bean, firstHeadCiv, firstNickNameTv, firstCoinTv);
            } else if (i == 1) {
                setTopData(bean, secondHeadCiv, secondNickNameTv, secondCoinTv);
            } else if (i == 2) {
                setTopData(bean, thirdHeadCiv, thirdNickNameTv, thirdCoinTv);
            }
        }
    }

    /**
     * Used for all three slots despite the parameter names. The total is shown with the 金票 suffix.
     */
    private void setTopData(JsonRequestRank.DataBeanX.DataBean bean, CircleImageView firstHeadCiv, TextView firstNickNameTv, TextView firstCoinTv) {
        GlideUtils.loadHeadImgToView(bean.getHeadpic(), firstHeadCiv);
        firstNickNameTv.setText(bean.getNickname());
        firstCoinTv.setText(bean.getTotal() + "金票");
    }

    @Override
    public void onRefresh() {
        page = 1;
        getRankData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the callbacks see the page being loaded.
        // onRankRequestFailed undoes this if the load fails.
        page++;
        getRankData();
    }

    @Override
    public void onHeadClickListener(int uid) {
        clickGoUserHomePage(uid);
    }

    /**
     * The id is stored application-wide, as a string, before the home page opens with the same
     * string.
     */
    private void clickGoUserHomePage(int uid) {
        CuckooApplication.setTouserid(String.valueOf(uid));
        IntentUtils.toJumpHomePageActivity(this, String.valueOf(uid));
    }
}
