/*
 * Plays a live room, or a recorded playback of it, for a viewer, and keeps the room's chat, gift,
 * guard, admin, link-mic and PK views in step with IM messages. Start-up runs initView, which
 * reads the room bean from the intent, then initData and setEnterRoomData, which join the room's
 * IM group; onJoinGroupSuccess then asks the server to enter the room, and only on success does
 * initLiveSDK start the TX player. cuckooLiveListModel is the shared state that almost every
 * handler reads, and it is replaced wholesale when a swipe switches rooms through getNextRoomInfo
 * and quiteNowRoom. Leaving goes through exitRoomToShowDialog and exitRoom, which tell the server,
 * leave the IM group, and either finish or show the end dialog. In playback mode a seek bar
 * control stores a seek target that is applied on the next progress event from onPlayEvent.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bogokj.library.utils.LogUtil;
import com.bogokj.library.utils.SDDateUtil;
import com.bogokj.library.utils.SDViewUtil;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.CuckooLiveListBean;
import com.torvavex.douyin.bean.JsonRequestLiveEndViewer;
import com.torvavex.douyin.bean.LiveSendGiftBackBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.dialog.CloseMaiDialog;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooGiftDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveConversationDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveUserManagerListDialogFragment;
import com.torvavex.douyin.dialog.LiveAudienceEndDialog;
import com.torvavex.douyin.dialog.LiveCartGoodListDialogFragment;
import com.torvavex.douyin.dialog.LiveGuardTableDialog;
import com.torvavex.douyin.dialog.LiveMoreMenuDialog;
import com.torvavex.douyin.dialog.LivePasswordDialogFragment;
import com.torvavex.douyin.dialog.LiveSendGonggaoDialogFragment;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.bussness.LiveViewerBusiness;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.lianmai.model.CustomMsgData;
import com.torvavex.douyin.lianmai.model.CustomMsgLiveAdsImg;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStopPK;
import com.torvavex.douyin.lianmai.pk.model.view.LiveLinkMicPkView;
import com.torvavex.douyin.live.im.IMUtils;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooEnterLiveRoomModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.LiveSendGiftView;
import com.torvavex.douyin.widget.RoomPlayControlView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sd.lib.swipemenu.FSwipeMenu;
import com.sd.lib.swipemenu.SwipeMenu;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Viewer-side room screen; the listener interfaces it implements route clicks from the top, bottom
 * and content views, IM and player events, gift results and link-mic business results back into
 * this single activity.
 */
public class CuckooLivePlayerActivity extends LiveActivity
        implements RoomLiveBottomView.OnClickCallback, IMMessageMgr.IMMessageListener, ITXLivePlayListener, RoomTopView.OnClickCallback, LiveAudienceEndDialog.ToMainListener, LiveSendGiftView.SendGiftViewCallback, CuckooRoomContentView.MsgClickCallback, LiveActivity.SendMsgErrorListener, CuckooRoomContentView.UtilsClickCallback, LiveViewerBusiness.LiveViewerBusinessCallback {

    /**
     * Intent extra key for a boolean; when true, the room's play_url is played as a seekable
     * recording instead of the play_rtmp live stream.
     */
    public static final String IS_PLAY_BACK = "IS_PLAY_BACK";
    /**
     * Intent extra key for the serialized CuckooLiveListBean of the room to open; initView casts
     * it straight away and does not check it for null.
     */
    public static final String LIVE_INFO = "LIVE_INFO";
    public static final String LIVE_TYPE = "LIVE_TYPE";

    private int LiveType;

    /**
     * Current room; set from the intent, then swapped for changeLiveListModel on each successful
     * room switch, so handlers always act on the room now being shown.
     */
    private CuckooLiveListBean cuckooLiveListModel;
    /**
     * Full-size ad image overlay: onClickAds shows it with the tapped URL, and a click on it hides
     * it again.
     */
    ImageView iv_large_ads;


    TXCloudVideoView video_view;
    CuckooRoomContentView room_content_view;

    /**
     * Drawer-mode swipe menu; pulling it open at the top or bottom is what triggers a switch to
     * the previous or next room.
     */
    FSwipeMenu mSwipeMenu;

    /**
     * Room fetched by getNextRoomInfo and waiting to be entered; quiteNowRoom copies it into
     * cuckooLiveListModel only after the server confirms leaving the current room.
     */
    private CuckooLiveListBean changeLiveListModel;

    private LiveLinkMicPkView livePKView;
    private LiveViewerBusiness liveViewerBusiness;

    /**
     * Set when the host closes the live while this activity is not on top, so that onResume can
     * show the end dialog with leaveRoomMsg once the viewer returns.
     */
    private boolean isCreaterCloseLive = false;
    private CustomLiveMsg leaveRoomMsg;

    @Override
    protected int getLayoutId() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切为横屏
        } else{
            //切为竖屏
        }
        return R.layout.activity_cuckoo_live_player;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切为横屏
            room_top_view.setVisibility(View.GONE);
            fl_live_play_control.setVisibility(View.GONE);
            room_content_view.setVisibility(View.GONE);
            room_bottom_view.setVisibility(View.GONE);
        } else{
            //切为竖屏
            room_top_view.setVisibility(View.VISIBLE);
            fl_live_play_control.setVisibility(View.VISIBLE);
            room_content_view.setVisibility(View.VISIBLE);
            room_bottom_view.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
        setRotationForActivity();
    }

    /**
     * Maps the display rotation to the value handed to setRenderRotation: ROTATION_0 gives 1,
     * ROTATION_90 gives 0, ROTATION_180 gives 3, ROTATION_270 gives 2, and any other value falls
     * back to 1. For example, a phone turned to ROTATION_90 passes 0. The render mode is set to 1
     * first, on each call.
     */
    private void setRotationForActivity() {
        Display mDisplay = getWindowManager().getDefaultDisplay();
        int rotation = mDisplay.getRotation();
        int orientation = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 1;
                break;
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_180:
                orientation = 3;
                break;
            case Surface.ROTATION_270:
                orientation = 2;
                break;
            default:
                orientation = 1;
                break;
        }
        liveRoom.getTXLivePlayer().setRenderMode(1);
        liveRoom.getTXLivePlayer().setRenderRotation(orientation);
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard keeps a second register call from throwing if initView runs again while the
        // subscription still exists; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
           EventBus.getDefault().register(this);
        }
        getTopBar().setVisibility(View.GONE);
        isPlayBack = getIntent().getBooleanExtra(IS_PLAY_BACK, false);
        room_bottom_view.setIsBackPaly(isPlayBack);

        cuckooLiveListModel = (CuckooLiveListBean) getIntent().getSerializableExtra(LIVE_INFO);

        // Copies the room's is_guard flag into the locally saved user info, so other screens
        // reading the saved user see the guard state for this room.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean = CuckooModelUtils.getUserInfoModel();
        userInfoBean.setIs_guard(cuckooLiveListModel.getIs_guard());
        SaveData.getInstance().saveData(userInfoBean);


        mSwipeMenu.setMode(SwipeMenu.Mode.Drawer);

        // OpenTop asks the server for the previous room (isNext false) and OpenBottom for the next
        // one (isNext true), both relative to the current room's lid; the menu is closed again by
        // setEnterRoomData or by the failure paths of getNextRoomInfo.
        mSwipeMenu.setOnStateChangeCallback(new SwipeMenu.OnStateChangeCallback() {
            @Override
            public void onStateChanged(SwipeMenu swipeMenu, SwipeMenu.State oldState, SwipeMenu.State newState) {
                LogUtil.i("SwipeMenu onStateChanged:"+oldState+"----->"+newState);
                if (newState == SwipeMenu.State.OpenTop) {
                    getNextRoomInfo(cuckooLiveListModel.getLid(),false);
                }else if(newState == SwipeMenu.State.OpenBottom){
                    getNextRoomInfo(cuckooLiveListModel.getLid(),true);
                }
            }
        });
        fl_live_play_control = (FrameLayout) findViewById(R.id.fl_live_play_control);

        room_bottom_view.setOnClickCallback(this);
        room_content_view.setUtilsClickCallback(this);
        room_top_view.setOnClickCallback(this);

        imMessageMgr.setIMMessageListener(this);

        livePKView = (LiveLinkMicPkView) findViewById(R.id.view_link_mic_pk);

        room_content_view.setMsgClickCallback(this);

        setSendMsgErrorListener(this);

        setSendMsgErrorListener(this);

        // The keyboard's send action only sends non-empty text, otherwise it shows a toast asking
        // for content; returning false leaves the action to the default handling as well.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    if (TextUtils.isEmpty(etInput.getText().toString())) ToastUtil.showShortToast("请输入要发送的内容");
                    else  onClickSendMsg(cuckooLiveListModel.getLid());
                }
                return false;
            }
        });


    }

    @Override
    protected void initData() {
        setEnterRoomData();
        initLinkMicGroupView();
    }

    @Override
    protected void setEnterRoomData() {
        super.setEnterRoomData();

        // Mirrors the room id and muted flag into the inherited lid and is_bidden fields, which
        // other handlers such as onClickDeleteAds and onBnnedMessage use.
        lid = cuckooLiveListModel.getLid();
        is_bidden = cuckooLiveListModel.getIs_bidden();
        room_top_view.setAvatar(cuckooLiveListModel.getHead_image());
        room_top_view.setNickname(cuckooLiveListModel.getNickname());
        room_top_view.setLiveUserId(cuckooLiveListModel.getUser_id(), isPlayBack);
        room_content_view.setCreaterId(cuckooLiveListModel.getUser_id());

        // Playback rooms hide the red packet entry and replace the control frame with a seek bar;
        // live rooms hide that frame and show the room's ad image instead.
        if (isPlayBack) {
            room_content_view.showHongbao(false);
            room_bottom_view.setIsPlayBack();
            fl_live_play_control.setVisibility(View.VISIBLE);
            addLivePlayControl();
        } else {
            fl_live_play_control.setVisibility(View.GONE);
            room_content_view.showHongbao(true);
            room_content_view.setAdsImg(cuckooLiveListModel.getAd_img());
        }

        room_content_view.addCustomMsg(customFirstLiveMsg);

        getUserIsAdmin(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), true);
        room_top_view.setLiveGuard(cuckooLiveListModel.getGuard_count());

        //add notice msg
        if (cuckooLiveListModel.getLive_notice() != null && !TextUtils.isEmpty(cuckooLiveListModel.getLive_notice().getNotice())) {
            CuckooLiveListBean.GongGaoData gongGaoData = cuckooLiveListModel.getLive_notice();
            CustomLiveMsg customLiveMsg = new CustomLiveMsg();
            customLiveMsg.setType(72);
            customLiveMsg.getSender().setLevel_img(gongGaoData.getLevel_img());
            customLiveMsg.getSender().setLevel_name(gongGaoData.getLevel_name());
            customLiveMsg.getSender().setNickname(gongGaoData.getNickname());
            customLiveMsg.getSender().setUid(gongGaoData.getUid());
            customLiveMsg.getSender().setIs_admin(gongGaoData.getIs_admin());
            customLiveMsg.setText(gongGaoData.getNotice());
            room_content_view.addCustomMsg(customLiveMsg);
        }
        if (cuckooLiveListModel.getIs_admin() == 1) {
            room_content_view.setIsAdminOrCreater(true);
        } else {
            room_content_view.setIsAdminOrCreater(false);

        }
        // The viewer business object is created per room id and host, so a room switch replaces it
        // along with its callback.
        liveViewerBusiness = getViewerBusiness(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        liveViewerBusiness.setBusinessCallback(this);

        // Joining the group is asynchronous; onJoinGroupSuccess continues with the server enter
        // request, and playback only starts after that.
        joinGroup(cuckooLiveListModel.getGroup_id());

        // Reached with the swipe menu still open only after a room switch. Both runnables are
        // posted with the same 2000 ms delay from the same thread, so the input bar is shown and
        // then hidden back-to-back, after which the menu is snapped closed without animation and
        // the switching wait dialog is dismissed.
        if (mSwipeMenu.getState() == SwipeMenu.State.OpenBottom || mSwipeMenu.getState() == SwipeMenu.State.OpenTop) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInputLl();
                }
            }, 2000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputLl();
                    mSwipeMenu.setState(SwipeMenu.State.Close,false);
                    CuckooDialogHelp.hideWaitDialog();
                }
            }, 2000);
        }
    }

    @Override
    protected void clearRoom() {
        super.clearRoom();
        liveRoom.getTXLivePlayer().stopPlay(true);
        room_content_view.clearMsgList();
        mLinkMicGroupView.onDestroy();
        livePKView.onDestroy();
        giftDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resumeLinkMic();
        if (!isPlayBack && isCreaterCloseLive) {
            exitRoomToShowDialog(false, true, leaveRoomMsg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        quirImGroup();
        clearRoom();
        room_content_view.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseLinkMic();
    }

    @Override
    public void onBackPressed() {
        exitRoomToShowDialog(true, false, null);
    }

    @Override
    protected void onJoinGroupSuccess() {
        enterLiveRoom();
    }


    /**
     * Tells the server the viewer entered the room. A null parsed result or a network error leaves
     * the room without a dialog; on success the viewer count, follow button, gift total, member
     * list, mute countdown, shop entry and admin flag are set, and then playback is started.
     */
    private void enterLiveRoom() {
        Log.e("requestEnterLiveRoom", cuckooLiveListModel.getLid() + "");
        CuckooApiUtils.requestEnterLiveRoom(CuckooModelUtils.getUserInfoModel().getToken(), cuckooLiveListModel.getLid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestEnterLiveRoom", response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    CuckooEnterLiveRoomModel roomModel = JSON.parseObject(result, CuckooEnterLiveRoomModel.class);
                    room_top_view.setLiveNum(roomModel.getCount(), cuckooLiveListModel.getCity());
                    // The follow button is hidden when the server says the viewer already follows
                    // the host, or when the viewer's uid equals the host's user_id.
                    room_top_view.setFollowBtnStatus((roomModel.getIs_follow() == 1 || CuckooModelUtils.getUserInfoModel().getUid().equals(cuckooLiveListModel.getUser_id())) ? View.GONE : View.VISIBLE);
                    room_top_view.setLiveMoney(roomModel.getTotal_num());

                    //初始化直播间成员列表
                    getRemberList(cuckooLiveListModel.getLid(), false, cuckooLiveListModel.getUser_id());

                    // A positive banned_time means the viewer is still muted; the bottom bar
                    // counts it down and then calls onBannedFinishListener.
                    if (roomModel.getBanned_time() > 0) {
                        room_bottom_view.setBanned(roomModel.getBanned_time());
                    }
                    String is_shop = roomModel.getIs_shop();
                    room_bottom_view.setIsShop(is_shop);
                    isAadmin = roomModel.getHas_admin();
                    initLiveSDK();
                } else
                    exitRoomToShowDialog(false, false, null);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(getString(R.string.join_room_failed));
                exitRoomToShowDialog(false, false, null);
            }
        });
    }

    /**
     * Starts the stream for the current mode. Playback plays play_url, attaches the video view
     * after startPlay and registers this activity for player events, which is what feeds the seek
     * bar; live plays play_rtmp with the view attached first and no play listener set here. An
     * empty URL finishes the activity with a toast.
     */
    private void initLiveSDK() {
        if (isPlayBack) {
            // 回放
            final String path = cuckooLiveListModel.getPlay_url();
            if (!TextUtils.isEmpty(path)) {
                Log.e("requestEnterLiveRoom", path);
                int playType = getPlayType(path);
                int result = liveRoom.getTXLivePlayer().startPlay(path, playType);
                LogUtil.i("requestEnterLiveRoom playResult " + result);
                liveRoom.getTXLivePlayer().setPlayerView(video_view);
                liveRoom.getTXLivePlayer().setPlayListener(this);
            } else {
                finish();
                ToastUtils.showLong("房间不存在或地址错误");
            }
        } else {
            // 播放
            Log.e("requestEnterLiveRoom", cuckooLiveListModel.getPlay_rtmp());
            if (!TextUtils.isEmpty(cuckooLiveListModel.getPlay_rtmp())) {
                int playType = getPlayType(cuckooLiveListModel.getPlay_rtmp());
                liveRoom.getTXLivePlayer().setPlayerView(video_view);
                int result = liveRoom.getTXLivePlayer().startPlay(cuckooLiveListModel.getPlay_rtmp(), playType);
                LogUtil.i("requestEnterLiveRoom playResult " + result);
            } else {
                finish();
                ToastUtils.showLong("房间不存在");
            }
        }
    }//初始化播放SDK

    @Override
    public void onMsgData(CustomMsgData customMsgData) {
        // data type 1 carries link-mic info
        if (customMsgData.getData_type() == 1) {
            DataLinkMicInfoModel infoModel = customMsgData.getData();
            if (infoModel != null) {
                onMsgDataLinkMicInfo(infoModel);
            }
        }
    }

    /**
     * Head image of the PK sender, saved by onMsgStartPK and shown in the stop-link-mic dialog.
     */
    private String targetHeadImg;

    /**
     * Pending seek target in milliseconds taken from the seek bar; zero means no seek is pending.
     */
    private long mSeekValue;

    private ConfirmDialog mDialogApplyLinkMic;

    /**
     * Stream address taken from link-mic info; while mIsPlayACC is true the player is playing this
     * address instead of the room's normal stream.
     */
    private String mAccUrl;
    private boolean mIsPlayACC = false;
    private LiveLinkMicGroupView mLinkMicGroupView;

    /**
     * Link-mic views are paused in onStop and resumed in onResume only while the viewer is
     * actually on the mic.
     */
    private void pauseLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            mLinkMicGroupView.onPause();
        }
    }

    private void resumeLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            mLinkMicGroupView.onResume();
        }
    }

    /***
     * 停止连麦
     * @param restartSdk
     */
    private void stopLinkMic(boolean restartSdk, boolean notifyPeer) {
        if (liveViewerBusiness.isInLinkMic()) {
            liveViewerBusiness.stopLinkMic(notifyPeer);
            mLinkMicGroupView.resetAllView();
            room_bottom_view.setLianMaiStatus(false);
            if (restartSdk) {
                if (mIsPlayACC) {
                    initLiveSDK();
                    mIsPlayACC = false;
                }
            }
        }
    }

    @Override
    public void onClickShowInput(View view) {
        showInputLl();
    }


    private CuckooGiftDialogFragment giftDialog;

    @Override
    public void onClickShowGiftDialog(View view) {

        if (giftDialog == null) {
            giftDialog = new CuckooGiftDialogFragment(cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
        }
        if (!giftDialog.isAdded() && getSupportFragmentManager().findFragmentByTag("CuckooGiftDialogFragment") == null) {
            giftDialog.show(getSupportFragmentManager(), "CuckooGiftDialogFragment");
        }
        giftDialog.setmCallback(this);
    }

    @Override
    public void onBannedFinishListener() {
        //禁言结束
        CuckooApiUtils.setBannedStatus(CuckooModelUtils.getUserInfoModel().getUid(), cuckooLiveListModel.getLid(),
                CuckooModelUtils.getUserInfoModel().getToken(), 60, 2, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                        boolean result = apiResultUtils.getSimpleCheckResult(response.body());
                        if (result)
                            room_bottom_view.setBannedFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private LiveMoreMenuDialog liveMoreMenuDialog;

    @Override
    public void onClickLiveMoreMenu() {

        liveMoreMenuDialog = new LiveMoreMenuDialog(this, false, new LiveMoreMenuDialog.OnClickMoreMenuCallback() {
            @Override
            public void onClickShare() {
                onClickLiveShare();
            }

            @Override
            public void onClickChangeLiveType() {

            }

            @Override
            public void onClickLiveImg() {
                qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
                doSelectImage(1, false);
            }

            @Override
            public void onClickManager() {
                CuckooLiveUserManagerListDialogFragment fragment = new CuckooLiveUserManagerListDialogFragment(CuckooLivePlayerActivity.this, cuckooLiveListModel.getLid(), cuckooLiveListModel.getUser_id());
                fragment.show(getSupportFragmentManager(), "CuckooLiveUserManagerListDialogFragment");
            }

            @Override
            public void onClickMarkGift() {

            }
        });

        liveMoreMenuDialog.show(getSupportFragmentManager(), "LiveMoreMenuDialog");
    }

    private LiveCartGoodListDialogFragment liveCartGoodListDialogFragment;

    @Override
    public void onClickLiveShop() {
        String vedioUrl;
        if (isPlayBack) vedioUrl = cuckooLiveListModel.getPlay_url();
        else vedioUrl = cuckooLiveListModel.getPlay_rtmp();
        liveCartGoodListDialogFragment = new LiveCartGoodListDialogFragment(this, true, cuckooLiveListModel.getLid(), vedioUrl);
        liveCartGoodListDialogFragment.show(getSupportFragmentManager(), "LiveCartGoodListDialogFragment");
    }

    @Override
    public void onClickLiveShare() {

        String share_live_url = CuckooApplication.getInitBean().getVue_url().getShare_live_url();

        ShareDialogBean shareDialogBean = new ShareDialogBean(cuckooLiveListModel.getLid(), share_live_url + "?" + "lid=" + cuckooLiveListModel.getLid() + "&" + "code=" + CuckooModelUtils.getUserInfoModel().getInvite_code(), cuckooLiveListModel.getTitle(), cuckooLiveListModel.getLive_image());
        LiveShareDialogFragment fragment = new LiveShareDialogFragment(shareDialogBean);

        fragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
            @Override
            public void onCutImgClickListener() {

                popShotSrceenDialog(cuckooLiveListModel.getUser_id(),
                        cuckooLiveListModel.getNickname(),
                        cuckooLiveListModel.getLid(),
                        share_live_url + "?" + "lid=" + cuckooLiveListModel.getLid() + "&" + "code=" +
                                CuckooModelUtils.getUserInfoModel().getInvite_code());
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClickLiveLatter() {
        CuckooLiveConversationDialogFragment fragment = new CuckooLiveConversationDialogFragment(this);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                Log.e("iv_send", "1");
                onClickSendMsg(cuckooLiveListModel.getLid());
                break;
            case R.id.room_content_view:
                hideInputView();
                break;
            case R.id.iv_large_ads:
                iv_large_ads.setVisibility(View.GONE);
                break;
        }
    }

    private void hideInputView() {
        hideInputLl();
    }

    @Override
    public void onGroupTextMessage(String groupId, String sender, String objectName, String target, String data) {
        LogUtils.d("IM Text Message:" + data);
    }

    @Override
    public void onGroupCustomMessage(String groupId, String sender, String data) {
        LogUtils.d("IM Custom Message", data);
    }

    @Override
    public void onLiveTextMessage(CustomLiveMsg customLiveMsg) {
        room_content_view.addCustomMsg(customLiveMsg);
    }

    @Override
    public void onLiveGiftMessage(CustomLiveGiftMsg customLiveGiftMsg) {
        Log.e("giftInfo", customLiveGiftMsg.getInfo().getGif() + "=" + customLiveGiftMsg.getInfo().getIcon());
        room_content_view.addCustomMsg(customLiveGiftMsg);
        if (CuckooStringUtils.toInt(customLiveGiftMsg.getInfo().getIs_animated()) == 2) {
            room_content_view.addSvgaMsg(customLiveGiftMsg);
        }
        room_content_view.addGift(customLiveGiftMsg);
        room_top_view.setLiveMoney(customLiveGiftMsg.getInfo().getTotal_num());
    }

    @Override
    public void onLiveCloseMessage(CustomLiveMsg customLiveMsg) {
        if (ActivityUtils.getTopActivity() == this) {
            exitRoomToShowDialog(false, true, customLiveMsg);
        } else {
            if (!isPlayBack) {
                isCreaterCloseLive = true;
                leaveRoomMsg = customLiveMsg;
            }
        }
    }

    @Override
    public void onUserInMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.setLiveNum(customLiveMsg.getShow_num(), cuckooLiveListModel.getCity());
        if (!TextUtils.isEmpty(customLiveMsg.getInfo().getCar_svga())) {
            room_content_view.addSvgaMsg(customLiveMsg);
        }
        if (customLiveMsg.getInfo().getIs_guard() == 1) {
            room_content_view.addUserEnterMsg(customLiveMsg);
        }

        CuckooUserListInfoBean cuckooUserListInfoBean = new CuckooUserListInfoBean();
        cuckooUserListInfoBean.setHeadpic(customLiveMsg.getSender().getHeadpic());
        cuckooUserListInfoBean.setUid(customLiveMsg.getSender().getUid());
        room_top_view.insertUser(cuckooUserListInfoBean);
        customLiveMsg.setText(customLiveMsg.getDesc());
        room_content_view.addCustomMsg(customLiveMsg);
    }

    @Override
    public void onUserOutMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.setLiveNum(customLiveMsg.getShow_num(), cuckooLiveListModel.getCity());

        CuckooUserListInfoBean cuckooUserListInfoBean = new CuckooUserListInfoBean();
        cuckooUserListInfoBean.setHeadpic(customLiveMsg.getSender().getHeadpic());
        cuckooUserListInfoBean.setUid(customLiveMsg.getSender().getUid());

        room_top_view.delUser(cuckooUserListInfoBean);
    }

    @Override
    public void onBnnedMessage(CustomLiveMsg customLiveMsg) {
        CustomLiveMsg.InfoModel infoModel = customLiveMsg.getInfo();
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            if (is_bidden == 1) {
                cuckooLiveListModel.setIs_bidden(0);
                is_bidden = 0;
                ToastUtils.showShort("你被取消禁言");

            } else {
                cuckooLiveListModel.setIs_bidden(1);
                is_bidden = 1;
                ToastUtils.showShort("你被禁言");
            }
        }
    }

    @Override
    public void onGoOutMessage(CustomLiveMsg customLiveMsg) {

        CustomLiveMsg.InfoModel infoModel = customLiveMsg.getInfo();

        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            exitRoomToShowDialog(false, false, null);
        }
    }

    @Override
    public void onAdminMessage(CustomLiveMsg customLiveMsg) {
        CustomLiveMsg.InfoModel infoModel = customLiveMsg.getInfo();
        room_top_view.setAdmin(infoModel.getUid(), infoModel.getHas_admin());
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            isAadmin = infoModel.getHas_admin();
            if ("1".equals(isAadmin)) {
                ToastUtil.showShortToast("你被设置为管理员");
                room_content_view.setIsAdminOrCreater(true);
                room_bottom_view.setUserStatus(2);
            } else {
                ToastUtil.showShortToast("你被取消了管理员");
                room_content_view.setIsAdminOrCreater(false);
                room_bottom_view.setUserStatus(3);
            }
            customLiveMsg.setText(customLiveMsg.getDesc());
            room_content_view.addCustomMsg(customLiveMsg);
        }
    }

    @Override
    public void onBarrageMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.addInRoomMsg(customLiveMsg);
        customLiveMsg.setText(customLiveMsg.getMsg());
        room_top_view.setLiveMoney(customLiveMsg.getInfo().getTotal_num());

    }

    /**
     * ask shows a confirm dialog, and only its confirm path stops an active link-mic, notifying
     * the peer and restoring the normal stream, before leaving; without ask the player is paused
     * and the exit starts at once.
     */
    private void exitRoomToShowDialog(boolean ask, final boolean isShowEndDialog, final CustomLiveMsg msg) {
        if (ask) {
            new ConfirmDialog(this)
                    .setContent("确定退出直播间?")
                    .setContentTextBold()
                    .setContentTextColor(getColor(R.color.color_333333))
                    .setContentTextSizeSp(20)
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            //如果在连麦，先停止连麦
                            stopLinkMic(true, true);
                            liveRoom.getTXLivePlayer().pause();
                            exitRoom(isShowEndDialog, msg);
                        }

                        @Override
                        public void onClickLeft() {
                        }
                    }).show();
        } else {
            liveRoom.getTXLivePlayer().pause();
            exitRoom(isShowEndDialog, msg);
        }
    }

    /**
     * Fetches the neighbouring room of lid under a wait dialog. A paid room asks for confirmation
     * and a room with a public_key asks for a password; declining either, or cancelling the
     * password, calls this method again from the declined room's lid, so the viewer keeps stepping
     * in the same direction. A free open room is entered straight away.
     */
    private void getNextRoomInfo(String lid, boolean isNext) {
        CuckooDialogHelp.showWaitTextDialog(this, "正在切换房间,请稍后...");
        CuckooApiUtils.getNextRoomInfo(CuckooModelUtils.getUserInfoModel().getToken(), lid, isNext, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getRoomInfo", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    CuckooLiveListBean liveListBean = new Gson().fromJson(result, CuckooLiveListBean.class);
                    changeLiveListModel = liveListBean;

                    if (liveListBean.getLive_fee() > 0) {
                        new ConfirmDialog(CuckooLivePlayerActivity.this)
                                .setTitle("提示")
                                .setLeftButton("切换下一个")
                                .setContent("进入该房间需要花费" + liveListBean.getLive_fee() + "金币，确定进入？")
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickLeft() {
                                        getNextRoomInfo(liveListBean.getLid(),isNext);
                                    }
                                    @Override
                                    public void onClickRight() {
                                        quiteNowRoom();
                                    }
                                }).show();
                    } else if (!TextUtils.isEmpty(liveListBean.getPublic_key())) {
                        livePasswordDialog = new LivePasswordDialogFragment(CuckooLivePlayerActivity.this,true, true, new LivePasswordDialogFragment.SetLivePasswordCallback() {
                            @Override
                            public void setPassword(String password) {
                                // The typed password must equal public_key exactly; a match closes
                                // the dialog and switches rooms, any other text only shows a toast
                                // and leaves the dialog open.
                                if (liveListBean.getPublic_key().equals(password)) {
                                    livePasswordDialog.dismiss();
                                    quiteNowRoom();
                                } else ToastUtil.showShortToast("密码不正确");
                            }
                            @Override
                            public void onCancel() {
                                getNextRoomInfo(liveListBean.getLid(),isNext);
                            }
                        });
                        livePasswordDialog.show(getSupportFragmentManager(), "LivePasswordDialogFragment");
                    } else {
                        quiteNowRoom();
                    }
                } else {
                    CuckooDialogHelp.hideWaitDialog();
                    mSwipeMenu.setState(SwipeMenu.State.Close,false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
                mSwipeMenu.setState(SwipeMenu.State.Close,false);
            }
        });
    }

    private LivePasswordDialogFragment livePasswordDialog;

    /**
     * Leaves the current room on the server and its IM group before switching. On a valid result
     * it clears the old room, adopts changeLiveListModel, treats it as playback when its live_in
     * is 3, and rebuilds the views on the UI thread; a null result or a network error finishes the
     * activity.
     */
    private void quiteNowRoom() {
        CuckooApiUtils.requestQuitLiveRoom(cuckooLiveListModel.getLid(),
                CuckooModelUtils.getUserInfoModel().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("parseMessage 用户退出直播间", response.body());
                        quirImGroup();
                        CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                        String result = resultUtils.getResult(response.body());
                        if (result != null) {
                                clearRoom();
                                cuckooLiveListModel = changeLiveListModel;
                                isPlayBack = changeLiveListModel.getLive_in() == 3;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setEnterRoomData();
                                    }
                                });
                        } else {
                            CuckooDialogHelp.hideWaitDialog();
                            finish();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("parseMessage 用户退出直播间出错", response.body());
                        ToastUtil.showShortToast("请求服务器出错");
                        CuckooDialogHelp.hideWaitDialog();
                        finish();
                    }
                });
    }

    /**
     * Leaves the room on the server under a wait dialog. The end dialog is parsed from the full
     * response body, not from the extracted result, and is only shown when requested and the
     * activity is not finishing; every other outcome, including errors and a null result, finishes
     * the activity.
     */
    private void exitRoom(boolean isShowEndDialog, CustomLiveMsg msg) {
        CuckooDialogHelp.showWaitTextDialog(this, getString(R.string.quiting));
        CuckooApiUtils.requestQuitLiveRoom(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                Log.e("parseMessage 用户退出直播间", response.body());
                quirImGroup();
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());

                if (result != null) {
                    JsonRequestLiveEndViewer jsonRequestLiveEndViewer = JSON.parseObject(response.body(), JsonRequestLiveEndViewer.class);

                    if (!isShowEndDialog) {
                        finish();
                    } else {
                        if (CuckooLivePlayerActivity.this != null) {
                            if (!CuckooLivePlayerActivity.this.isFinishing()) {
                                LiveAudienceEndDialog endDialog = new LiveAudienceEndDialog(CuckooLivePlayerActivity.this, msg, jsonRequestLiveEndViewer.getData());

                                endDialog.show(getSupportFragmentManager(), "");
                                endDialog.setToMainListener(CuckooLivePlayerActivity.this);
                            } else {
                                finish();
                            }
                        }
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("parseMessage 用户退出直播间fa", response.body());
                CuckooDialogHelp.hideWaitDialog();
                ToastUtil.showShortToast("请求服务器出错");
                finish();
            }
        });
    }

    private void quirImGroup() {
        // Uses the group id of the current model, so it must run before cuckooLiveListModel is
        // replaced during a switch.
        quiteGrop(cuckooLiveListModel.getGroup_id());
    }

    @Override
    public void onClickCloseBtn() {
        exitRoomToShowDialog(true, false, null);
    }

    private LiveGuardTableDialog liveBuyGuardFragment;

    @Override
    public void onClickGuard() {
        liveBuyGuardFragment = new LiveGuardTableDialog(this,
                cuckooLiveListModel.getLid(),
                cuckooLiveListModel.getUser_id(),
                cuckooLiveListModel.getGroup_id(),
                isAadmin,
                cuckooLiveListModel.getIs_guard() == 1);
        liveBuyGuardFragment.show(getSupportFragmentManager(), "LiveGuardTableDialog");
    }

    @Override
    public void onClickHeadAvatarBtn() {
        // Opens the host's profile; the host id is passed as both the target and the host
        // arguments, with "1" as the second argument.
        requestGetUserData(cuckooLiveListModel.getUser_id(), "1", cuckooLiveListModel.getUser_id(), cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickUserListBtn() {
        // Passing true here opens the member list, whereas enterLiveRoom passes false when it only
        // loads the list.
        getRemberList(cuckooLiveListModel.getLid(), true, cuckooLiveListModel.getUser_id());
    }

    @Override
    public void onClickMoneyRankBtn() {
        startActivity(new Intent(this, CuckooRankActivity.class));
    }

    @Override
    public void onToMainListener() {
        startActivity(new Intent(CuckooLivePlayerActivity.this, CuckooMainActivity.class));
        finish();
    }

    @Override
    public void onToShareListener() {
        onClickLiveShare();
    }

    @Override
    public void onSendGiftSuccess(LiveSendGiftBackBean backBean) {
        EventBus.getDefault().post(new RefreshLiveGiftCoin());
    }

    // 直播间消息部分头像点击回调
    @Override
    public void onClickMsgNickName(String userId) {
        getUserIsAdmin(userId, cuckooLiveListModel.getLid() + "", cuckooLiveListModel.getUser_id(), false);
    }

    @Override
    public void onMsgAcceptPK(CustomMsgAcceptPK pk) {
    }

    @Override
    public void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic mic) {
        liveViewerBusiness.onMsgAcceptLinkMic();
        room_bottom_view.setLianMaiStatus(true);
    }

    @Override
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic mic) {
    }

    @Override
    public void onMsgRedPacket(CustomMsgRedPacket packet) {
    }

    @Override
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic mic) {
        liveViewerBusiness.onMsgRejectLinkMic(mic);
    }

    @Override
    public void onMsgRejectPK(CustomMsgRejectPK pk) {
    }

    @Override
    public void onMsgRequestPK(CustomMsgRequestPK pk) {
    }

    @Override
    public void onMsgStopLinkMic(CustomMsgStopLinkMic mic) {
        ToastUtil.showLongToast("对方已下麦");
        stopLinkMic(true, false);
        room_bottom_view.setLianMaiStatus(false);
    }

    @Override
    public void onMsgCancelPK(CustomMsgCancelPK pk) {
    }

    /**
     * Shows the IM unread count on the bottom bar; it is refreshed on each EImOnNewMessages event.
     */
    private void initUnReadMessage() {
        int count = IMUtils.getIMUnReadMessageCount();
        room_bottom_view.setUnReadMsgTv(count);
    }

    @Override
    public void SendMsgErrorListener() {
        exitRoomToShowDialog(false, false, null);
    }

    /**
     * While on the mic, the button asks to stop it, showing the PK sender's head image; otherwise
     * it asks to apply to the host, and the business layer then drives the waiting dialog through
     * onBsViewerShowApplyLinkMic.
     */
    protected void onClickMenuApplyLinkMic() {
        if (liveViewerBusiness.isInLinkMic()) {
            new CloseMaiDialog(this)
                    .setContent("确定下麦?")
                    .setImg(targetHeadImg)
                    .setLeftButton("取消")
                    .setRightButton("确认")
                    .setCallback(new CloseMaiDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {
                        }

                        @Override
                        public void onClickRight() {
                            stopLinkMic(true, true);
                        }
                    }).show();
        } else {

            new ConfirmDialog(this)
                    .setContent("是否请求与主播连麦?")
                    .setLeftButton("取消")
                    .setRightButton("确认")
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {
                        }

                        @Override
                        public void onClickRight() {
                            liveViewerBusiness.applyLinkMic();
                        }
                    }).show();
        }
    }

    /***
     * 初始化连麦的View
     */
    private void initLinkMicGroupView() {
        mLinkMicGroupView = (LiveLinkMicGroupView) findViewById(R.id.view_link_mic_group);
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(new LiveLinkMicGroupView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onClickView(LiveLinkMicView view) {
                ToastUtils.showShort("click");
            }

            @Override
            public void onPlayRecvFirstFrame(String url) {
            }

            @Override
            public void onPlayDisconnect(String url) {
            }

            // When the viewer's own push starts, a mix stream is requested and the player switches
            // from the normal stream to mAccUrl, once only while mIsPlayACC is false. An empty
            // mAccUrl only logs an error and the normal stream keeps playing.
            @Override
            public void onPushStart(LiveLinkMicView view) {
                if (!TextUtils.isEmpty(mAccUrl)) {
                    if (!mIsPlayACC) {
                        //开启混流
                        liveViewerBusiness.requestMixStream(cuckooLiveListModel.getLid(), CuckooModelUtils.getUserInfoModel().getUid());
                        liveRoom.getTXLivePlayer().stopPlay(false);
                        liveRoom.getTXLivePlayer().startPlay(mAccUrl, getPlayType(mAccUrl));
                        mIsPlayACC = true;
                        Log.e("onPushStart", mAccUrl);
                    }
                } else {
                    LogUtil.e("大主播acc流地址为空");
                }
            }
        });
        livePKView.setLiveLinkMicGroupViewCallback(new LiveLinkMicPkView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onClickView(LiveLinkMicView view) {

            }

            @Override
            public void onPlayRecvFirstFrame(String url) {

            }

            @Override
            public void onPlayDisconnect(String url) {

            }

            @Override
            public void onPushStart(LiveLinkMicView view) {

            }
        });
    }

    @Override
    public void onClickLianmai() {
        onClickMenuApplyLinkMic();
    }

    @Override
    public void onMsgSendGongGao(CustomLiveMsg msg) {
        room_content_view.addCustomMsg(msg);
    }

    @Override
    public void onMsgDeleteLiveImg(CustomLiveMsg msg) {
        room_content_view.setAdsImg("");
    }

    @Override
    public void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg) {
        // 广告图片
        if (room_content_view != null && msg.getInfo().getRoom_id().equals(cuckooLiveListModel.getLid()))
            room_content_view.setAdsImg(msg.getInfo().getAd_img());
    }

    @Override
    public void onMsgBuyGuard(CustomMsgBuyGuard customMsgBuyGuardModel) {
        int count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(count);
        room_top_view.setLiveGuard(count);
    }

    @Override
    public void onMsgStartPK(CustomMsgStartPK pk) {
        targetHeadImg = pk.getSender().getHeadpic();
        room_bottom_view.setLianMaiStatus(true);
        liveViewerBusiness.setInPK(true);
        livePKView.requestGetPkInfo(pk.getData().getUser_id());
    }

    @Override
    public void onMsgStopPK(CustomMsgStopPK pk) {
        livePKView.resetAllView();
    }

    @Override
    public void onBsViewerShowApplyLinkMic(boolean show) {
        if (show) {
            showApplyLinkMicDialog();
        } else {
            dismissApplyLinkMicDialog();
        }
    }

    @Override
    public void onBsViewerApplyLinkMicError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg) {
        if (mDialogApplyLinkMic != null && mDialogApplyLinkMic.isShow()) {
            mDialogApplyLinkMic.hide();
        }
    }

    @Override
    public void onClickSendGonggao() {
        liveSendGonggaoDialogFragment = new LiveSendGonggaoDialogFragment(this, cuckooLiveListModel.getLid(), new LiveSendGonggaoDialogFragment.ClickSendGongGao() {
            @Override
            public void onSendGonggao(String msg) {
                CustomLiveMsg liveMsg = new CustomLiveMsg();
                liveMsg.setType(72);
                liveMsg.getSender().setIs_admin(isAadmin);
                liveMsg.setText(msg);

                room_content_view.addCustomMsg(liveMsg);
                IMMessageMgr.sendMsgGroup(cuckooLiveListModel.getGroup_id(), liveMsg, null);
            }
        });
        liveSendGonggaoDialogFragment.show(getSupportFragmentManager(), "LiveSendGonggaoDialogFragment");
    }

    private LiveSendGonggaoDialogFragment liveSendGonggaoDialogFragment;

    @Override
    public void onClickSendRedPacket() {
        LiveRedPacketActivity.start(this, cuckooLiveListModel.getLid());
    }

    @Override
    public void onClickAds(String url) {
        iv_large_ads.setVisibility(View.VISIBLE);
        GlideUtils.loadNetImgToView(url, iv_large_ads);
    }

    @Override
    public void onClickDeleteAds() {
        CuckooApiUtils.del_ad(lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                resultUtils.getSimpleCheckResult(response.body());

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Any earlier waiting dialog is hidden first so only one is tracked in mDialogApplyLinkMic;
     * its single right-hand button cancels the application.
     */
    protected void showApplyLinkMicDialog() {
        dismissApplyLinkMicDialog();
        mDialogApplyLinkMic = new ConfirmDialog(this);
        mDialogApplyLinkMic.setContent("申请连麦中，等待对方应答...");
        mDialogApplyLinkMic.setRightButton("取消连麦");
        mDialogApplyLinkMic.setLefttButtonVisible(false);
        mDialogApplyLinkMic.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                liveViewerBusiness.cancelApplyLinkMic();
            }
        }).show();
    }

    public void dismissApplyLinkMicDialog() {
        if (mDialogApplyLinkMic != null) {
            mDialogApplyLinkMic.hide();
        }
    }

    /**
     * Link-mic info that includes the local user puts the viewer on the mic, keeps the play
     * address for onPushStart and passes the info to the group view; info without the local user
     * stops the mic without notifying the peer and restores the normal stream.
     */
    public void onMsgDataLinkMicInfo(DataLinkMicInfoModel infoModel) {
        boolean isInLinkMic = infoModel.isLocalUserLinkMic();
        if (isInLinkMic) {
            liveViewerBusiness.setInLinkMic(isInLinkMic);
            if (liveViewerBusiness.isInLinkMic()) {
                mAccUrl = infoModel.getPlay_rtmp_acc();
                mLinkMicGroupView.setLinkMicInfo(infoModel);
            }
        } else {
            stopLinkMic(true, false);
        }
    }

    // player部分

    public long getTotalDuration() {
        return mTotalDuration * 1000;
    }

    public long getProgressDuration() {
        return mProgressDuration * 1000;
    }

    private int mTotalDuration; //总时间：秒

    private int mProgressDuration; //当前进度：秒

    /**
     * Applies a pending seek once: a target above 0 and below the total is converted back to whole
     * seconds, for example 65400 ms seeks to 65, and then cleared. Targets at 0 or at or past the
     * end are left in place and not applied.
     */
    private boolean seekPlayerIfNeed() {
        if (mSeekValue > 0 && mSeekValue < getTotalDuration()) {
            liveRoom.getTXLivePlayer().seek((int) mSeekValue / 1000);
            mSeekValue = 0;
            return true;
        }
        return false;
    }

    private boolean mIsPaused = false;
    private boolean mIsPlayEnd = false;
    private boolean isPlayBack = false;

    @Override
    public void onPlayEvent(int event, Bundle bundle) {

        switch (event) {
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_ERR_NET_DISCONNECT");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_BEGIN");
                onPlayBegin();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                mTotalDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                mProgressDuration = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                onPlayProgress(getTotalDuration(), getProgressDuration());
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_EVT_RCV_FIRST_I_FRAME");
                break;
            case TXLiveConstants.PLAY_ERR_GET_RTMP_ACC_URL_FAIL:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_ERR_GET_RTMP_ACC_URL_FAIL");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_END");
                onPlayEnd();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                LogUtil.i("----------PLAY_EVENT:" + event + " PLAY_EVT_PLAY_LOADING");
                break;
            default:
                LogUtil.i("----------PLAY_EVENT:" + event);
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {


        int nHeight = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);

        if (nHeight > 800) {
            liveRoom.getTXLivePlayer().setRenderMode(0);
        } else {
            liveRoom.getTXLivePlayer().setRenderMode(1);
        }
    }

    public void onPlayBegin() {
        updatePlayButton();
    }

    /**
     * When a pending seek was just applied the bar is not updated from this now-outdated position;
     * otherwise its max and progress are set in milliseconds.
     */
    public void onPlayProgress(long totalDuration, long playDuration) {
        if (seekPlayerIfNeed()) {
            return;
        }
        mRoomPlayControlView.setMax((int) totalDuration);
        mRoomPlayControlView.setProgress((int) playDuration);
    }

    /**
     * At the end the player is paused so the play button shows the play icon, and the time text is
     * refreshed with the last reported values.
     */
    public void onPlayEnd() {
        liveRoom.getTXLivePlayer().pause();
        updateDuration(getTotalDuration(), getProgressDuration());
        updatePlayButton();
    }

    private FrameLayout fl_live_play_control;
    private RoomPlayControlView mRoomPlayControlView;

    /**
     * Only used in playback: the control replaces the contents of fl_live_play_control and starts
     * with the play icon for the current state and 0 over 0 as time.
     */
    private void addLivePlayControl() {

        mRoomPlayControlView = new RoomPlayControlView(this);
        mRoomPlayControlView.setClickListener(controlClickListener);
        mRoomPlayControlView.setOnSeekBarChangeListener(controlSeekBarListener);
        SDViewUtil.replaceView(fl_live_play_control, mRoomPlayControlView);
        updatePlayButton();
        updateDuration(0, 0);
    }

    /**
     * Dragging pauses a playing stream and remembers to resume it. On release the bar position is
     * stored as mSeekValue and applied on the next progress event, not here. All three steps do
     * nothing until a positive duration has been reported.
     */
    private SeekBar.OnSeekBarChangeListener controlSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        private boolean needResume;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (getTotalDuration() > 0) {
                long playerDuration = seekBar.getProgress();
                mSeekValue = playerDuration;
                if (needResume) {
                    needResume = false;
                    liveRoom.getTXLivePlayer().resume(); //如果之前播放中，恢复播放。
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (getTotalDuration() > 0 && liveRoom.getTXLivePlayer().isPlaying()) {
                liveRoom.getTXLivePlayer().pause();
                needResume = true;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, the time text follows the thumb using the bar's max as the total,
            // both in milliseconds.
            if (getTotalDuration() > 0) {
                long totalDuration = seekBar.getMax();
                long playDuration = progress;
                updateDuration(totalDuration, playDuration);
            }
        }
    };

    private RoomPlayControlView.ClickListener controlClickListener = new RoomPlayControlView.ClickListener() {
        @Override
        public void onClickPlayVideo(View v) {
            clickPlayVideo();
        }
    };

    /**
     * Toggles play and pause, then reads isPlaying again so the icon matches the player's new
     * state.
     */
    protected void clickPlayVideo() {
        performPlayPause();
        updatePlayButton();
    }

    public void performPlayPause() {
        if (liveRoom.getTXLivePlayer().isPlaying()) {
            liveRoom.getTXLivePlayer().pause();
        } else {
            liveRoom.getTXLivePlayer().resume();
        }
    }

    private void updatePlayButton() {
        if (liveRoom.getTXLivePlayer().isPlaying()) {
            mRoomPlayControlView.setImagePlayVideo(R.mipmap.ic_live_bottom_pause_video);
        } else {
            mRoomPlayControlView.setImagePlayVideo(R.mipmap.ic_live_bottom_play_video);
        }
    }

    /**
     * Both values are in milliseconds and are shown as played over total, each formatted by
     * SDDateUtil.
     */
    private void updateDuration(long totalDuration, long playDuration) {
        String strPlay = SDDateUtil.formatDuring2mmss(playDuration);
        String strTotal = SDDateUtil.formatDuring2mmss(totalDuration);
        mRoomPlayControlView.setTextDuration(strPlay + "/" + strTotal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {
        initUnReadMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyGuardEvent(BuyGuardEvent event) {
        int count = cuckooLiveListModel.getGuard_count() + 1;
        cuckooLiveListModel.setGuard_count(count);
        room_top_view.setLiveGuard(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowChangeEvent reqestChangeFollowDataBack) {
        room_top_view.setFollowBtnStatus(reqestChangeFollowDataBack.isFollow() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initSet() {

    }

    /**
     * The IM connection callbacks and the host-only camera, beauty, mirror, light, voice and music
     * buttons take no action for a viewer.
     */
    @Override
    public void onC2CCustomMessage(String sender, String receiver, String data) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onDebugLog(String msg) {

    }

    @Override
    public void onClickSwitchCamera() {

    }

    @Override
    public void onClickMirror(boolean isOpen) {

    }

    @Override
    public void onClickLight(boolean isOpen) {

    }

    @Override
    public void onClickVoice(boolean isOpen) {

    }

    @Override
    public void onClickBeauty() {

    }

    @Override
    public void onClickMusic() {

    }

    @Override
    public void onClickCamera() {

    }

    @Override
    public void onClickLiveLight(boolean isLight) {

    }

    @Override
    public void onPusherChanged() {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }


}
