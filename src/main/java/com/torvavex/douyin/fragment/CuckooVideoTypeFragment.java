/*
 * Lists videos of one type in a two-column staggered grid; the type comes from the fragment
 * arguments. Paging, refresh and item-click wiring come from CuckooBaseListFragment.
 * requestGetData sends the inherited page number, the type and the user token. The shared callback
 * parses the reply into a VideoList and hands its items to onLoadDataResult. Tapping a cell opens
 * the player for that video's id.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.adapter.CuckooIndexVideoAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CuckooVideoTypeFragment extends CuckooBaseListFragment<Video> {
    public static final String INDEX_VIDEO_TYPE = "INDEX_VIDEO_TYPE";

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CuckooIndexVideoAdapter(dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Starts the first load as soon as the view is set up.
        requestGetData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One callback instance serves every page request, the first load and later pages alike.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
            String result = resultUtils.getResult(response.body());
            if (result != null) {
                // A reply that arrives after the fragment is detached is dropped without parsing.
                if(isAdded()){
                    VideoList videoList = JSON.parseObject(result, VideoList.class);
                    onLoadDataResult(videoList.getData());
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // The type is read from the arguments that getInstance sets, so instances are meant to be
        // created through that factory.
        String type = getArguments().getString(INDEX_VIDEO_TYPE);
        CuckooApiUtils.getVideoTypeData(page, type, CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the inherited dataList, which onLoadDataResult fills.
        IntentUtils.toJumpVideoPlayActivity(getActivity(), dataList.get(position).getVid());
    }


    /**
     * Stores type under INDEX_VIDEO_TYPE in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static CuckooVideoTypeFragment getInstance(String type) {
        CuckooVideoTypeFragment cuckooVideoTypeFragment = new CuckooVideoTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INDEX_VIDEO_TYPE, type);
        cuckooVideoTypeFragment.setArguments(bundle);
        return cuckooVideoTypeFragment;
    }

}
