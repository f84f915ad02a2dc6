/*
 * Shows live rooms in a two-column staggered grid for one of three list kinds, chosen by an
 * integer argument. getInstance stores the kind in the arguments bundle, and initView copies it
 * into type before the base setup runs. Every resume restarts at page 1. requestGetData then picks
 * the endpoint by kind, parses the reply into a LiveList and passes its data to onLoadDataResult.
 * Tapping a cell opens that room through CuckooLiveUtils.getRoomInfo.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.adapter.CuckooIndexLiveAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.LiveList;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooIndexLiveListFragment extends CuckooBaseListFragment<LiveModel> {
    /**
     * Bundle key that getInstance writes and initView reads; both sides must use this same
     * constant.
     */
    public static final String INDEX_VIDEO_TYPE = "INDEX_VIDEO_TYPE";
    /**
     * List kinds that requestGetData switches on; any other value matches no case, so no request
     * is sent.
     */
    public static final int INDEX_VIDEO_FOLLOW = 0;
    public static final int INDEX_MY_LIVE_HISTORY = 3;
    public static final int INDEX_VIDEO_NEAR = 2;
    /**
     * Chosen list kind, copied from the arguments in initView.
     */
    private int type;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Only the live-history kind passes true as the adapter's flag.
        return new CuckooIndexLiveAdapter(dataList, type == INDEX_MY_LIVE_HISTORY);
    }

    @Override
    public void initView(View view) {
        // Assigned before super.initView, so a call to getBaseQuickAdapter made during that setup
        // already sees the kind; a missing key falls back to 0, the follow list.
        type = getArguments().getInt(INDEX_VIDEO_TYPE, 0);
        super.initView(view);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Two columns laid out vertically; staggered lets cells of different heights pack without
        // gaps.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page without a loading indicator.
        page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean is_show_loading) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result is ignored, so a failed or rejected reply leaves the current list
                // untouched.
                String result = new CuckooApiResultUtils<LiveList>().getResult(response.body());
                if (result != null) {
                    // The reply is asynchronous and can arrive after the fragment was detached;
                    // skipping it then avoids updating a fragment with no host.
                    if (CuckooIndexLiveListFragment.this.isAdded()) {
                        LiveList index = JSON.parseObject(result, LiveList.class);
                        onLoadDataResult(index.getData());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        };
        // Falls back to an empty token when no user model or token exists; only the follow
        // endpoint sends it.
        String token = CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) ? CuckooModelUtils.getUserInfoModel().getToken() : "";
        switch (type) {
            case INDEX_VIDEO_FOLLOW:
                CuckooApiUtils.requestGetTabLiveFollowList(page, token, callback);
                break;
            case INDEX_VIDEO_NEAR:
                CuckooApiUtils.requestGetTabLiveNearbyList(page, callback);
                break;
            case INDEX_MY_LIVE_HISTORY:
                CuckooApiUtils.get_live_log_list(page, callback);
                break;
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, so the adapter must be bound to that same list.
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }

    /**
     * Factory for new instances; the kind travels in the arguments so it is still there when the
     * framework recreates the fragment.
     */
    public static CuckooIndexLiveListFragment getInstance(int type) {
        CuckooIndexLiveListFragment indexListFragment = new CuckooIndexLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX_VIDEO_TYPE, type);
        indexListFragment.setArguments(bundle);
        return indexListFragment;
    }
}
