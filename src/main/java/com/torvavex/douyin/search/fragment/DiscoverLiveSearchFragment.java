package com.torvavex.douyin.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.DiscoverLiveSearchListBean;
import com.torvavex.douyin.search.adapt.DiscoverSearchLiveAdapter;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Live rooms matching the keyword, two per row. A tap enters the room.
 */
public class DiscoverLiveSearchFragment extends CuckooBaseListFragment<DiscoverLiveSearchListBean.DataBean> {
    private String key;

    public static DiscoverLiveSearchFragment newInstance(String key) {
        DiscoverLiveSearchFragment fragment = new DiscoverLiveSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        requestGetData(false);
    }

    @Override
    public void init() {
        key = getArguments().getString("key");
    }

    /**
     * Searches again from the first page.
     */
    public void setKeyWord(String key) {
        this.key = key;
        page = 1;
        requestGetData(false);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new DiscoverSearchLiveAdapter(dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void requestGetData(boolean isShowLoading) {
        CuckooApiUtils.requestSearchLive(CuckooModelUtils.getUserInfoModel().getToken(), key, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null && isAdded()) {
                    onLoadDataResult(JSON.parseObject(result, DiscoverLiveSearchListBean.class).getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }
}
