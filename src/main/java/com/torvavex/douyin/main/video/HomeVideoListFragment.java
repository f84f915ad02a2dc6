/*
 * Shows a vertically paged feed of videos, one child fragment per video, and fetches more from the
 * server as the user swipes. Two parallel lists change in step: videoList holds the Video data and
 * list holds the HomeVideoFragment built for each one, so index i means the same video in both.
 * The pager adapter reads list. requestGetData fetches the current page; pull-to-refresh resets
 * page to 1 and the page listener moves it forward. A DeleteVideoEvent removes the matching entry
 * from both lists.
 */
package com.torvavex.douyin.main.video;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.main.homePage.adapter.VideoFragmentPagerAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.viewpager.VerticalViewPager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoListFragment extends CuckooBaseFragment {

    VerticalViewPager vvp;

    private VideoFragmentPagerAdapter adapter;
    /**
     * Page number sent with the next request. Page 1 makes the response replace both lists instead
     * of adding to them.
     */
    private int page = 1;
    SwipeRefreshLayout swip;
    private List<Fragment> list = new ArrayList<>();
    private List<Video> videoList = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        //第一次数据请求
        requestGetData();
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Going back to page 1 makes the next non-empty response clear both lists before
                // adding, so a refresh replaces the feed.
                page = 1;

                requestGetData();
            }
        });
        swip.setRefreshing(false);


        // The pager is built over list, which the response handler fills later;
        // notifyDataSetChanged there makes it read the list again.
        adapter = new VideoFragmentPagerAdapter(getChildFragmentManager(), list);
        vvp.setAdapter(adapter);
        vvp.setCurrentItem(0);
        vvp.setOffscreenPageLimit(0);

        vvp.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The next page is requested when the last video fetched so far is selected. With
                // per_page 10 and current_page 2, selecting index 19 asks for page 3.
                if (i == per_page * current_page - 1) {
                    page++;
                    HomeVideoListFragment.this.requestGetData();
                } else if (i == total - 1) {

                }
                // Pull-to-refresh is enabled only on the first video, so a downward swipe on any
                // later video moves the pager instead of starting a refresh.
                if (i == 0) swip.setEnabled(true);
                else swip.setEnabled(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void requestGetData() {
        String token = "";
        // With no user info, or a user info with an empty token, the request still goes out with
        // an empty token.
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()))
            token = CuckooModelUtils.getUserInfoModel().getToken();

        CuckooApiUtils.requestGetVideoList(page, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swip.setRefreshing(false);
                Log.e("videoInfo", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // A null result from getResult skips every update; the refresh spinner was already
                // stopped above.
                if (result != null) {
                    VideoList videoList_s = JSON.parseObject(result, VideoList.class);


                    // An empty page undoes the increment made in onPageSelected, so the same page
                    // number is requested next time. On page 1 the value stays 1 and both lists
                    // stay as they were.
                    if (videoList_s.getData().size() == 0) {
                        //此为最后没有更多一页
                        //不在继续前翻页码
                        if (page > 1) page--;
                    } else {
                        // These paging figures drive the load-more check in onPageSelected.
                        total = videoList_s.getTotal();
                        per_page = videoList_s.getPer_page();
                        current_page = videoList_s.getCurrent_page();

                        // Clearing happens only after a non-empty first page arrives, so an empty
                        // or failed refresh leaves the old feed on screen.
                        if (page == 1) {
                            swip.setRefreshing(false);
                            videoList.clear();
                            list.clear();
                        }

                        videoList.addAll(videoList_s.getData());
                        // One fragment is added per video, in the same order as videoList, so the
                        // two lists keep matching indexes.
                        for (Video mVideo : videoList_s.getData()) {
                            HomeVideoFragment homeVideoFragment = HomeVideoFragment.newInstance(mVideo);
                            list.add(homeVideoFragment);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swip.setRefreshing(false);
                ToastUtil.showLongToast(response.message());

            }


        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent deleteVideoEvent) {
        //删除视频事件
        deleteVideo(deleteVideoEvent.getVid());
    }


    /**
     * 删除视频
     */
    public void deleteVideo(String vid) {
        // The deleted video's index is removed from both lists, if this pager holds it. The video
        // in view stays; if it was the deleted one, the following video comes into view.
        for (int i = 0; i < videoList.size(); i++) {
            if (String.valueOf(videoList.get(i).getVid()).equals(vid)) {
                // The current index is read before removal because removing an earlier item shifts
                // every later one down by one. Deleting index 2 while index 5 is in view leaves
                // the same video at index 4.
                int mCurrentItemIndex = vvp.getCurrentItem();
                videoList.remove(i);
                list.remove(i);
                adapter.notifyDataSetChanged();
                vvp.setCurrentItem(i < mCurrentItemIndex ? mCurrentItemIndex - 1 : mCurrentItemIndex);
                return;
            }
        }
    }
}
