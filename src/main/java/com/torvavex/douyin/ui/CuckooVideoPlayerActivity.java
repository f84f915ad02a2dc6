/*
 * Plays one video and shows its comments below it, with the id taken from the VIDEO_INFO_ID intent
 * extra. initView builds a header that holds the player, sets up the list, and then sends two
 * requests: one for the video's details and one for page 1 of the comments. When the details
 * arrive, the player starts and the header is bound to the Video object. The click handlers for
 * like, share, avatar, ads and shop read that object, which is null until then. A comment is
 * posted from the input box's send action. An @ user chosen on another screen comes back through
 * an EventBus event and is kept until a post succeeds. The bus is registered in onStart and
 * unregistered in onDestroy, and the player is paused, resumed and released along with the
 * activity.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVideoPlayerCommonAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.BaseBindingActivity;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.databinding.ActVideoPlayerBinding;
import com.torvavex.douyin.databinding.ViewPlayerVideoHeadBinding;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.model.CuckooRequestGetVideoCommentList;
import com.torvavex.douyin.model.VideoInfoModel;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.RecyclerViewUtil;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.StandardVideoController;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooVideoPlayerActivity extends BaseBindingActivity implements BaseQuickAdapter.OnItemChildClickListener, TextView.OnEditorActionListener {
    public static final String VIDEO_INFO_ID="VIDEO_INFO_ID";
    private ActVideoPlayerBinding viewDataBinding;
    /**
     * Holds -1 when the intent has no id. getVideoInfo then shows a toast and makes no request.
     */
    private int videoId;
    /**
     * Pixel height of the player area, set once in initView from the screen height.
     */
    private int height;
    private List<CommonBean> commonBeanList = new ArrayList<>();
    private CuckooVideoPlayerCommonAdapter cuckooVideoPlayerCommonAdapter;
    private Intent intent;
    /**
     * Comment page to request. Page 1 replaces the list, while any later page would be appended to
     * it.
     */
    private int page = 1;
    /**
     * Uid and nickname of the @ user for the next comment. Empty strings mean nobody is tagged,
     * and both are reset after a successful post.
     */
    private String atuid = "";
    private String atuname = "";
    private ViewPlayerVideoHeadBinding headBinding;
    private FollowAndFriendsBean.DataBeanX.DataBean dataBean;
    private String is_live;
    private String room_id;
    /**
     * Stays null until getVideoInfo succeeds, and toHonePageActicity, showShareDialog,
     * showGoodInfo and the like and ads clicks all dereference it.
     */
    private Video video;
    private boolean goods_close = false;

    @Override
    protected void toBindLayout() {
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.act_video_player);
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        videoId = getIntent().getIntExtra(VIDEO_INFO_ID,-1);
        // The player takes 86% of the screen height, truncated to an int. On a 2000 px screen this
        // is (int) 1720.0 = 1720.
        height = (int) (TDevice.getScreenHeight()* 0.86);
        viewDataBinding.rvContentList.setNestedScrollingEnabled(false);
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_player_video_head, null, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and takes the
        // height of its content.
        headBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        headBinding.videoViewRl.getLayoutParams().height = height;
        headBinding.setClickListener(this);

        cuckooVideoPlayerCommonAdapter = new CuckooVideoPlayerCommonAdapter(this, commonBeanList);
        cuckooVideoPlayerCommonAdapter.setOnItemChildClickListener(this);
        // The player header goes in as the list's header view, so it scrolls together with the
        // comments below it.
        cuckooVideoPlayerCommonAdapter.addHeaderView(headBinding.getRoot());
        viewDataBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rvContentList.setAdapter(cuckooVideoPlayerCommonAdapter);
        cuckooVideoPlayerCommonAdapter.notifyDataSetChanged();

        // The activity handles the keyboard's action key itself. See onEditorAction.
        viewDataBinding.commentInput.setOnEditorActionListener(this);
        headBinding.videoPalyerBackIv.setOnClickListener(v -> finish());

        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this, viewDataBinding.rvContentList);

        RecyclerViewUtil.setMaxFlingVelocity(viewDataBinding.rvContentList, 4000);

        // A left-touch gesture on the list opens the uploader's home page, which needs video to
        // have been loaded.
        recyclerViewUtil.setOnLeftTouchClickListener(() -> {
            toHonePageActicity();
        });
        getVideoInfo();
        requestGetData();
    }

    private void getVideoInfo() {
        if (videoId==-1){
            ToastUtils.showShort("视频存在问题，请稍后再试");
            return;
        }
        CuckooApiUtils.getVideoInfoData(videoId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getVideoInfoData", response.body());
                // getResult only acts as a success check here. The whole body, not its result, is
                // parsed into VideoInfoModel.
                if (new CuckooApiResultUtils<VideoInfoModel>().getResult(response.body()) != null) {
                    VideoInfoModel infoModel = JSON.parseObject(response.body(), VideoInfoModel.class);
                    video = infoModel.getData();
                    is_live = video.getIs_live();
                    room_id = video.getRoom_id();
                    // The shop hint slides in only when gid parses to a number above 0 and is_ads
                    // is not 2. For example, gid "12" with is_ads 1 shows it, while gid "0" or
                    // is_ads 2 hides it. INVISIBLE keeps its space in the layout.
                    if (CuckooStringUtils.toInt(video.getGid())>0&&video.getIs_ads()!=2){
                        UiHelper.showFromL(headBinding.shopHint);
                    }else {
                        headBinding.shopHint.setVisibility(View.INVISIBLE);
                    }
                    // The player is given its URL and started before the header is bound to the
                    // same Video.
                    initVideoSDK();
                    headBinding.setVideo(video);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void toHonePageActicity() {
        CuckooApplication.setTouserid(String.valueOf(video.getUid()));
        IntentUtils.toJumpHomePageActivity(this,String.valueOf(video.getUid()));
    }

    private void initVideoSDK() {
        headBinding.videoView.setUrl(video.getVideo_url()); //设置视频地址
        StandardVideoController controller = new StandardVideoController(this);
        controller.setTitle(video.getTitle());//设置视频标题
        headBinding.videoView.setVideoController(controller); //设置控制器
        // Looping replays the video without end until onPause or onDestroy stops it.
        headBinding.videoView.setLooping(true);
        headBinding.videoView.start(); //开始播放，不调用则不自动播放
    }

    private void requestGetData() {
        CuckooApiUtils.requestGetVideoCommentList(CuckooModelUtils.getUserInfoModel().getToken(),""+videoId, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<CuckooRequestGetVideoCommentList>().getResult(response.body());
                if (result != null) {
                    CuckooRequestGetVideoCommentList object = JSON.parseObject(result, CuckooRequestGetVideoCommentList.class);
                    // Page 1 replaces the list, so a reload after posting does not show the old
                    // comments twice.
                    if (page == 1) {
                        commonBeanList.clear();
                    }
                    // An empty page marks the end for the adapter's load-more footer. Otherwise
                    // the load is marked complete.
                    if (object.getData().size() == 0) {
                        cuckooVideoPlayerCommonAdapter.loadMoreEnd();
                    } else {
                        cuckooVideoPlayerCommonAdapter.loadMoreComplete();
                    }
                    commonBeanList.addAll(object.getData());
                    cuckooVideoPlayerCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void commentLike(String c_id, String token, int pos) {
        final CommonBean likedBean = commonBeanList.get(pos);
        CuckooApiUtils.requestCommentLike(c_id, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                if (result != null) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // state 1 means the comment is now liked and the count goes up by one, and any
                    // other state takes one away. For example, like_num "5" with state 1 becomes
                    // "6", and with state 0 it becomes "4".
                    int state = jsonObject.getInteger("state");
                    if (state == 1) {
                        likedBean.setLike_num(String.valueOf(CuckooStringUtils.toInt(likedBean.getLike_num()) + 1));
                    } else {
                        likedBean.setLike_num(String.valueOf(CuckooStringUtils.toInt(likedBean.getLike_num()) - 1));
                    }
                    // The comment is held from when it was tapped, so a reload in between does
                    // not shift which comment is updated.
                    likedBean.setState(state);
                    cuckooVideoPlayerCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.comment_like:
                // A comment whose vuid equals the signed-in user's uid cannot be liked. Only a
                // toast is shown and no request is sent.
                if (commonBeanList.get(position).getVuid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
                    ToastUtil.showShortToast(getString(R.string.can_not_like_self_comment));
                } else {
                    commentLike(commonBeanList.get(position).getC_id(), CuckooModelUtils.getUserInfoModel().getToken(), position);
                }
                break;
        }
    }

    @Override
    public boolean immersive() {
        return false;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.comment_at:
                intent = new Intent(this, CuckooMyAttributeActivity.class);
                startActivity(intent);
                break;
            case R.id.video_palyer_share_iv:
                showShareDialog();
                break;
            case R.id.video_palyer_likes_iv:
                // is_likes and the like count change locally only after the server confirms,
                // flipping between 1 and 0.
                CuckooApiUtils.clickLikes(uToken, video.getVid(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                        if (result){
                            // The flip follows the local is_likes value, not the server's reply. A
                            // value of 1 drops the count by one, and anything else sets it to 1
                            // and adds one.
                            if (video.getIs_likes()==1){
                                video.setIs_likes(0);
                                video.delFollowNum(1);
                            }else {
                                video.setIs_likes(1);
                                video.addFollowNum(1);
                            }
                        }
                    }
                });
                break;
            case R.id.video_palyer_avatar_iv:
                // An is_live value of 0 opens the uploader's home page. Any other value opens the
                // live room named by room_id.
                if (CuckooStringUtils.toInt(is_live) == 0) {
                    toHonePageActicity();
                } else {
                    CuckooLiveUtils.getRoomInfo(this, room_id);
                }
                break;
            case R.id.to_ads_deatail_tv:
                // Opens the video's ads_url in the web view screen, titled with the red_bag_game
                // string.
                CuckooWebViewActivity.openH5Activity(this, true, getString(R.string.red_bag_game), video.getAds_url());
                break;
            case R.id.shop_close:
                // Hides the shop hint with an animation. goods_close is set to true here and set
                // back to false in onResume.
                UiHelper.incisibleToL(headBinding.shopHint);
                goods_close = true;
                break;
            case R.id.shop_hint:
                showGoodInfo();
                break;
        }

    }

    private void showGoodInfo() {
        Log.e("videoInfo",""+video.getLink_url());
        // The goods page needs a signed-in user. Otherwise the password login screen opens
        // instead.
        if(CuckooModelUtils.isLogin()) {
            GoodInfoActivity.start(this, video.getGid(), "", false, "", String.valueOf(video.getUid()), false);
        }else {
            startActivity(new Intent(this, UsePasswordLoginActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CuckooAttributeEvent event) {
        dataBean = event.getDataBean();
        // Appends "@nickname " to whatever is typed, e.g. "hi" becomes "hi@x ". Only the last
        // picked user is kept in atuid/atuname for the next comment sent.
        StringBuilder stringBuilder = new StringBuilder(viewDataBinding.commentInput.getText().toString());
        stringBuilder.append("@" + dataBean.getNickname() + " ");
        viewDataBinding.commentInput.setText(stringBuilder.toString());
        atuid = dataBean.getUid();
        atuname = dataBean.getNickname();

    }

    /**
     * Closes the player when the video it shows has been deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        // Compares as strings because the event carries the vid as text. Events for other videos
        // are ignored.
        if (String.valueOf(videoId).equals(event.getVid())) {
            finish();
        }
    }

    private void showShareDialog() {
        // Sharing needs a non-empty token. Without one, the login screen opens.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            ShareDialogBean shareDialogBean = new ShareDialogBean(String.valueOf(video.getVid()), video.getVideo_url(), video.getTitle(), video.getImg(), video.getUid());
            VideoShareDialogFragment shopShareDialogFragment = new VideoShareDialogFragment(this, shareDialogBean);
            shopShareDialogFragment.show(getSupportFragmentManager(), "ShareDialogBaseFragment");
        } else {
            startActivity(new Intent(this, UsePasswordLoginActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the front, and registering twice would
        // throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keep playback tied to whether the screen is
        // visible.
        headBinding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        headBinding.videoView.resume();
        goods_close = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headBinding.videoView.release();
        // Unregistering only in onDestroy means @ picks and delete events still arrive while this
        // screen is stopped behind another one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. When it returns true it has handled the press
        // itself, and the activity stays open.
        if (!headBinding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is EditorInfo.IME_ACTION_SEND. The keyboard is hidden before posting, and returning
        // true consumes the action.
        if (actionId == 4) {
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            clickPushCommon();
            return true;
        }
        return false;
    }

    private void clickPushCommon() {
        String comment = viewDataBinding.commentInput.getText().toString();
        // TextUtils.isEmpty only catches a length of 0, so a comment of only spaces is still sent.
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showLongToast(getString(R.string.comment_is_not_empty));
            return;
        }
        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
        // The wait dialog is hidden in both onSuccess and onError, so it never stays up after the
        // request ends.
        CuckooDialogHelp.showWaitDialog(this);
        CuckooApiUtils.requestAddVideoCommon(userInfoModel.getUid(), userInfoModel.getToken(), userInfoModel.getNickname(), String.valueOf(video.getVid()), comment, atuid, atuname, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // On success the box and the @ user are cleared, the count goes up and page 1 is
                // fetched again, so the new comment shows in a fresh list.
                if (result != null) {
                    ToastUtil.showLongToast(getString(R.string.push_success));
                    viewDataBinding.commentInput.setText("");
                    atuid = "";
                    atuname = "";
                    // The comment count is raised locally by one instead of being read again from
                    // the server.
                    video.setComment_count(video.getComment_count() + 1);
                    page = 1;
                    requestGetData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }
}
