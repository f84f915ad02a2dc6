package com.torvavex.douyin.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.search.adapt.DiscoverSearchVideoAdapter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Videos matching the keyword, two per row. A tap plays the found videos from the one tapped.
 */
public class DiscoverVideoSearchFragment extends CuckooBaseListFragment<Video> {
    private String key;

    public static DiscoverVideoSearchFragment newInstance(String key) {
        DiscoverVideoSearchFragment fragment = new DiscoverVideoSearchFragment();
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
        return new DiscoverSearchVideoAdapter(getContext(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void requestGetData(boolean isShowLoading) {
        CuckooApiUtils.requestDiscoverVideo(String.valueOf(page), key, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null && isAdded()) {
                    onLoadDataResult(JSON.parseObject(result, VideoList.class).getData());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The player screen takes the whole list and starts at position.
        CuckooApplication.setLikevideo(dataList);
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }
}
