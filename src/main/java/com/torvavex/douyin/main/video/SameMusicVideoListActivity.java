/*
 * Screen listing the videos that use the same music as the video passed in the starting intent,
 * with pull-to-refresh. initView reads that video, wires up the views and asks the server whether
 * the video is among the user's favorites. initData loads the list, and the same response fills
 * the music header: cover, name, creator and participant count. The favorite state is kept in
 * follow_icon's tag and is flipped locally on each click before the collect request goes out.
 * Other handlers open the recorder, open sharing (or login when there is no token), play a tapped
 * item, and drop a video when a DeleteVideoEvent arrives.
 */
package com.torvavex.douyin.main.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooSameVideoAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.MusicShareDialogFragment;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.SameMusicVideoModel;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 使用同一音乐的视频列表页
 */
public class SameMusicVideoListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The view binding class sets these fields, except header_icon and follow_icon, which initView
     * looks up itself.
     */
    View bg;
    ImageView header_icon;
    View follow_icon;
    RecyclerView recy;
    protected SwipeRefreshLayout mSwRefresh;

    View bt_ptk;

    TextView title;

    TextView musicName;
    TextView musicAuth;
    TextView musicFans;

    private CuckooSameVideoAdapter cuckooSameVideoAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * onRefresh resets this to 1, and a value of 1 makes the response replace the whole list.
     */
    protected int page = 1;

    /**
     * Backing list for cuckooSameVideoAdapter; the positions given to onItemClick index into it.
     */
    private List<Video> videoList = new ArrayList<>();

    private Video video;


    /**
     * initView reads the video back under the same "video" key and needs it to be present, so this
     * is how the screen is meant to be opened.
     */
    public static void start(Context context, Video video) {
        Intent starter = new Intent(context, SameMusicVideoListActivity.class);
        starter.putExtra("video", video);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_act_samemusic;
    }

    @Override
    protected void initView() {
        // This must come first, because the favorite lookup below and the list request both read
        // video.
        video = getIntent().getParcelableExtra("video");
        getTopBar().setVisibility(View.GONE);
        UiHelper.initTransP(bg);
        UiHelper.initRecyGv(recy, 3);
        // These two views are not bound by the view binding class, so they are looked up here.
        header_icon = findViewById(R.id.same_icon);
        follow_icon = findViewById(R.id.follow_icon);
        mSwRefresh.setOnRefreshListener(SameMusicVideoListActivity.this);
        cuckooSameVideoAdapter = new CuckooSameVideoAdapter(videoList);
        recy.setAdapter(cuckooSameVideoAdapter);
        // The activity is its own click listener; onClick sends this view's id to onCF.
        this.findViewById(R.id.follow_layout).setOnClickListener(this);
        cuckooSameVideoAdapter.setOnItemClickListener(this);
        // Concatenating with an empty string turns the id into the text form the request takes.
        String vid = video.getVid() + "";
        isVideoCollected(vid);
    }

    /**
     * 视频是否被收藏
     *
     * @param video_id
     */
    private void isVideoCollected(String video_id) {
        // The tag on follow_icon holds the favorite state: "1" means collected and anything else
        // means not collected. onCF reads it to decide which way to toggle.
        CuckooApiUtils.is_video_favorite(video_id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // A null result or a JSON error leaves the icon and tag as they were.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String is_video_favorite = jsonObject.getString("is_video_favorite");
                        if (is_video_favorite.equals("1")) {
                            follow_icon.setBackgroundResource(R.mipmap.start_follow);
                            follow_icon.setTag("1");
                        } else {
                            follow_icon.setBackgroundResource(R.mipmap.start_unfollow);
                            follow_icon.setTag("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 视频收藏按钮点击
     */
    public void onCF() {
        // A "1" tag means the video is collected, so the click un-collects with status "2".
        // Otherwise it collects with "1". The icon and tag change before the server answers.
        if ("1".equals(follow_icon.getTag())) {
            follow_icon.setBackgroundResource(R.mipmap.start_unfollow);
            follow_icon.setTag("");
            //取消收藏
            collectVideo("2", video.getVid() + "");
        } else {
            follow_icon.setBackgroundResource(R.mipmap.start_follow);
            follow_icon.setTag("1");
            //收藏
            collectVideo("1", video.getVid() + "");
        }
    }


    /**
     * 收藏/取消收藏视频
     */
    private void collectVideo(String status, String video_id) {
        // The response goes only to getSimpleCheckResult. The icon and tag that onCF already
        // changed stay as they are, whatever the server answers.
        CuckooApiUtils.requestCollectVideo(status, video_id, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                cuckooApiResultUtils.getSimpleCheckResult(response.body());
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        switch (vid) {
            case R.id.bt_ptk:
                //使用该音乐拍摄
                Intent intent = new Intent(SameMusicVideoListActivity.this, TCVideoRecordNewActivity.class);
                intent.putExtra("bgm_path", "");
                intent.putExtra("music", "1");
                SameMusicVideoListActivity.this.startActivity(intent);
                break;
            case R.id.follow_layout://收藏按钮
                onCF();
                break;
        }
    }

    public void showShareDialog() {
        // Sharing needs a logged-in user; an empty token sends the user to the password login
        // screen instead.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            MusicShareDialogFragment mMusicShareDialogFragment = new MusicShareDialogFragment(SameMusicVideoListActivity.this, video);
            mMusicShareDialogFragment.show(getSupportFragmentManager(), "ShareDialogBaseFragment");
        } else {
            //未登录，跳转登录
            Intent intent = new Intent(this, UsePasswordLoginActivity.class);
            SameMusicVideoListActivity.this.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        getSameLikeVideoData();
    }

    @Override
    protected void initSet() {
    }

    /**
     * 获取数据
     */
    private void getSameLikeVideoData() {
        // uToken is inherited from the base activity. The starting video's music id chooses which
        // list is fetched.
        CuckooApiUtils.getSameLikeVideoData(uToken, page, video.getMusic_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getSameLikeVideoData", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    // The whole response body is parsed into SameMusicVideoModel, with the list
                    // and header fields under its data object; result serves here only as the
                    // success check.
                    SameMusicVideoModel mSameMusicVideoModel = JSON.parseObject(response.body(), SameMusicVideoModel.class);
                    //数据填充
                    SameMusicVideoModel.DataBeanX dataBeanX = mSameMusicVideoModel.getData();
                    // For example, a getPeopel() value of 12 shows "12人参与".
                    musicFans.setText(dataBeanX.getPeopel() + "人参与");
                    mSwRefresh.setRefreshing(false);

                    // Clearing before adding makes page 1 replace the list: a refresh that returns
                    // 6 videos leaves exactly 6, not the old ones plus 6.
                    if (page == 1) {
                        videoList.clear();
                    }

                    // An empty page tells the adapter there is nothing more to load; otherwise the
                    // current load-more round is marked finished.
                    if (dataBeanX.getData().size() == 0) {
                        cuckooSameVideoAdapter.loadMoreEnd();
                    } else {
                        cuckooSameVideoAdapter.loadMoreComplete();
                    }
                    videoList.addAll(dataBeanX.getData());
                    if (page == 1) {
                        // on first page, or it is refresh
                        cuckooSameVideoAdapter.setNewData(videoList);
                    } else {
                        // on load more
                        cuckooSameVideoAdapter.notifyDataSetChanged();
                    }

                    // The header is refilled from every successful response, so a refresh also
                    // updates the music cover and names.
                    GlideUtils.loadRoundToView(dataBeanX.getCreation_img(), header_icon, 6);
                    musicName.setText(dataBeanX.getCreation_name());
                    musicAuth.setText(dataBeanX.getCreation_nickname());
                } else {
                    mSwRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSwRefresh.setRefreshing(false);
            }
        });


    }

    @Override
    public void onRefresh() {
        page = 1;
        getSameLikeVideoData();
    }

    /**
     * A video deleted from the share sheet leaves the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        // Only the first matching id is removed. vid is compared as text because the event carries
        // a String.
        for (int i = 0; i < videoList.size(); i++) {
            if (String.valueOf(videoList.get(i).getVid()).equals(event.getVid())) {
                videoList.remove(i);
                cuckooSameVideoAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes videoList directly, which works because the adapter shows that same
        // list.
        IntentUtils.toJumpVideoPlayActivity(SameMusicVideoListActivity.this, videoList.get(position).getVid());
    }
}
