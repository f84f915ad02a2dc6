/*
 * Search screen that shows the user's search history and hot searches in two four-column grids,
 * both filled from one server request, and opens CuckooMainSearchResultActivity with a keyword.
 * The keyword comes either from the typed input, through the widget's onSearch, or from a tapped
 * grid item; toIntent is the shared exit that passes it as the "key" extra. A refresh button
 * advances the page counter and reloads both lists. The clear button asks the server to wipe
 * history before emptying the local list. CuckooMainSearchActivity_ViewBinding assigns the view
 * fields.
 */
package com.torvavex.douyin.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.SearchHistoryHotBean;
import com.torvavex.douyin.search.adapt.HotAndHistorySearchAdapter;
import com.torvavex.douyin.search.view.DiscoverMainSearchWidget;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMainSearchActivity extends CuckooBaseActivity implements View.OnLayoutChangeListener,
        DiscoverMainSearchWidget.CustomSearchListener {
    TextView emptyingSearchHistory;
    RecyclerView searchHistoryRv; //历史
    RecyclerView hotSearchRv; //热门
    DiscoverMainSearchWidget searchView;
    RelativeLayout searchList;

    /**
     * Set in initView to a third of the screen height.
     */
    private int keyHeight = 0; //软件盘弹起高度
    private int screenHeight = 0;//屏幕高度
    /**
     * Starts at 1 and is only ever incremented; it is sent with every history and hot request.
     */
    private int page = 1;//页码

    /**
     * Both lists are passed to the adapters at construction, so they are cleared and refilled in
     * place rather than replaced.
     */
    private List<SearchHistoryHotBean.DataBeanX.SearchListBean> hotList = new ArrayList<>();
    private List<SearchHistoryHotBean.DataBeanX.SearchListBean> historyList = new ArrayList<>();
    private HotAndHistorySearchAdapter historySearchAdapter;
    private HotAndHistorySearchAdapter hotSearchAdapter;
    /**
     * Keyword handed to the result screen; it is set by onSearch or from a tapped item just before
     * toIntent reads it.
     */
    private String skey;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected void initData() {
        getHistoryAndHotData();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        searchView.setFocusable(false);
        searchView.setCustomSearchListener(this);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920 px display gives a keyHeight of 640.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        findViewById(R.id.root_layout).addOnLayoutChangeListener(this);
        searchHistoryRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The third argument is 1 for the history grid and 2 for the hot grid; both grids share
        // one adapter class.
        historySearchAdapter = new HotAndHistorySearchAdapter(this, historyList, 1);
        searchHistoryRv.setAdapter(historySearchAdapter);
        hotSearchRv.setLayoutManager(new GridLayoutManager(this, 4));
        hotSearchAdapter = new HotAndHistorySearchAdapter(this, hotList, 2);
        hotSearchRv.setAdapter(hotSearchAdapter);
        setAdaperListener();
    }

    /**
     * 请求接口 获取数据
     */
    private void getHistoryAndHotData() {
        // One call returns the hot list for the current page together with the full history.
        CuckooApiUtils.getSearchDatas(CuckooModelUtils.getUserInfoModel().getToken(),
                page, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSearchDatas", response.body());
                        CuckooApiResultUtils<SearchHistoryHotBean> result = new CuckooApiResultUtils<>();
                        String hotBean = result.getResult(response.body());
                        // On a null result the method returns, and both lists stay as they were.
                        if (hotBean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The body is parsed again in full with Gson to reach the nested hot and
                        // history lists.
                        SearchHistoryHotBean userID = gson.fromJson(response.body(),
                                SearchHistoryHotBean.class);
                        SearchHistoryHotBean.DataBeanX data = userID.getData();
                        SearchHistoryHotBean.DataBeanX.HotListBean hotListBean = data.getHot_list();
                        // An empty hot page keeps the previous hot items and shows a toast
                        // instead, so refreshing past the last page leaves the hot grid unchanged.
                        if (hotListBean.getData() != null && hotListBean.getData().size() > 0) {
                            hotList.clear();
                            hotList.addAll(hotListBean.getData());
                        } else {
                            ToastUtils.showShort("暂时没有数据可以更新了");
                        }
                        // History, unlike hot, is replaced unconditionally with whatever the
                        // server returns.
                        historyList.clear();
                        historyList.addAll(data.getSearch_list());
                        historySearchAdapter.notifyDataSetChanged();
                        hotSearchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.setKeyInput("");
    }

    @Override
    public void onInputChange() {

    }

    @Override
    public void onSearch(String key) {
        skey = key;
        // The key argument is overwritten: the search proceeds only when the widget's input is
        // non-empty, and that input text becomes the keyword.
        if (TextUtils.isEmpty(searchView.getInputKey())) {
            ToastUtil.showShortToast(getString(R.string.keyword_can_not_empty));
            return;
        }
        //搜索框有字符，搜索拿搜索框字符
        skey = searchView.getInputKey();
        // A null list makes toIntent keep skey as it was just set.
        toIntent(0, null);
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.emptying_search_history:
                cleanHistoryData();
                break;
            case R.id.hot_search_refresh_tv:
                // Advances the page, then reloads; an empty page keeps the old hot list, per the
                // check in getHistoryAndHotData.
                page++;
                getHistoryAndHotData();
                break;
        }
    }

    /**
     * 清空历史搜索内容
     */
    private void cleanHistoryData() {
        CuckooApiUtils.cleanHistoryData(CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSearchDatas", response.body());
                        CuckooApiResultUtils<Object> result = new CuckooApiResultUtils<>();
                        boolean re = result.getSimpleCheckResult(response.body());
                        // The local history is cleared only after the server confirms the wipe.
                        if (re) {
                            historyList.clear();
                            historySearchAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 添加点击监听
     */
    private void setAdaperListener() {
        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toIntent(position, historyList);
            }
        });

        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toIntent(position, hotList);
            }
        });
    }

    /**
     * 设置要跳转的界面
     *
     * @param position 当前点击item
     * @param list     数据
     */
    private void toIntent(int position, List<SearchHistoryHotBean.DataBeanX.SearchListBean> list) {
        // With a list, the tapped item's content replaces skey; with null, the keyword already set
        // by onSearch is used.
        if (list != null) {
            skey = list.get(position).getContent();
        }
        Intent intent = new Intent(this, CuckooMainSearchResultActivity.class);
        intent.putExtra("key", skey);
        startActivity(intent);
    }
}
