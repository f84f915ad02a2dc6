/*
 * Shows one short video in a feed page: it takes a Video from its arguments, fills the author,
 * title, music and count views, and plays the video URL through a TXVodPlayer bound to the cloud
 * video view. Playback follows both the visibility hint and the lifecycle: becoming visible starts
 * play and sets hasStarted, leaving stops it, onResume restarts a started video, and onPause and
 * onStop pause it. Player callbacks move the progress bar, hide the pause icon and cover on the
 * first frame, and pick a render mode from the reported video height. Like, follow, comment,
 * share, goods and ad taps pass login checks and asynchronous API calls whose callbacks update
 * both the views and the shared Video object.
 */
package com.torvavex.douyin.main.homePage.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class VideoFragment extends CuckooBaseFragment implements VideoViewInterface, ITXLivePlayListener, View.OnClickListener, ScreenLoveLayout.MyClickCallBack {
    /**
     * Created in initView via initVideoSDK and released in onDestroy; the visibility, lifecycle
     * and tap handlers null-check it, because setUserVisibleHint can run before the view exists.
     */
    private TXVodPlayer mLivePlayer;
    @BindView(R.id.awv_videoview)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.reco_good)
    LinearLayout llGood;
    @BindView(R.id.iv_author_avatar)
    CircleImageView iv_author_avatar;
    @BindView(R.id.vote_nickname)
    TextView videoOwnerNickName;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.music_info)
    LinearLayout musicLl;
    @BindView(R.id.rl_talks)
    ScreenLoveLayout rlBack;
    @BindView(R.id.ll_follow_author)
    LinearLayout ll_follow_author;
    private ProgressDialog mDownloadProgressDialog;
    @BindView(R.id.parse_multi_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_images)
    ImageView ivVideoPause;
    @BindView(R.id.reco_dislike)
    ImageView tvDislike;
    @BindView(R.id.reco_talks)
    ImageView ivTalks;
    @BindView(R.id.reco_send)
    ImageView ivSend;
    @BindView(R.id.iv_music_thumb)
    CircleImageView iv_music_thumb;
    @BindView(R.id.music_name)
    TextView tvMusicName;
    @BindView(R.id.item_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.item_talks_num)
    TextView tvTalksNum;
    @BindView(R.id.item_send_num)
    TextView tvSendNum;
    @BindView(R.id.iv_video_thumb)
    ImageView iv_video_thumb;

    @BindView(R.id.shop_hint)
    View shop_hint;
    @BindView(R.id.shop_title)
    TextView shop_title;
    @BindView(R.id.tv_shop_content)
    TextView tv_shop_content;
    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;

    @BindView(R.id.rl_music_pic)
    RelativeLayout rlMusicPic;

    @BindView(R.id.iv_music_back)
    CircleImageView iv_music_back;
    /**
     * Read from the "video" argument written by newInstance; nearly every method reads it, and the
     * request callbacks change its like, follow and count fields so later checks see the new
     * state.
     */
    private Video thisVideo;
    /**
     * Set when the goods hint is closed so that onPlayEvent does not slide it back in; onResume
     * clears it again.
     */
    private boolean goods_close = false;
    private boolean state = true;
    private boolean isLike = false;

    /**
     * Set on the player's begin event and cleared by stopVideo.
     */
    private boolean isPlayerBegin = false;
    /**
     * Remembers that the page was made visible, so onResume restarts playback only for the page
     * being watched and a hide stops only a page that was started.
     */
    private boolean hasStarted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View rootView) {
        if (getArguments() != null) {
            // Must run before every later step here, since they all read thisVideo.
            thisVideo = getArguments().getParcelable("video");
        }
        // Ads are marked with is_ads 2; the underline matches clickTitle, which opens the ad page
        // only for that value.
        if (CuckooStringUtils.toInt(thisVideo.getIs_ads()) == 2) {
            videoTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        }
        // A goods id above zero means the video carries goods, so the goods entry is shown;
        // initGoodsInfo uses the same test for the goods hint.
        if (thisVideo.getGid() > 0) {
            llGood.setVisibility(View.VISIBLE);
        } else {
            llGood.setVisibility(View.GONE);
        }
        // Tints the indeterminate drawable white; progress starts at 0 until
        // PLAY_EVT_PLAY_PROGRESS events set progress and max.
        pbProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        pbProgress.setProgress(0);

        tvDislike.setOnClickListener(this);
        videoTitle.setOnClickListener(this);
        ivTalks.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        rlBack.setMyClickCallBack(this);
        // Starts the rotating music disc before the player is created; it depends only on
        // thisVideo and the bound views.
        startMovi();
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        initVideoSDK();
        initGoodsInfo();
    }

    @Override
    public void initData() {
        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), iv_author_avatar, R.mipmap.ic_launcher);
        Glide.with(CuckooApplication.getAppContext()).load(thisVideo.getImg()).into(iv_video_thumb);
        // Sets both the icon and isLike from is_likes, so onChangeLikeSuccess starts toggling from
        // the loaded state.
        if (thisVideo.getIs_likes() == 1) {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }
        videoOwnerNickName.setText(thisVideo.getNickname());
        videoTitle.setText(thisVideo.getTitle());
        tvMusicName.setText(thisVideo.getMusic_name());
        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
        tvTalksNum.setText(String.valueOf(thisVideo.getComment_count()));
        tvSendNum.setText(String.valueOf(thisVideo.getShare()));
    }

    private void initVideoSDK() {
        mLivePlayer = new TXVodPlayer(getContext());
        mLivePlayer.setPlayerView(this.txCloudVideoView);
        mLivePlayer.setPlayListener(this);
    }

    /**
     * Dispatches taps by view id; the shop ids reach this switch only if the view is given this
     * listener outside initView, which registers only the like, title, comment and share views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_author_avatar:
                clickAuthorAvatar();
                break;
            case R.id.ll_follow_author:
                clickVideoOwnerFollow();
                break;
            case R.id.reco_dislike:
                clickDislike();
                break;
            case R.id.reco_talks:
                clickTalks();
                break;
            case R.id.reco_send:
                showShareDialog();
                break;
            case R.id.video_title:
                clickTitle();
                break;
            case R.id.shop_close:
                // Hides the hint and sets goods_close so the next player event does not show it
                // again until onResume clears the flag.
                UiHelper.hideToL(shop_hint);
                goods_close = true;
                break;
            case R.id.ll_good:
            case R.id.shop_hint:
                closeShopDialog();
                break;
        }
    }

    /**
     * 点击作者头像
     */
    private void clickAuthorAvatar() {
        // A non-empty token counts as logged in; without one the user is sent to the password
        // login screen instead.
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickGoUserHomePage();
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }

    private void closeShopDialog() {
        Log.e("videoInfo", "" + thisVideo.getLink_url());
        // Logged-in users get the goods detail page for this video's goods id and author uid; the
        // others go to login.
        if (CuckooModelUtils.isLogin()) {
            GoodInfoActivity.start(getContext(), thisVideo.getGid(), "", false, "", String.valueOf(thisVideo.getUid()), false);
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }

    private void loadApp(String package_nm) {
        Uri uri = Uri.parse("market://details?id=" + package_nm);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void toSameMusic() {
        SameMusicVideoListActivity.start(getContext(), thisVideo);
    }


    private void clickTitle() {
        // Only ad videos (is_ads 2) react to a title tap, opening the ad URL in the web view with
        // the title as page title.
        if (thisVideo.getIs_ads() == 2) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
        }
    }

    /**
     * 点击评论
     */
    private void clickTalks() {
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // The comment dialog gets the video id and author uid; its add listener writes the new
            // comment count into the counter text.
            ItemListDialogFragment itemListDialogFragment = new ItemListDialogFragment(String.valueOf(thisVideo.getVid()), thisVideo.getUid());
            itemListDialogFragment.show(getChildFragmentManager(), ItemListDialogFragment.class.getName());
            itemListDialogFragment.setCommonAddListener(num -> tvTalksNum.setText(String.valueOf(num)));
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }

    /**
     * 视频作者关注
     */
    private void clickVideoOwnerFollow() {
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            clickFollow();
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }


    /**
     * 点赞
     */
    private void clickDislike() {
        // Chooses the request from the stored like flag: 1 removes the like, any other value adds
        // one; each request callback sets the flag and icon itself.
        if (thisVideo.getIs_likes() == 1) {
            requestLikeDel(String.valueOf(thisVideo.getVid()));
        } else {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));
        }
    }

    public void startVideo() {
        Log.i("视频", "startVideo: " + thisVideo.getVideo_url());
        // Starts from the URL each time; setUserVisibleHint, onResume and event 2006 in
        // onPlayEvent all call this.
        mLivePlayer.startPlay(thisVideo.getVideo_url());
    }


    public void stopVideo() {
        // Clears the begin flag so the next PLAY_EVT_PLAY_BEGIN sets it again.
        isPlayerBegin = false;
        mLivePlayer.stopPlay(true);
    }


    private void showShareDialog() {
        if (!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            // The share bean carries the video id, URL, title, cover image and author uid for the
            // share dialog.
            ShareDialogBean shareDialogBean = new ShareDialogBean(String.valueOf(thisVideo.getVid()),
                    thisVideo.getVideo_url(), thisVideo.getTitle(), thisVideo.getImg(), thisVideo.getUid());
            VideoShareDialogFragment videoShareDialogFragment =
                    new VideoShareDialogFragment(getActivity(), shareDialogBean);
            videoShareDialogFragment.show(getChildFragmentManager(), "ShareDialogBaseFragment");
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }

    }

    @Override
    public void onChangeLikeSuccess() {
        // Chooses the icon from the old isLike value and then flips it, so a true flag shows the
        // not-liked icon and becomes false.
        if (isLike) {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_before));
        } else {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_after));
        }
        isLike = !isLike;
    }

    @Override
    public void onChangeLikeFailed(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible: the flags are set before the null check, so a hint that arrives before initView
        // has loaded thisVideo still leaves hasStarted true for onResume.
        if (isVisibleToUser) {
            state = true;
            hasStarted = true;
            LogUtils.d("显示画面");
            if (thisVideo != null) {
                startVideo();
            }
        } else {
            // Leaving stops play only if this page was started, which keeps neighbouring pages
            // that were never shown from stopping a player.
            if (hasStarted) {
                hasStarted = false;
                stopVideo();
                LogUtils.d("离开画面");
            }
        }
        // Pause icon and cover are shown whenever the player is not playing at this moment;
        // ivVideoPause is null before the views are bound.
        if (mLivePlayer != null && ivVideoPause != null) {
            ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
            iv_video_thumb.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume lets the goods hint slide in again on the next player event.
        goods_close = false;
        if (hasStarted) {
            startVideo();
        }

        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }

        // First hides the follow button from local data: the viewer's own video, or is_follow 1
        // set by clickFollow; requestGetData then checks the server's answer.
        if (String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()) || thisVideo.getIs_follow() == 1) {
            ll_follow_author.setVisibility(View.GONE);
        } else {
            ll_follow_author.setVisibility(View.VISIBLE);
        }
        requestGetData(thisVideo.getUid() + "");
    }

    @Override
    public void onPlayEvent(int param, Bundle event) {
        LogUtils.i("视频播放ViewFragment", "onPlayEvent: " + param);
        // On event code 2006, videos with goods show the goods hint unless it was closed; the same
        // code reaches the last branch only if it matches none of the named constants in between.
        if (param == 2006 && thisVideo.getGid() > 0 && !goods_close) {
            UiHelper.showFromL(shop_hint);
            iv_video_thumb.setVisibility(View.VISIBLE);
        }
        if (param == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress and duration come from the event bundle and set the bar's value and its
            // maximum.
            int progress = event.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);//进度回调
            int duration = event.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            if (pbProgress != null) {
                pbProgress.setProgress(progress);
                pbProgress.setMax(duration);
            }
        } else if (param == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {//也就是播放开始
            ivVideoPause.setVisibility(View.GONE);
            iv_video_thumb.setVisibility(View.GONE);

        } else if (param == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {//也就是播放开始
            final int duration = event.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            if (pbProgress != null)
                pbProgress.setMax(duration);
            if (!isPlayerBegin) {
                isPlayerBegin = true;
            }
        } else if (param == 2006) {
            iv_video_thumb.setVisibility(View.VISIBLE);
            startVideo();
        }

    }


    @Override
    public void onNetStatus(Bundle status) {
        Log.e("onNetStatus", "" + status.getInt("VIDEO_HEIGHT"));
        // Taller videos fill the screen, the others keep their aspect: a height of 1280 gives full
        // fill, 720 gives adjust-resolution.
        if (status.getInt("VIDEO_HEIGHT") > 800) {
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        } else {
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        }
    }

    public void initGoodsInfo() {
        // With goods, the hint gets the goods title and a corner-rounded icon (radius 5); without
        // goods it is hidden.
        if (thisVideo.getGid() > 0) {
            tv_shop_content.setText(thisVideo.getGoods_title());
            UiHelper.loadImgRound(iv_shop_img, thisVideo.getIcon(), 5);
        } else {
            shop_hint.setVisibility(View.GONE);
        }

    }


    /**
     * 跳转到个人中心
     */
    private void clickGoUserHomePage() {
        // Stores the author uid in the application before opening the author's home page.
        CuckooApplication.setTouserid(String.valueOf(thisVideo.getUid()));
        IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(thisVideo.getUid()));
    }



    /**
     * 视频作者关注
     */
    private void clickFollow() {
        // Sends the follow request with the author uid and token; on a successful result it hides
        // the button and sets is_follow 1, which onResume's local check uses later.
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid()), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> videoResultData = new CuckooApiResultUtils<>();
                boolean follow_result = videoResultData.getSimpleCheckResult(response.body());
                if (follow_result) {
                    ll_follow_author.setVisibility(View.GONE);
                    thisVideo.setIs_follow(1);
                }
            }

        });
    }

    /**
     * The stored VIP time is read as seconds and multiplied by 1000 to compare with the clock in
     * milliseconds: "100" becomes 100000 ms, so VIP holds only while currentTimeMillis is below
     * it. Empty means not VIP; non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        } else {
            long timout = Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000;
            long time = System.currentTimeMillis();
            return time < timout;
        }
    }


    /**
     * Puts the video under the "video" key that initView reads back.
     */
    public static VideoFragment newInstance(Video video) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", video);
        fragment.setArguments(args);
        return fragment;
    }


    public void requestGetData(String uid) {
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> videoResultData = new CuckooApiResultUtils<>();
                // A null result means the response is not used, and the button keeps the state
                // onResume gave it.
                String resultStr = videoResultData.getResult(response.body());

                if (resultStr != null) {
                    UserCenterInfoBean userCenterInfoBean = JSON.parseObject(resultStr, UserCenterInfoBean.class);
                    // The server's is_follow values 2 and 3, or the viewer's own video, hide the
                    // follow button; any other value shows it.
                    if (CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) == 2
                            || CuckooStringUtils.toInt(userCenterInfoBean.getIs_follow()) == 3
                            || String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())
                    ) {
                        ll_follow_author.setVisibility(View.GONE);
                    } else {
                        ll_follow_author.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void requestLikeAdd(String vid) {
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Only a JSON body with status 200 counts: the like flag becomes 1 and
                            // the count grows by one, e.g. 41 becomes 42, before the text and icon
                            // are updated. Other statuses change nothing, and a parse error is
                            // only printed.
                            JSONObject js = new JSONObject(response.body().toString());
                            int status = js.getInt("status");
                            if (status == 200) {
                                thisVideo.setIs_likes(1);
                                thisVideo.addFollowNum(1);
                                tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                                tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestLikeDel(String vid) {
        CuckooApiUtils.requestLikeDel(vid,
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Mirrors requestLikeAdd: status 200 sets the flag to 0 and takes one
                            // off the count, e.g. 42 becomes 41, and shows the not-liked icon.
                            JSONObject js = new JSONObject(response.body().toString());
                            int status = js.getInt("status");
                            if (status == 200) {
                                thisVideo.setIs_likes(0);
                                thisVideo.delFollowNum(1);
                                tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
                                tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void oneClick() {
        // A single tap toggles the player between pause and resume, then shows the pause icon when
        // the player is not playing.
        if (null != mLivePlayer) {
            if (this.mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            } else {
                mLivePlayer.resume();
            }
            state = !state;
            if (ivVideoPause != null)
                ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void doubleClick() {
        // A double tap can only add a like; if the video is already liked nothing is sent.
        if (thisVideo.getIs_likes() == 0) {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));
        }
    }

    private void startMovi() {
        // Uses the singer image only when it is non-empty and contains "http"; otherwise the
        // author's head picture fills the music disc.
        if (!TextUtils.isEmpty(thisVideo.getM_singerimg()) && thisVideo.getM_singerimg().indexOf("http") != -1) {
            Glide.with(getContext()).load(thisVideo.getM_singerimg()).into(iv_music_thumb);
        } else {
            Glide.with(getContext()).load(thisVideo.getHeadpic()).into(iv_music_thumb);
        }
        // Turns the disc 360 degrees around its centre every 4000 ms with a linear speed and no
        // end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(4000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rlMusicPic.startAnimation(rotateAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and in onStop keeps the player from running in the background; onResume
        // calls resume and, for a started page, startVideo.
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player and releases the video view when the fragment is destroyed.
        mLivePlayer.stopPlay(true);
        txCloudVideoView.onDestroy();
    }


}
