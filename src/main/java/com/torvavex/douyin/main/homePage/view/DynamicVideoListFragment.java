/*
 * Shows a vertical, paged video feed loaded by requestGetTabFollowList, with pull-to-refresh and
 * load-more both driven by the shared page counter. When scrolling stops, the first fully visible
 * video starts playing. Rows leaving the screen release their player, and pausing the fragment
 * releases the current one. Row buttons open comments, toggle a like, share, or open the poster's
 * page. Comments and sharing first require a non-empty login token.
 */
package com.torvavex.douyin.main.homePage.view;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.DynamicVideoListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.CuckooRequestGetTabAttentionList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONObject;

import butterknife.BindView;

public class DynamicVideoListFragment extends CuckooBaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * The adapter is built over list itself, so every change to list must be followed by a notify
     * call.
     */
    private DynamicVideoListAdapter adapter; //数据适配器
    /**
     * This is the next page to request. It starts at 1, goes back to 1 on refresh, and rises only
     * after a successful fetch.
     */
    int page = 1; //当前页数
    ArrayList<Video> list = new ArrayList<>(); //返回数据集合

    @Override
    public void initView(View view) {
        super.initView(view);
        UiHelper.initTransH(top);
        // Sets the player manager's config to Android's MediaPlayer before any row's VideoView
        // plays.
        VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();
        builder.setPlayerFactory(AndroidMediaPlayerFactory.create(getContext()));
        VideoViewManager.setConfig(builder.build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DynamicVideoListAdapter(list);
        adapter.setOnItemChildClickListener(this);
        // Refresh resets page to 1, so the next successful fetch clears the list instead of
        // appending to it.
        UiHelper.threeForces(recyclerView, adapter, swip, new UiHelper.OnLoadListener() {
            @Override
            public void onLoadMore() {
                requestGetData();
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestGetData();
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A player in full screen is skipped, so detaching its row does not stop
                // full-screen playback.
                VideoView videoView = view.findViewById(R.id.video_view);
                if (videoView != null && !videoView.isFullScreen()) {
                    videoView.release();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;
            int visibleCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs only once scrolling settles, not on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // This is the number of visible rows. For example, rows 3 to 5 visible gives 3, so
                // autoPlayVideo checks the first three attached children.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }

            // 播放第一个完整可见的视频
            private void autoPlayVideo(RecyclerView view) {

                // i indexes attached children in on-screen order, not adapter positions.
                // visibleCount is 0 until onScrolled has run, and in that case nothing starts.
                for (int i = 0; i < visibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null) {
                        continue;
                    }
                    VideoView videoView = view.getChildAt(i).findViewById(R.id.video_view);
                    if (null == videoView) {
                        continue;
                    }
                    Rect rect = new Rect();
                    videoView.getLocalVisibleRect(rect);
                    int videoHeight = videoView.getHeight();
                    // The visible rect covers the whole view only when nothing is clipped. For a
                    // 600 px view the rect is 0 to 600; a cut top gives top > 0, and a cut bottom
                    // gives bottom < 600. The break starts one video at most.
                    if (rect.top == 0 && rect.bottom == videoHeight) {
                        videoView.start();
                        break;
                    }
                }
            }
        });
        // Shows the spinner and loads page 1 as soon as the view is set up.
        swip.setRefreshing(true);
        requestGetData();
    }

    /**
     * 获取数据
     */
    private void requestGetData() {
        CuckooApiUtils.requestGetTabFollowList(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it also stops when the result is null.
                swip.setRefreshing(false);
                String res = new CuckooApiResultUtils<>().getResult(response.body());
                if (res == null) return;
                CuckooRequestGetTabAttentionList attentionList = JSON.parseObject(res, CuckooRequestGetTabAttentionList.class);
                // Page 1 replaces the list, so refresh does not duplicate rows.
                if (page == 1) {
                    list.clear();
                }
                // An empty page ends load-more; otherwise the adapter is ready to load the next
                // page. page is still incremented in both cases.
                if (attentionList.getData().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                list.addAll(attentionList.getData());
                adapter.notifyDataSetChanged();
                // For example, after page 1 loads, page becomes 2 for the next load-more.
                page++;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swip.setRefreshing(false);
                // page is not incremented on error, so a retry asks for the same page again.
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 点击评论
     *
     * @param vid 视频id
     * @param uid 用户id
     */
    private void clickTalks(String vid, int uid) {
        // Without a token the login screen opens instead of the comment dialog.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            ItemListDialogFragment dialog = new ItemListDialogFragment(vid, uid);
            dialog.show(getChildFragmentManager(), ItemListDialogFragment.class.getName());
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(Video video) {
        if (TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        } else {
            ShareDialogBean bean = new ShareDialogBean(String.valueOf(video.getVid()), video.getVideo_url(), video.getTitle(), video.getImg());
            VideoShareDialogFragment videoShareDialogFragment = new VideoShareDialogFragment(getActivity(), bean);
            videoShareDialogFragment.show(getChildFragmentManager(), "ShareDialogBaseFragment");
        }
    }

    /**
     * 点赞
     */
    private void clickDislike(Video video, View likeView, TextView numView) {
        // is_likes 1 means liked, so the tap removes the like; any other value adds one.
        if (video.getIs_likes() == 1) {
            requestLikeDel(video, likeView, numView);
        } else {
            requestLikeAdd(video, likeView, numView);
        }
    }

    private void requestLikeAdd(Video bean, View likeView, TextView numView) {
        CuckooApiUtils.requestLikeAdd("" + bean.getVid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject js = null;
                try {
                    js = new JSONObject(response.body().toString());
                    int status = js.getInt("status");
                    // Only status 200 changes the bean and views. Other statuses or a JSON parse
                    // error leave them as they were, and there is no onError override, so a
                    // network failure changes nothing.
                    if (status == 200) {
                        bean.setIs_likes(1);
                        // follow_num is kept as a String: "12" is parsed with toInt, incremented
                        // and stored as "13".
                        bean.setFollow_num(String.valueOf(CuckooStringUtils.toInt(bean.getFollow_num()) + 1));
                        numView.setText(bean.getFollow_num());
                        likeView.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLikeDel(Video bean, View likeView, TextView numView) {
        CuckooApiUtils.requestLikeDel("" + bean.getVid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject js = null;
                try {
                    js = new JSONObject(response.body().toString());
                    int status = js.getInt("status");
                    if (status == 200) {
                        bean.setIs_likes(0);
                        // The reverse of the add path: "13" becomes "12" and the icon returns to
                        // the unliked image.
                        bean.setFollow_num(String.valueOf(CuckooStringUtils.toInt(bean.getFollow_num()) - 1));
                        numView.setText(bean.getFollow_num());
                        likeView.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_videolist_fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops whatever player the manager holds when the fragment leaves the foreground.
        VideoViewManager.instance().release();
    }

    /**
     * 跳转至个人主页
     *
     * @param uid 用户id
     */
    private void jumpUserPage(String uid) {
        // The uid is stored in the application before the user home page opens.
        CuckooApplication.setTouserid(uid);
        IntentUtils.toJumpHomePageActivity(getActivity(), uid);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list directly, because the adapter shows that same list.
        Video info = list.get(position);
        switch (view.getId()) {
            case R.id.click_talk:
            case R.id.to_pl:
                clickTalks("" + info.getVid(), info.getUid());
                break;
            case R.id.click_like:
                // The like icon and count views are looked up inside the clicked view, so both
                // must be its children.
                clickDislike(info, view.findViewById(R.id.lv), view.findViewById(R.id.dt_love));
                break;
            case R.id.click_share:
                showShareDialog(info);
                break;
            case R.id.dt_icon:
                jumpUserPage(String.valueOf(list.get(position).getUid()));
                break;
        }
    }
}
