/*
 * Plays one feed video with the Tencent TXVodPlayer and shows its author, title, music, like,
 * comment and share counts, and an optional goods card. The video arrives as the Parcelable
 * "video" argument set by newInstance and is read in initView, which also wires listeners, starts
 * the music spin, builds the player and fills the goods card; initData then fills text and images.
 * startVideo plays only while CuckooMainActivity.nowPos is 3, and it is reached from
 * setUserVisibleHint, onResume, the end-of-play event and CuckooIndexOnChangeVideoEvent, with
 * hasStarted gating the last two paths. Like, follow, comment and share check login first, and
 * their API callbacks update thisVideo and the views.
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
import com.torvavex.douyin.event.CuckooIndexOnChangeVideoEvent;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.main.CuckooMainActivity;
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
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeVideoFragment extends CuckooBaseFragment implements VideoViewInterface,
        ITXLivePlayListener, View.OnClickListener, ScreenLoveLayout.MyClickCallBack {
    /**
     * The video this page shows. initView and most handlers read it without a null check, so the
     * "video" argument must be present, as newInstance guarantees.
     */
    private Video thisVideo;
    /**
     * Set when the user closes the goods hint, so the end-of-play event won't show it again.
     * onResume resets it to false.
     */
    private boolean goods_close = false;

    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @BindView(R.id.iv_video_thumb)
    ImageView iv_video_thumb;

    /**
     * thisVideo is read first because every later step uses it. Until initView runs, thisVideo is
     * null, which keeps setUserVisibleHint from calling startVideo before initVideoSDK has created
     * the player.
     */
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            thisVideo = arguments.getParcelable("video");
        }
        // The isRegistered check matters because greenrobot EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // An is_ads value of 2 marks an ad video. The underline matches clickTitle, which opens
        // the ad link only for that value.
        if (CuckooStringUtils.toInt(thisVideo.getIs_ads()) == 2) {
            videoTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        // The goods button shows only for a positive goods id. A gid of 0 or less hides it.
        if (thisVideo.getGid() > 0) {
            llGood.setVisibility(View.VISIBLE);
        } else {
            llGood.setVisibility(View.GONE);
        }

        // Tints the spinner drawable white and clears progress before the first progress event
        // arrives.
        pbProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        pbProgress.setProgress(0);

        // These four views are not in the @OnClick list, so their switch cases in onClick are
        // reached only through these listeners.
        tvDislike.setOnClickListener(this);
        videoTitle.setOnClickListener(this);
        ivTalks.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        // ScreenLoveLayout passes single taps to oneClick and double taps to doubleClick.
        rlBack.setMyClickCallBack(this);
        startMovi();
        // Builds a spinner dialog that neither the back key nor an outside touch can dismiss.
        mDownloadProgressDialog = new ProgressDialog(getActivity());
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDownloadProgressDialog.setCancelable(false);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        initVideoSDK();
        initGoodsInfo();
    }

    /**
     * The like icon and isLike both come from is_likes, where 1 means liked. The like count shown
     * is follow_num, and the like requests add to and subtract from that field.
     */
    public void initData() {
        //作者头像
        CuckooUtils.loadNetAndErrorImg(thisVideo.getHeadpic(), this.iv_author_avatar, R.mipmap.ic_launcher);
        Glide.with(CuckooApplication.getAppContext()).load(thisVideo.getImg()).into(iv_video_thumb);
        if (thisVideo.getIs_likes() == 1) {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_after));
            isLike = true;
        } else {
            tvDislike.setBackground(getResources().getDrawable(R.mipmap.icon_home_like_before));
            isLike = false;
        }

        videoOwnerNickName.setText(thisVideo.getNickname());

        //视频标题
        videoTitle.setText(thisVideo.getTitle());
        //音乐名称、作者
        tvMusicName.setText(thisVideo.getMusic_name());
        //点赞数量
        tvLikeNum.setText(String.valueOf(thisVideo.getFollow_num()));
        //评论数量
        tvTalksNum.setText(String.valueOf(thisVideo.getComment_count()));
        //分享数量
        tvSendNum.setText(String.valueOf(thisVideo.getShare()));
    }

    /**
     * Binds the player to txCloudVideoView and makes this fragment its listener, so onPlayEvent
     * and onNetStatus arrive here. onNetStatus may later replace the render mode set here.
     */
    private void initVideoSDK() {
        mLivePlayer = new TXVodPlayer(getContext());
        mLivePlayer.setPlayerView(txCloudVideoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION); // 设置画面
        mLivePlayer.setPlayListener(this);
    }

    /**
     * Handles both the ButterKnife ids listed here and the listeners set in initView. ll_good and
     * shop_hint share one branch that opens the goods page.
     */
    @OnClick({R.id.iv_author_avatar, R.id.ll_follow_author, R.id.ll_good, R.id.shop_hint, R.id.shop_close})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_author_avatar://点击头像
                clickAuthorAvatar();
                break;
            case R.id.ll_follow_author://点击关注
                clickVideoOwnerFollow();
                break;
            case R.id.shop_close://点击关闭商品
                // Hides the hint and sets goods_close, so a later play end won't show it again
                // until onResume.
                UiHelper.hideToL(shop_hint);
                goods_close = true;
                break;
            case R.id.reco_dislike://点击视频点赞
                clickDislike();
                break;
            case R.id.video_title://点击视频标题
                clickTitle();
                break;
            case R.id.reco_send://点击视频分享
                showShareDialog();
                break;
            case R.id.reco_talks://点击视频评论
                clickTalks();
                break;
            case R.id.ll_good:
            case R.id.shop_hint://点击打开商品连接
                closeShopDialog();
                break;
        }
    }

    /**
     * Login means a user model with a non-empty token. Without one, the login screen opens instead
     * of the author's page.
     */
    private void clickAuthorAvatar() {
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        } else {
            clickGoUserHomePage();
        }
    }

    /**
     * Login is checked with CuckooModelUtils.isLogin here instead of the token test used
     * elsewhere. GoodInfoActivity receives the goods id and the owner's uid as a string.
     */
    private void closeShopDialog() {
        Log.e("videoInfo", thisVideo.getLink_url() + "");
        if (CuckooModelUtils.isLogin()) {
            GoodInfoActivity.start(getContext(), thisVideo.getGid(), "", false, "", String.valueOf(thisVideo.getUid()), false);
        } else {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        }
    }

    /**
     * Opens the store's details page for the package through a market: URI. startActivity throws
     * ActivityNotFoundException if no app handles that scheme.
     */
    private void loadApp(String appPkgName) {
        Uri uri = Uri.parse("market://details?id=" + appPkgName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    /**
     * Only ad videos, where is_ads is 2, respond to a title tap by opening ads_url in the web
     * view. Any other value does nothing.
     */
    private void clickTitle() {
        if (thisVideo.getIs_ads() == 2) {
            CuckooWebViewActivity.openH5Activity(getContext(), true, thisVideo.getTitle(), thisVideo.getAds_url());
        }
    }

    private void clickTalks() {
        // The user model and the token are checked here.
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        } else {
            // The dialog reports the new comment count through the listener, and only tvTalksNum
            // is updated from it, not thisVideo's comment_count.
            ItemListDialogFragment mFragment = new ItemListDialogFragment(String.valueOf(thisVideo.getVid()), thisVideo.getUid());
            mFragment.show(getChildFragmentManager(), ItemListDialogFragment.class.getName());
            mFragment.setCommonAddListener(new ItemListDialogFragment.OnFandDataListenre() {
                @Override
                public void onSuccess(int res) {
                    tvTalksNum.setText(String.valueOf(res));
                }
            });
        }
    }

    private void clickVideoOwnerFollow() {
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        } else {
            clickFollow();
        }
    }

    /**
     * The choice comes from thisVideo.is_likes, not isLike. For example, is_likes 1 sends a delete
     * request, and 0 or any other value sends an add request.
     */
    private void clickDislike() {
        if (thisVideo.getIs_likes() == 1) {
            requestLikeDel(String.valueOf(thisVideo.getVid()));
        } else {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));
        }
    }

    /**
     * Starts playback of video_url only while the main activity's nowPos is 3, so calls made at
     * any other position do nothing.
     */
    public void startVideo() {
        if (CuckooMainActivity.nowPos == 3) {
            mLivePlayer.startPlay(thisVideo.getVideo_url());
        }
    }

    /**
     * Clearing isPlayerBegin lets the next PLAY_EVT_PLAY_BEGIN mark the start again.
     */
    public void stopVideo() {
        isPlayerBegin = false;
        mLivePlayer.stopPlay(true);
    }

    private void showShareDialog() {
        if (CuckooModelUtils.getUserInfoModel() == null || TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
        } else {
            // The share data is the video id, video URL, title, cover image and owner uid.
            ShareDialogBean bean = new ShareDialogBean(String.valueOf(thisVideo.getVid()), thisVideo.getVideo_url(),
                    thisVideo.getTitle(), thisVideo.getImg(), thisVideo.getUid());
            VideoShareDialogFragment mFragment = new VideoShareDialogFragment(getActivity(), bean);
            mFragment.show(getChildFragmentManager(), "ShareDialogBaseFragment");
        }
    }

    /**
     * The icon is chosen from isLike before it flips. For example, if isLike is true, the "before"
     * icon is set and isLike becomes false.
     */
    @Override
    public void onChangeLikeSuccess() {
        if (isLike) {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_before));
        } else {
            tvDislike.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_home_like_after));
        }
        isLike = !isLike;
    }

    @Override
    public void onChangeLikeFailed(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mLivePlayer exists only after initView, so the null check covers a view torn down before
        // setup ran.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(false);
        }
    }

    /**
     * True from the moment this page becomes visible until it is hidden. onResume and the EventBus
     * handler restart playback only while it is true.
     */
    private boolean hasStarted = false;

    /**
     * When the page becomes visible, it is marked started and playback begins once thisVideo is
     * loaded. When it is hidden, stopVideo runs only if the page was marked started, so pages that
     * were never shown are left alone.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            state = true;
            hasStarted = true;
            LogUtils.i("显示画面");
            LogUtils.i("开始播放 hasStarted " + hasStarted + "  CuckooVideoMainTabFragment.nowPos " + CuckooMainActivity.nowPos + " thisVideo " + (thisVideo == null ? "null" : thisVideo.getVid()));
            if (thisVideo != null) {
                LogUtils.i("开始播放1");
                startVideo();
            }
        } else {
            if (hasStarted) {
                hasStarted = false;
                stopVideo();
                LogUtils.i("离开画面");
            }
        }
        // The ivVideoPause check serves as a sign that views are bound. The thumbnail covers the
        // player whenever it is not playing.
        if (mLivePlayer != null && ivVideoPause != null) {
            iv_video_thumb.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * onResume resets goods_close, restarts a started page at position 3 and resumes the player.
     * It hides the follow button when the current user owns the video or is_follow is 1, then asks
     * the server for the current follow state.
     */
    @Override
    public void onResume() {
        super.onResume();
        goods_close = false;
        LogUtils.i("开始播放2 hasStarted " + hasStarted + "  CuckooVideoMainTabFragment.nowPos " + CuckooMainActivity.nowPos + " thisVideo " + (thisVideo == null ? "null" : thisVideo.getVid()));
        if (hasStarted && CuckooMainActivity.nowPos == 3) {
            LogUtils.i("开始播放2");
            startVideo();
        }
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
        // The owner id is compared as a string because the user model's uid is compared with
        // equals against String.valueOf.
        if ((CuckooModelUtils.getUserInfoModel() != null && String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid())) || thisVideo.getIs_follow() == 1) {
            ll_follow_author.setVisibility(View.GONE);
        } else {
            ll_follow_author.setVisibility(View.VISIBLE);
        }
        requestGetData(thisVideo.getUid()+"");
    }

    @BindView(R.id.video_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_video_pause)
    ImageView ivVideoPause;
    private TXVodPlayer mLivePlayer;
    private boolean state = true;
    /**
     * Mirrors the liked state for onChangeLikeSuccess. initData sets it, and that callback flips
     * it.
     */
    private boolean isLike = false;

    /**
     * Set at the first PLAY_EVT_PLAY_BEGIN and cleared by stopVideo.
     */
    private boolean isPlayerBegin = false;

    /**
     * The first if is separate from the else-if chain below it. So on PLAY_EVT_PLAY_END both
     * blocks run: the goods hint and the thumbnail appear, and then the last branch calls
     * startVideo.
     */
    @Override
    public void onPlayEvent(int e, Bundle bundle) {
        if (e == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // The hint appears only for videos with goods whose hint the user hasn't closed since
            // the last onResume.
            if (thisVideo.getGid() > 0 && !goods_close) {
                UiHelper.showFromL(shop_hint);
            }
            iv_video_thumb.setVisibility(View.VISIBLE);
        }
        if (e == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress and duration are read as ints from the event bundle. The max is reset on
            // every progress event, so a changed duration is picked up.
            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            if (null != pbProgress) {
                pbProgress.setProgress(progress);
                pbProgress.setMax(duration);
            }
        } else if (e == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            ivVideoPause.setVisibility(View.GONE);
            iv_video_thumb.setVisibility(View.GONE);
        } else if (e == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            if (null != pbProgress) {
                pbProgress.setMax(duration);
            }
            if (!isPlayerBegin) {
                isPlayerBegin = true;
            }
        } else if (e == TXLiveConstants.PLAY_EVT_PLAY_END) {
            iv_video_thumb.setVisibility(View.VISIBLE);
            LogUtils.i("开始播放3");
            startVideo();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        // A video taller than 800 pixels fills the screen, and anything shorter keeps its aspect
        // ratio. For example, a height of 1280 gives FULL_FILL_SCREEN, while 720 gives
        // ADJUST_RESOLUTION.
        int height = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
        if (height > 800) {
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        } else {
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        }
    }

    @BindView(R.id.shop_title)
    TextView shop_title;

    @BindView(R.id.shop_hint)
    View shop_hint;

    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;

    @BindView(R.id.tv_shop_content)
    TextView tv_shop_content;

    /**
     * For a positive gid, the card gets the goods title and the icon with corner radius 5 and
     * stays hidden until play ends. Otherwise shop_hint is removed from layout.
     */
    public void initGoodsInfo() {
        if (thisVideo.getGid() > 0) {
            tv_shop_content.setText(thisVideo.getGoods_title());
            UiHelper.loadImgRound(iv_shop_img, thisVideo.getIcon(), 5);
        } else {
            shop_hint.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_good)
    LinearLayout llGood;

    @BindView(R.id.iv_author_avatar)
    CircleImageView iv_author_avatar;
    @BindView(R.id.video_owner_nickname)
    TextView videoOwnerNickName;
    @BindView(R.id.ll_follow_author)
    LinearLayout ll_follow_author;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.video_title)
    TextView videoTitle;//视频标题
    @BindView(R.id.tv_musicname)
    TextView tvMusicName;//音乐名称、作者
    @BindView(R.id.reco_dislike)
    ImageView tvDislike;//点赞按钮
    @BindView(R.id.reco_dislike_num)
    TextView tvLikeNum;//点赞数量
    @BindView(R.id.reco_talks)
    ImageView ivTalks;//评论按钮
    @BindView(R.id.reco_talks_num)
    TextView tvTalksNum;//评论数量
    @BindView(R.id.reco_send)
    ImageView ivSend;//分享按钮
    @BindView(R.id.reco_send_num)
    TextView tvSendNum;//分享数量
    //旋转图片
    @BindView(R.id.iv_music_thumb)
    CircleImageView iv_music_thumb;
    @BindView(R.id.iv_music_back)
    CircleImageView iv_music_back;
    @BindView(R.id.rl_back)
    ScreenLoveLayout rlBack;

    /**
     * The owner id is also stored in the application before the home page opens.
     */
    private void clickGoUserHomePage() {
        CuckooApplication.setTouserid(thisVideo.getUid()+"");
        IntentUtils.toJumpHomePageActivity(getActivity(), String.valueOf(thisVideo.getUid()));
    }

    //关注
    private void clickFollow() {
        // Success is decided by getSimpleCheckResult. On success, is_follow becomes 1, so the next
        // onResume keeps the follow button hidden.
        CuckooApiUtils.requestFollowUser(String.valueOf(thisVideo.getUid()), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils result = new CuckooApiResultUtils();
                if (result.getSimpleCheckResult(response.body())) {
                    ll_follow_author.setVisibility(View.GONE);
                    thisVideo.setIs_follow(1);
                }
            }
        });
    }


    @BindView(R.id.rl_music_pic)
    RelativeLayout rlMusicPic;
    @BindView(R.id.music_ll)
    LinearLayout musicLl;

    /**
     * The stored VIP time is in seconds and is multiplied by 1000 to compare with
     * currentTimeMillis. For example, "100" becomes 100000 ms. A value that is not numeric makes
     * Long.parseLong throw NumberFormatException.
     */
    private boolean isVip() {
        if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
            return false;
        } else if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime() + "") * 1000) {
            return true;
        }
        return false;
    }
    /**
     * Runs only with a token. The follow button shows unless the server's is_follow is 2 or 3, or
     * the video belongs to the current user.
     */
    public void requestGetData(String touid) {
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), touid, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                    final String result = apiResultUtils.getResult(response.body());
                    if (result != null) {
                        UserCenterInfoBean bean = JSON.parseObject(result, UserCenterInfoBean.class);
                        if (CuckooStringUtils.toInt(bean.getIs_follow()) != 2 && CuckooStringUtils.toInt(bean.getIs_follow()) != 3 && (CuckooModelUtils.getUserInfoModel() == null || !String.valueOf(thisVideo.getUid()).equals(CuckooModelUtils.getUserInfoModel().getUid()))) {
                            ll_follow_author.setVisibility(View.VISIBLE);
                        } else {
                            ll_follow_author.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
    //点赞视频
    private void requestLikeAdd(String vid) {
        // status 200 is read from the JSON body. On success the video, the count and the icon are
        // updated but isLike is not. Parse errors are caught and only printed. Without a user
        // model the login screen opens instead.
        if (CuckooModelUtils.getUserInfoModel() == null) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
            return;
        }
        CuckooApiUtils.requestLikeAdd(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    int status = object.getInt("status");
                    if (status == 200) {
                        thisVideo.setIs_likes(1);
                        // The like count is kept in follow_num, the same field initData displays
                        // in tvLikeNum.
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

    //取消点赞
    private void requestLikeDel(String vid) {
        if (CuckooModelUtils.getUserInfoModel() == null) {
            startActivity(new Intent(getActivity(), UsePasswordLoginActivity.class));
            return;
        }
        CuckooApiUtils.requestLikeDel(vid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    int status = object.getInt("status");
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

    /**
     * The singer image is used only when it is non-empty and contains "http". Otherwise the
     * author's head picture is used. The spin runs on rlMusicPic, the cover's container.
     */
    private void startMovi() {
        if (!TextUtils.isEmpty(thisVideo.getM_singerimg()) && (thisVideo.getM_singerimg()).indexOf("http") != -1) {
            Glide.with(getContext()).load(thisVideo.getM_singerimg()).into(iv_music_thumb);
        } else {
            Glide.with(getContext()).load(thisVideo.getHeadpic()).into(iv_music_thumb);
        }
        //音乐封面无限循环旋转
        RotateAnimation roAnima = new RotateAnimation(0, 360, RotateAnimation.RESTART, 0.5f, RotateAnimation.RESTART, 0.5f);
        roAnima.setInterpolator(new LinearInterpolator());
        roAnima.setDuration(4000);
        // A repeat count of -1 is Animation.INFINITE. With a linear interpolator and 4000 ms per
        // turn, the cover spins at a constant rate.
        roAnima.setRepeatCount(-1);
        rlMusicPic.startAnimation(roAnima);
    }

    private ProgressDialog mDownloadProgressDialog;

    /**
     * Pause here pairs with the resume call in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * The player is stopped before its view is destroyed, and the EventBus registration made in
     * initView is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
        txCloudVideoView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A single tap toggles pause and resume. The pause icon then follows isPlaying, shown when
     * paused and hidden when playing.
     */
    @Override
    public void oneClick() {
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            } else {
                mLivePlayer.resume();
            }
            state = !state;
            if (null != ivVideoPause) {
                ivVideoPause.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * A double tap only ever likes. It sends nothing when is_likes is 1 or any value other than 0.
     */
    @Override
    public void doubleClick() {
        if (thisVideo.getIs_likes() == 0) {
            requestLikeAdd(String.valueOf(thisVideo.getVid()));
        }
    }

    public void toSameMusic() {
        SameMusicVideoListActivity.start(getContext(), thisVideo);
    }

    /**
     * The "video" key must match the one initView reads.
     */
    public static HomeVideoFragment newInstance(Video thisVideo) {
        HomeVideoFragment f = new HomeVideoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("video", thisVideo);
        f.setArguments(arguments);
        return f;
    }

    /**
     * Runs on the main thread. Both the stop and the start are gated by hasStarted, so only a page
     * marked visible and not since hidden reacts. A non-video event stops it, and a video event
     * restarts it once thisVideo is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCuckooIndexOnChangeVideoEvent(CuckooIndexOnChangeVideoEvent event) {
        if (mLivePlayer != null && hasStarted) {
            if (!event.isVideo()) {
                stopVideo();
            }
        }
        if (mLivePlayer != null && hasStarted) {
            if (event.isVideo() && thisVideo != null) {
                LogUtils.i("开始播放4 " + hasStarted + thisVideo.getVid() + HomeVideoFragment.this);
                startVideo();
            }
        }
        if (mLivePlayer != null && ivVideoPause != null) {
            iv_video_thumb.setVisibility(mLivePlayer.isPlaying() ? View.GONE : View.VISIBLE);
        }
    }
}
