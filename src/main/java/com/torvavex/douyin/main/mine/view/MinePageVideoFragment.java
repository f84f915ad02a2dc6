/*
 * Shows one user's videos in a three-column grid, either the videos they posted or the ones they
 * liked, and opens a full video list when a cell is tapped. newInstance packs the video type,
 * target user id and current-page tag into the arguments, and init reads them back into fields.
 * requestGetData uses those fields to pick an endpoint and passes the parsed list to the base
 * class through onLoadDataResult. refreshData switches to another user and reloads from the first
 * page.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.mine.adapter.MinePageVideoAdapter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UIHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MinePageVideoFragment extends CuckooBaseListFragment<Video> {

    /**
     * TO_USER_ID, VIDEO_TYPE and CURRENT_PAGE are the argument keys: newInstance writes them and
     * init reads them.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    private String toUserId;
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    private String mCurrentPage;
    public static final String CURRENT_PAGE = "current_page";

    /**
     * 视频类型
     */
    public static final int VIDEO_OWN = 0;
    public static final int VIDEO_LIKE = 1;


    /**
     * Selects between the posted-videos and liked-videos endpoints. It keeps VIDEO_OWN until init
     * overwrites it from the arguments.
     */
    private int videoType = VIDEO_OWN;
    private MinePageVideoAdapter mAdapter;

    /**
     * Arguments set here are read back in init. Create the fragment only through this method.
     */
    public static MinePageVideoFragment newInstance(int videoType, String toUserId, String currentPage) {
        MinePageVideoFragment fragment = new MinePageVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, videoType);
        bundle.putString(TO_USER_ID, toUserId);
        bundle.putString(CURRENT_PAGE, currentPage);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Hands the base class's dataList to the adapter, so the adapter shows whatever
        // onLoadDataResult puts into that list, along with the page tag read in init.
        return new MinePageVideoAdapter(dataList, getActivity(), mCurrentPage);

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Grid of three columns, so positions 0 to 2 fill the first row, 3 to 5 the second, and so
        // on.
        return new GridLayoutManager(getActivity(), 3);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The first load runs as a non-pulldown request as soon as the view is set up.
        requestGetData(false);
    }

    @Override
    public void init() {
        super.init();
        videoType = getArguments().getInt(VIDEO_TYPE);
        toUserId = getArguments().getString(TO_USER_ID);
        mCurrentPage = getArguments().getString(CURRENT_PAGE);
    }

    @Override
    protected void requestGetData(boolean pulldown) {
        super.requestGetData(pulldown);
        // The base request runs first, then the network call is skipped while no target user is
        // known; refreshData can supply one later.
        if (toUserId == null) return;

        // Stays "" if videoType is neither VIDEO_OWN nor VIDEO_LIKE.
        String requestType = "";
        if (videoType == VIDEO_OWN) {
            // The endpoint depends on whose profile this is. If toUserId equals the logged-in uid
            // the path is "user/video", otherwise "userinfo/video"; the liked branch follows the
            // same rule with "likevideo".
            requestType = toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid()) ? "user/video" : "userinfo/video";
        } else if (videoType == VIDEO_LIKE) {

            requestType = toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid()) ? "user/likevideo" : "userinfo/likevideo";
        }


        // The base class's page counter is sent as text, for example page 2 becomes "2".
        CuckooApiUtils.requestUserHomeVideoList(requestType, String.valueOf(page), toUserId,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = new CuckooApiResultUtils().getResult(response.body());
                        // Nothing is loaded when the result helper returns null.
                        if (result == null) return;
                        // A response can arrive after the fragment is detached; returning here
                        // keeps it from loading data into a fragment that is no longer added.
                        if (!isAdded()) return;

                        VideoList videoList = JSON.parseObject(result, VideoList.class);
                        onLoadDataResult(videoList.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the empty-state view open the recorder; other clicks go to the base handler
        // alone.
        if (v.getId() == R.id.empty_ll) {
            UIHelp.showVideoRecordActivity(getContext());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole current list goes to the application object, and the tapped index travels as
        // the "page" extra. Tapping the fourth cell, for example, sends 3.
        CuckooApplication.setLikevideo(dataList);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }

    public void refreshData(String uidStr) {
        this.toUserId = uidStr;
        // Resets to the first page so the new user's list is not requested from the old user's
        // page offset.
        page = 1;
        requestGetData(false);
    }
}
