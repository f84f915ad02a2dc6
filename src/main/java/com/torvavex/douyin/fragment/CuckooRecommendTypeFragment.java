/*
 * Shows the live rooms of one recommendation category in a two-column staggered grid; the category
 * string comes from the INDEX_LIEV_TYPE argument set by getInstance. The list reloads page 1 on
 * every resume and each time the fragment is shown again after being hidden. requestGetData sends
 * the page, category and token with one shared callback field. That callback parses a LiveList and
 * passes its data to onLoadDataResult while the fragment is still added. Tapping a cell opens the
 * room through CuckooLiveUtils.getRoomInfo.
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

public class CuckooRecommendTypeFragment extends CuckooBaseListFragment<LiveModel> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // false selects the adapter's non-history display.
        return new CuckooIndexLiveAdapter(dataList, false);
    }

    /**
     * Bundle key for the category string; getInstance and requestGetData must use this same
     * constant.
     */
    public static final String INDEX_LIEV_TYPE = "INDEX_LIEV_TYPE";

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide, not on resume, so this covers tabs switched by
        // hiding; reloading only when shown avoids requests for an invisible list.
        if (!hidden) {
            page = 1;
            requestGetData(false);
        }
    }

    @Override
    protected void requestGetData(boolean is_show_loading) {
        // Read on every request; it is null when the argument was never set.
        String indexLiveType = getArguments().getString(INDEX_LIEV_TYPE);

        // Sends an empty token when no user is logged in, instead of failing.
        String toke = CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) ? CuckooModelUtils.getUserInfoModel().getToken() : "";
        CuckooApiUtils.getRecommendTypeData(page, indexLiveType, toke, callback);
    }

    /**
     * One callback instance serves every request; it is created with the fragment, so it exists
     * before the first request.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            String result = new CuckooApiResultUtils<LiveList>().getResult(response.body());
            if (result != null) {
                // Skips replies that arrive after the fragment was detached.
                if (CuckooRecommendTypeFragment.this.isAdded()) {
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }


    /**
     * The category travels in the arguments so it survives recreation of the fragment.
     */
    public static CuckooRecommendTypeFragment getInstance(String data) {
        CuckooRecommendTypeFragment indexListFragment = new CuckooRecommendTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INDEX_LIEV_TYPE, data);
        indexListFragment.setArguments(bundle);
        return indexListFragment;
    }
}
