/*
 * Runs the host's side of a live broadcast. It reads the start info and camera and beauty settings
 * from the Intent, fills the room views, joins the room's IM group and starts camera preview plus
 * RTMP push. In PPT mode it shows the push address for an external encoder instead of pushing from
 * the camera. A timed heartbeat every 5000 ms refreshes the viewer count and income. IM callbacks
 * feed chat, gifts, guards, ads and red packets into the views, and link-mic and PK requests are
 * relayed through LiveCreaterBusiness. Leaving goes through a confirm dialog that tears down
 * link-mic and PK, leaves the group, closes the live on the server and shows end-of-live stats.
 * State such as liveType, isPushStarted, isBackCamera and the four beauty levels is shared between
 * the click handlers and the lifecycle methods.
 */
package com.torvavex.douyin.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tillusory.tiui.TiStickerUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.JsonRequestLiveEndPush;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.dialog.CloseMaiDialog;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.dialog.CuckooLiveConversationDialogFragment;
import com.torvavex.douyin.dialog.CuckooLivePusherDialogFragment;
import com.torvavex.douyin.dialog.CuckooLiveUserManagerListDialogFragment;
import com.torvavex.douyin.dialog.GetRedPacketDialog;
import com.torvavex.douyin.dialog.LiveCartGoodListDialogFragment;
import com.torvavex.douyin.dialog.LiveChangeLiveTypeDialogFragment;
import com.torvavex.douyin.dialog.LiveGuardTableDialog;
import com.torvavex.douyin.dialog.LiveMoreMenuDialog;
import com.torvavex.douyin.dialog.LivePusherEndDialog;
import com.torvavex.douyin.dialog.LiveSendGonggaoDialogFragment;
import com.torvavex.douyin.dialog.LiveShareDialogFragment;
import com.torvavex.douyin.dialog.OpenRedPacketDialog;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.event.UseMarkGiftEvent;
import com.torvavex.douyin.fragment.LiveMarkGiftListFragment;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.lianmai.bussness.LiveCreaterBusiness;
import com.torvavex.douyin.lianmai.data.DataLinkMicInfoModel;
import com.torvavex.douyin.lianmai.dialog.CuckooLiveLianmaiDialogFragment;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.lianmai.model.CustomMsgData;
import com.torvavex.douyin.lianmai.model.CustomMsgLiveAdsImg;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.App_request_pkActModel;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStopPK;
import com.torvavex.douyin.lianmai.pk.model.view.LiveLinkMicPkView;
import com.torvavex.douyin.live.BaseRoom;
import com.torvavex.douyin.live.im.IMUtils;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.model.CuckooEnterLiveRoomModel;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for every collaborator: IM messages, top and bottom bar clicks, the
 * beauty panel, the content view, the end dialog, the heartbeat task and the link-mic business.
 * These listeners are registered on this instance in initView and initData, and most interface
 * methods either update a view or forward to liveCreaterBusiness.
 */
public class CuckooLivePushActivity extends LiveActivity implements
        IMMessageMgr.IMMessageListener, RoomTopView.OnClickCallback, RoomLiveBottomView.OnClickCallback,
        BeautySettingPannel.IOnBeautyParamsChangeListener, CuckooRoomContentView.UtilsClickCallback, LivePusherEndDialog.ToMainListener, CuckooRoomContentView.MsgClickCallback, BGTimedTaskManage.BGTimeTaskRunnable, LiveCreaterBusiness.LiveCreaterBusinessCallback {

    /**
     * Intent extra keys read in initView. LIVE_START_INFO must hold a Parcelable
     * CuckooRequestStartLive, because initView and almost every later handler dereference it
     * without a null check.
     */
    public static final String LIVE_START_INFO = "LIVE_START_INFO";
    public static final String LIVE_BACK_CAMERA = "LIVE_BACK_CAMERA";
    public static final String LIVE_TYPE = "LIVE_TYPE";
    public static final String LIVE_ONRESUME = "LIVE_ONRESUME";
    /**
     * Beauty extras default to 5, 3, 2 and 0 when absent, matching the initial values of the
     * fields below.
     */
    public static final String LIVE_BEAUTY_LEVEL = "LIVE_BEAUTY_LEVEL";
    public static final String LIVE_WHITENING_LEVEL = "LIVE_WHITENING_LEVEL";
    public static final String LIVE_RUDDY_LEVEL = "LIVE_RUDDY_LEVEL";
    public static final String LIVE_BEAUTY_STYLE = "LIVE_BEAUTY_STYLE";
    CuckooRoomContentView room_content_view;
    /**
     * Created in initData; the link-mic and PK handlers, stopPk and destoryLianmai all call it, so
     * they depend on initData having run first.
     */
    LiveCreaterBusiness liveCreaterBusiness;
    TXCloudVideoView video_view;
    ImageView iv_large_ads;
    BeautySettingPannel mBeautyPannelView;
    /*** 包含主播连麦和PK连麦***/
    String targetHeadImg;
    /**
     * User id of the host this activity last asked to PK with; the cancel button of the waiting
     * dialog in showApplyPKDialog sends it.
     */
    String targetLivePkId;
    /**
     * 0 means the camera push is live, 1 means PPT mode with an external encoder; onResume and
     * onPause only pause or resume the pusher when it is 0, and the change-type menu rewrites it.
     */
    private int liveType = 0;
    private int liveOnresume = 0;
    //Mark 连麦
    private LiveLinkMicGroupView mLinkMicGroupView;
    private ConfirmDialog mDialogApplyLinkMic;
    private CuckooLiveLianmaiDialogFragment mDialogReceiveApplyLinkMic;
    /**
     * Uid of the latest viewer who applied for link-mic, recorded in onMsgApplyLinkMic; it is the
     * target for hang-up in onClickLianmai and for cancel in showApplyLinkMicDialog.
     */
    private String targetLinkMic;
    //PK连麦
    private LiveLinkMicPkView livePKView;
    private ConfirmDialog mDialogApplyPK;
    private CuckooRequestStartLive cuckooRequestStartLive;
    /**
     * The four beauty values are kept together because setBeautyFilter always takes style,
     * smoothing, whitening and ruddy in one call, so changing one of them resends all four.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    private int mBeautyStyle = 0;
    private String mAccUrl;
    /**
     * Toggled on each camera switch and mirrored into the top and content views so their camera
     * indicators match.
     */
    private boolean isBackCamera;
    private boolean mIsPlayACC = false;
    private LiveGuardTableDialog liveBuyGuardFragment;
    private LiveMoreMenuDialog liveMoreMenuDialog;
    private LiveCartGoodListDialogFragment liveCartGoodListDialogFragment;
    private LiveSendGonggaoDialogFragment liveSendGonggaoDialogFragment;
    private CuckooLiveLianmaiDialogFragment mDialogReceiveApplyPK;
    /**
     * 贴纸接口
     **/
    private TiStickerUtil tiStickerUtil;
    /**
     * End-of-live statistics parsed from the close-live response; finifhLive shows the end dialog
     * only when this is non-null, otherwise it goes straight to the main screen.
     */
    private JsonRequestLiveEndPush.DataBean data;
    /**
     * Becomes true only in the push success callback; setVideoPush uses it to choose between
     * resuming an existing push and starting preview plus push from scratch.
     */
    private boolean isPushStarted = false;
    //人气
    private BGTimedTaskManage bgTimedTaskManage;

    /**
     * Each configuration change reapplies the pusher's home orientation, so the pushed picture
     * follows the new screen rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRotationForActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_live_push;
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().setVisibility(View.GONE);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The sticker helper exists only when the room's TiSDKManager is present; onDestroy and
        // onUseMarkGiftEvent null-check it for that reason.
        if (liveRoom.getTiSDKManager() != null) {
            // 人脸跟踪功能初始化
            tiStickerUtil = new TiStickerUtil(this, liveRoom.getTiSDKManager());
            tiStickerUtil.downLoadStickers();
        }
        // The start info is required: the lines below read it unconditionally, so a missing extra
        // fails here at startup.
        cuckooRequestStartLive = getIntent().getParcelableExtra(LIVE_START_INFO);
        liveType = getIntent().getIntExtra(LIVE_TYPE, 0);
        liveOnresume = getIntent().getIntExtra(LIVE_ONRESUME, 0);

        // The inherited lid is set from the start info so that onClickMarkGift and
        // onClickDeleteAds, which use the field, refer to this room.
        lid = cuckooRequestStartLive.getLid();
        String is_shop = cuckooRequestStartLive.getIs_shop();
        room_bottom_view.setIsShop(is_shop);
        room_content_view.setCreaterId(cuckooRequestStartLive.getUser_id() + "");
        room_top_view.setAvatar(CuckooModelUtils.getUserInfoModel().getHeadpic());
        room_top_view.setNickname(CuckooModelUtils.getUserInfoModel().getNickname());
        // The viewer count starts at "0" and is replaced later by user-in and user-out messages
        // and by each heartbeat response.
        room_top_view.setLiveNum("0", CuckooApplication.getInstance().getCity());
        room_top_view.setLiveUserId(CuckooModelUtils.getUserInfoModel().getUid(), false);
        // The host is watching their own room, so the follow button is hidden.
        room_top_view.setFollowBtnStatus(View.GONE);
        room_top_view.setLiveGuard(cuckooRequestStartLive.getGuard_count());
        mLinkMicGroupView = findViewById(R.id.view_link_mic_group);
        livePKView = findViewById(R.id.view_link_mic_pk);
        // Beauty values from the launch screen override the field defaults; they are applied to
        // the pusher later in initLiveSDK.
        mBeautyLevel = getIntent().getIntExtra(LIVE_BEAUTY_LEVEL, 5);
        mWhiteningLevel = getIntent().getIntExtra(LIVE_WHITENING_LEVEL, 3);
        mRuddyLevel = getIntent().getIntExtra(LIVE_RUDDY_LEVEL, 2);
        mBeautyStyle = getIntent().getIntExtra(LIVE_BEAUTY_STYLE, 0);
        isBackCamera = getIntent().getBooleanExtra(LIVE_BACK_CAMERA, false);
        bgTimedTaskManage = new BGTimedTaskManage();
        room_top_view.setOnClickCallback(this);
        room_bottom_view.setOnClickCallback(this);
        //主播展示所有功能
        room_bottom_view.setUserStatus(1);
        room_content_view.showHongbao(false);
        room_content_view.setIsAdminOrCreater(true);
        room_content_view.setUtilsClickCallback(this);
        room_content_view.setMsgClickCallback(this);
        // From here on, parsed room messages arrive through the onLive*, onUser*, onMsg* and
        // related callbacks of this activity.
        imMessageMgr.setIMMessageListener(this);
        room_content_view.addCustomMsg(customFirstLiveMsg);
        // The beauty entry in the content view is hidden in both branches; the SDK key only
        // decides whether initBogoBeautySdk is called.
        if (!TextUtils.isEmpty(CuckooApplication.getInitBean().getBogokj_beauty_sdk_key())) {
            initBogoBeautySdk();
            room_content_view.setBeautyVisibility(View.GONE);
        } else {
            room_content_view.setBeautyVisibility(View.GONE);
        }
        //美颜回调
        mBeautyPannelView.setBeautyParamsChangeListener(this);
        // Closing the panel only hides it; values already applied through onBeautyParamsChange
        // remain in effect.
        mBeautyPannelView.setBeautyDialogCloseListener(() -> {
            mBeautyPannelView.setVisibility(View.GONE);
        });
        // The keyboard's send action posts the chat text for this room. Empty input only shows a
        // toast, and the listener returns false in every case, so the IME's default handling still
        // runs.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        ToastUtil.showShortToast("请输入要发送的内容");
                        return false;
                    } else {
                        onClickSendMsg(cuckooRequestStartLive.getLid());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Maps the display rotation to the pusher's home orientation and pushes the updated config.
     * For example, a display at ROTATION_270 gives orientation 2, ROTATION_90 gives 0,
     * ROTATION_180 gives 3, and ROTATION_0 or any other value gives 1. The render rotation is
     * reset to 0 first, and the changed config object is passed back through setConfig so the
     * pusher receives the new orientation.
     */
    private void setRotationForActivity() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        switch (rotation) {
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_270:
                orientation = 2;
                break;
            case Surface.ROTATION_180:
                orientation = 3;
                break;
            case Surface.ROTATION_0:
            default:
                orientation = 1;
                break;
        }

        liveRoom.getTXLivePusher().setRenderRotation(0);
        liveRoom.getTxPushConfig().setHomeOrientation(orientation);
        liveRoom.getTXLivePusher().setConfig(liveRoom.getTxPushConfig());
    }

    /**
     * Order matters here. The group is joined first so IM callbacks can arrive, the SDK then
     * starts preview or PPT mode, the member list and heartbeat start, and the business object is
     * created before initLinkMicGroupView installs callbacks that call it.
     */
    @Override
    protected void initData() {
        //每个用户自动加入直播群组，方便其他业务直接收到IM消息
        joinGroup(cuckooRequestStartLive.getGroup_id());
        // 初始化直播LiveRoom实例
        initLiveSDK();
        getRemberList(cuckooRequestStartLive.getLid(), false,CuckooModelUtils.getUserInfoModel().getUid());
        startHeartHandel();
        liveCreaterBusiness = getCreaterBusiness(cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getGroup_id());
        liveCreaterBusiness.setBusinessCallback(this);
        initLinkMicGroupView();
    }

    /**
     * Validates the push URL with checkPushUrl and closes the activity when it fails. In PPT mode
     * it only shows the encoder address; otherwise it starts the local preview and then pushes.
     * Beauty values and the optional back camera are applied in both modes. onMsgDataLinkMicInfo
     * also calls this again when a link-mic session ends, to restore the host's own preview and
     * push.
     */
    private void initLiveSDK() {
        if (CuckooLiveUtils.checkPushUrl(cuckooRequestStartLive.getPush_rtmp())) {
            String push_rtmp = cuckooRequestStartLive.getPush_rtmp();
            if (liveType == 1) {
                //ppt
                setPPT();
            } else {
                //预览
                liveRoom.startLocalPreview(video_view);
                //推流
                startLivePush(push_rtmp);
            }
            // 开启美颜
            if (liveRoom != null) {
                // Applies the four beauty values passed in from the launch screen.
                liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                // 开始切换到后置摄像头
                if (isBackCamera) {
                    // The pusher starts on the front camera, so one switch is enough to honour the
                    // back-camera extra, and both views are told so their camera indicators match.
                    liveRoom.switchCamera();
                    room_content_view.setIsBackCamera(isBackCamera);
                    room_top_view.setIsBackCamera(isBackCamera);
                }
            }
        } else {
            finish();
        }
    }
    /**
     * Starts pushing to the given RTMP URL through liveRoom. On success it marks the push as
     * started, sets a GOP of 5 and a pause image on the live pusher's config, then registers the
     * URL as the main stream of the stream mixer, which link-mic mixing builds on.
     */
    public void startLivePush(String pushURL) {
        Log.e("pushURL", "pushURL=" + pushURL);
        liveRoom.startPushStream(pushURL, 2, new BaseRoom.PusherStreamCallback() {
            @Override
            public void onError(int errCode, String message) {
                // Errors are logged and shown to the host. isPushStarted stays false, so a later
                // switch back to video mode calls startLivePush again.
                Log.e("startPushStream", "errCode=" + errCode);
                ToastUtils.showShort("推流失败，错误码：" + errCode);
            }

            @Override
            public void onSuccess() {
                isPushStarted = true;
                if (liveRoom.getTXLivePusher() != null) {
                    // The current config is read back, changed and set again, so other settings
                    // already on the pusher are kept.
                    TXLivePushConfig txLivePushConfig = liveRoom.getTXLivePusher().getConfig();
                    txLivePushConfig.setVideoEncodeGop(5);
                    // The pause image is what the pusher sends while it is paused, for example
                    // when onPause pauses it in video mode.
                    txLivePushConfig.setPauseImg(BitmapFactory.decodeResource(getResources(), R.mipmap.creater_leave));
                    liveRoom.getTXLivePusher().setConfig(txLivePushConfig);
                }
                liveRoom.getmStreamMixturer().setMainVideoStream(pushURL);
            }
        });
    }

    /**
     * 视频推流
     */
    private void setVideoPush() {
        liveRoom.setPauseImage(R.mipmap.creater_leave);
        liveRoom.setPauseTime(300);
        if (isPushStarted) {
            liveRoom.resumePusher();
        } else {
            //预览
            liveRoom.startLocalPreview(video_view);
            //推流
            startLivePush(cuckooRequestStartLive.getPush_rtmp());
        }

    }

    /**
     * PPT推流
     */
    private void setPPT() {
        // Pauses an existing camera push, with a pause time of 1, before showing the push address.
        // It then shows a non-cancelable dialog whose only button copies that address for the
        // external encoder. If no push has started yet, it shows the dialog without pausing
        // anything.
        if (isPushStarted) {
            liveRoom.setPauseTime(1);
            liveRoom.pausePusher();
            LogUtils.i("暂停推流，切换为PPT");
        }
        new ConfirmDialog(this)
                .setTitle("请在OBS客户端输入以下直播地址")
                .showTitle()
                .setTitleTextSizeSp(15)
                .setContent(cuckooRequestStartLive.getPush_rtmp())
                .setContentTextSizeSp(13)
                .setCancelable(false)
                .setBtnLineVisible(false)
                .setLefttButtonVisible(false)
                .setRightButton("复制")
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        // Copies the RTMP push address as plain text to the system clipboard and
                        // confirms with a long toast.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //参数1--Label自己备注即可  \参数2 这里填写要复制的关键数据
                        cm.setPrimaryClip(ClipData.newPlainText("Label", cuckooRequestStartLive.getPush_rtmp()));
                        //提醒一下
                        ToastUtil.showLongToast(getString(R.string.clip_tip));
                    }

                    @Override
                    public void onClickLeft() {
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        exitRoom();
    }

    /**
     * Asks the host to confirm ending the live. On confirm it shows a wait dialog and tears down,
     * in order, the content view, each link-mic user, the PK session and the IM group, then calls
     * the close-live API. Only a successful response moves on to finifhLive. On error the wait
     * dialog is hidden and the activity stays open.
     */
    private void exitRoom() {
        new ConfirmDialog(this)
                .setContent("确定结束直播?")
                .setContentTextBold()
                .setContentTextColor(getColor(R.color.color_333333))
                .setContentTextSizeSp(20)
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        CuckooDialogHelp.showWaitTextDialog(CuckooLivePushActivity.this,getString(R.string.quiting));
                        room_content_view.onDestroy();
                        destoryLianmai();
                        stopPk();
                        quiteGrop(cuckooRequestStartLive.getGroup_id());
                        CuckooApiUtils.requestDoCloseLive(cuckooRequestStartLive.getLid(),CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("parseMessage 主播退出直播间", response.body());
                                CuckooDialogHelp.hideWaitDialog();
                                // A null result leaves the data field as it was, so finifhLive
                                // then decides by whatever that field already holds.
                                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                                if (data != null) {
                                    // The full response body is parsed again as
                                    // JsonRequestLiveEndPush to get the typed stats.
                                    JsonRequestLiveEndPush jsonRequestLiveEndPush = JSON.parseObject(response.body(), JsonRequestLiveEndPush.class);
                                    CuckooLivePushActivity.this.data = jsonRequestLiveEndPush.getData();
                                }
                                finifhLive(CuckooLivePushActivity.this.data);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                CuckooDialogHelp.hideWaitDialog();
                            }
                        });
                    }

                    @Override
                    public void onClickLeft() {
                    }
                })
                .show();
    }

    /**
     * When the activity is still alive and stats exist, it shows the end-of-live dialog, which
     * later calls onToMainListener or onToShareListener. Otherwise it opens the main activity and
     * finishes. Any exception thrown on these paths is printed and not rethrown.
     */
    private void finifhLive(JsonRequestLiveEndPush.DataBean data) {
        try {
            if (!isFinishing() && data != null) {
                LivePusherEndDialog livePusherEndDialog = new LivePusherEndDialog(this, data);
                livePusherEndDialog.show(getSupportFragmentManager(), "");
                // The listener is attached after show; the dialog's buttons are what finally leave
                // this screen.
                livePusherEndDialog.setToMainListener(this);
            } else {
                startActivity(new Intent(CuckooLivePushActivity.this, CuckooMainActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                Log.e("iv_send", "1");
                onClickSendMsg(cuckooRequestStartLive.getLid());
                break;
            case R.id.room_content_view:
                hideInputView();
                break;
            case R.id.iv_large_ads:
                iv_large_ads.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 点击内容列表的时候隐藏输入框
     */
    private void hideInputView() {
        hideInputLl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveRoom.resumeBGM();
        if (liveType == 0) {
            //resume推流
            liveRoom.resumePusher();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: in camera mode the pusher is paused, so viewers see the pause image,
        // and the keep-screen-on flag is cleared.
        super.onPause();
        //pause推流
        if (liveType == 0) {
            liveRoom.pausePusher();
        }
        liveRoom.pauseBGM();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tiStickerUtil != null) {
            // 释放SDK贴纸资源
            tiStickerUtil.playSticker("");
        }
        // The heartbeat is stopped first so no further heartLive request is scheduled while the
        // views are being torn down.
        stopHeartHandel();
        room_content_view.onDestroy();
        destoryLianmai();
        stopPk();
        //退出一个im群组
        quiteGrop(cuckooRequestStartLive.getGroup_id());
        CuckooApiUtils.requestDoCloseLive(cuckooRequestStartLive.getLid(),CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("parseMessage 主播退出直播间", response.body());
                CuckooDialogHelp.hideWaitDialog();
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    JsonRequestLiveEndPush jsonRequestLiveEndPush = JSON.parseObject(response.body(), JsonRequestLiveEndPush.class);
                    CuckooLivePushActivity.this.data = jsonRequestLiveEndPush.getData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
        mLinkMicGroupView.onDestroy();
        livePKView.onDestroy();
        // Clearing both view callbacks drops the anonymous listeners that reference this activity
        // and liveCreaterBusiness.
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(null);
        livePKView.setLiveLinkMicGroupViewCallback(null);
        EventBus.getDefault().unregister(this);
        quiteGrop(cuckooRequestStartLive.getGroup_id());
    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onGroupTextMessage(String groupId, String userId, String name, String nickname, String text) {
        LogUtils.d("IM Text Message", text);
    }

    @Override
    public void onC2CCustomMessage(String userId, String name, String data) {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onGroupCustomMessage(String groupId, String userId, String data) {
        LogUtils.d("IM Custom Message", data);
    }

    @Override
    public void onLiveTextMessage(CustomLiveMsg customLiveMsg) {
        room_content_view.addCustomMsg(customLiveMsg);
    }

    /**
     * Every gift goes into the chat list and the gift display. An is_animated value of 2 also
     * queues an SVGA animation. A non-empty anim_type adds one to the persisted
     * "mark_gift_unread_num" counter (for example 3 becomes 4) and refreshes the bottom badge. The
     * income display is then set from the message's total_num.
     */
    @Override
    public void onLiveGiftMessage(CustomLiveGiftMsg customLiveGiftMsg) {
        room_content_view.addCustomMsg(customLiveGiftMsg);
        if (CuckooStringUtils.toInt(customLiveGiftMsg.getInfo().getIs_animated()) == 2) {
            room_content_view.addSvgaMsg(customLiveGiftMsg);
        }
        room_content_view.addGift(customLiveGiftMsg);
        if (!TextUtils.isEmpty(customLiveGiftMsg.getInfo().getAnim_type())) {
            int i = (int) SharedPerferenceUtil.getData("mark_gift_unread_num", 0);
            SharedPerferenceUtil.saveData("mark_gift_unread_num", i + 1);
            room_bottom_view.setUnread();
        }
        room_top_view.setLiveMoney(customLiveGiftMsg.getInfo().getTotal_num());
    }

    @Override
    public void onUserInMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.setLiveNum(customLiveMsg.getShow_num(), CuckooApplication.getInstance().getCity());
        if (!TextUtils.isEmpty(customLiveMsg.getInfo().getCar_svga())) {
            room_content_view.addSvgaMsg(customLiveMsg);
        }
        if (customLiveMsg.getInfo().getIs_guard() == 1) {
            room_content_view.addUserEnterMsg(customLiveMsg);
        }
        CuckooUserListInfoBean userListInfoBean = new CuckooUserListInfoBean();
        userListInfoBean.setHeadpic(customLiveMsg.getSender().getHeadpic());
        userListInfoBean.setUid(customLiveMsg.getSender().getUid());
        room_top_view.insertUser(userListInfoBean);
        customLiveMsg.setText(customLiveMsg.getDesc());
        room_content_view.addCustomMsg(customLiveMsg);
    }

    @Override
    public void onUserOutMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.setLiveNum(customLiveMsg.getShow_num(), CuckooApplication.getInstance().getCity());
        CuckooUserListInfoBean userListInfoBean = new CuckooUserListInfoBean();
        userListInfoBean.setHeadpic(customLiveMsg.getSender().getHeadpic());
        userListInfoBean.setUid(customLiveMsg.getSender().getUid());
        room_top_view.delUser(userListInfoBean);
    }

    @Override
    public void onAdminMessage(CustomLiveMsg customLiveMsg) {
        CustomLiveMsg.InfoModel infoModel = customLiveMsg.getInfo();
        if (CuckooModelUtils.getUserInfoModel().getUid().equals(infoModel.getUid())) {
            room_top_view.setAdmin(infoModel.getUid(), infoModel.getHas_admin());
            customLiveMsg.setText(customLiveMsg.getDesc());
            room_content_view.addCustomMsg(customLiveMsg);
        }
    }

    @Override
    public void onGoOutMessage(CustomLiveMsg customLiveMsg) {

    }

    @Override
    public void onLiveCloseMessage(CustomLiveMsg customLiveMsg) {

    }

    @Override
    public void onBannedFinishListener() {

    }

    @Override
    public void onBnnedMessage(CustomLiveMsg customLiveMsg) {

    }

    @Override
    public void onBarrageMessage(CustomLiveMsg customLiveMsg) {
        room_top_view.addInRoomMsg(customLiveMsg);
        customLiveMsg.setText(customLiveMsg.getText());
        room_top_view.setLiveMoney(customLiveMsg.getInfo().getTotal_num());
    }

    @Override
    public void onClickCloseBtn() {
        exitRoom();
    }

    @Override
    public void onClickGuard() {
        // Opens the guard list for this room, passing the host's user id and the IM group id.
        liveBuyGuardFragment = new LiveGuardTableDialog(this, cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getUser_id() + "", cuckooRequestStartLive.getGroup_id(), "0",false);
        liveBuyGuardFragment.show(getSupportFragmentManager(),"LiveGuardTableDialog");
    }

    @Override
    public void onClickHeadAvatarBtn() {
        requestGetUserData(cuckooRequestStartLive.getUser_id() + "", "1", CuckooModelUtils.getUserInfoModel().getUid(), cuckooRequestStartLive.getLid());
    }

    @Override
    public void onClickUserListBtn() {
        // Reloads the member list for the user list button; initData makes the same call with
        // false instead of true.
        getRemberList(cuckooRequestStartLive.getLid(), true, CuckooModelUtils.getUserInfoModel().getUid());
    }

    @Override
    public void onClickMoneyRankBtn() {
        startActivity(new Intent(this, CuckooRankActivity.class));
    }

    @Override
    public void onClickShowInput(View view) {
        showInputLl();
    }

    @Override
    public void onClickLiveMoreMenu() {
        liveMoreMenuDialog = new LiveMoreMenuDialog(this, true, new LiveMoreMenuDialog.OnClickMoreMenuCallback() {
            @Override
            public void onClickShare() {
                onClickLiveShare();
            }

            @Override
            public void onClickChangeLiveType() {
                // Picking the current type does nothing. Otherwise liveType is stored first,
                // because onResume and onPause read it, and then the push is switched. For
                // example, going from 1 to 0 calls setVideoPush, and going from 0 to 1 calls
                // setPPT.
                new LiveChangeLiveTypeDialogFragment(CuckooLivePushActivity.this, liveType, new LiveChangeLiveTypeDialogFragment.OnChangeLiveTypeListener() {
                    @Override
                    public void onChangeLiveType(int Livetype) {
                        if (liveType == Livetype) {
                            return;
                        }
                        liveType = Livetype;
                        if (liveType == 0) {
                            //视频推流
                            setVideoPush();
                        } else {
                            setPPT();
                        }
                    }
                }).show(getSupportFragmentManager(),"LiveChangeLiveTypeDialogFragment");
            }

            @Override
            public void onClickLiveImg() {
                //直播间广告
                qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
                doSelectImage(1, false);
            }

            @Override
            public void onClickManager() {
                new CuckooLiveUserManagerListDialogFragment(CuckooLivePushActivity.this, cuckooRequestStartLive.getLid(), cuckooRequestStartLive.getUser_id() + "").show(getSupportFragmentManager(),"CuckooLiveUserManagerListDialogFragment");

            }

            @Override
            public void onClickMarkGift() {
                room_bottom_view.setUnread();
                new LiveMarkGiftListFragment(CuckooLivePushActivity.this, lid).show(getSupportFragmentManager(), "markGiftListFragment");
            }
        });
        liveMoreMenuDialog.show(getSupportFragmentManager(),"LiveMoreMenuDialog");
    }

    @Override
    public void onClickLiveShop() {
        liveCartGoodListDialogFragment = new LiveCartGoodListDialogFragment(this, false, cuckooRequestStartLive.getLid());
        liveCartGoodListDialogFragment.show(getSupportFragmentManager(),"LiveCartGoodListDialogFragment");
    }

    @Override
    public void onClickLiveShare() {
        toSahreDialog();
    }

    /**
     * Builds the share link from the configured share_live_url plus the room and the inviter code,
     * for example a base followed by ?lid=88&code=AB. The same link is rebuilt for the screenshot
     * share option, and the share bean also carries the room title and cover image.
     */
    private void toSahreDialog() {
        String share_broadcast = CuckooApplication.getInitBean().getVue_url().getShare_live_url();
        ShareDialogBean shareBean = new ShareDialogBean(cuckooRequestStartLive.getLid(), share_broadcast + "?lid=" + cuckooRequestStartLive.getLid() + "&code=" + CuckooModelUtils.getUserInfoModel().getInvite_code(),cuckooRequestStartLive.getTitle(),cuckooRequestStartLive.getLive_image());
        LiveShareDialogFragment liveShareDialogFragment = new LiveShareDialogFragment(shareBean);
        liveShareDialogFragment.setCutImgClickListener(new LiveShareDialogFragment.CutImgClickListener() {
            @Override
            public void onCutImgClickListener() {
                popShotSrceenDialog(String.valueOf(cuckooRequestStartLive.getUser_id()), CuckooModelUtils.getUserInfoModel().getNickname(), cuckooRequestStartLive.getLid(), share_broadcast + "?lid=" + cuckooRequestStartLive.getLid() + "&code=" + CuckooModelUtils.getUserInfoModel().getInvite_code());
            }
        });
        liveShareDialogFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void onClickLiveLatter() {
        new CuckooLiveConversationDialogFragment(this).show(getSupportFragmentManager(),"");
    }

    /**
     * 美颜参数回调
     *
     * @param params
     */
    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        switch (key) {
            case 0:
                if (liveRoom != null) {
                    liveRoom.setExposureCompensation(params.mExposure);
                }
                break;
            case 1:
                mBeautyStyle = params.mBeautyStyle;
                mBeautyLevel = params.mBeautyLevel;
                if (liveRoom != null) {
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 2:
                mWhiteningLevel = params.mWhiteLevel;
                if (liveRoom != null) {
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 3:
                if (liveRoom != null) {
                    liveRoom.setFaceSlimLevel(params.mFaceSlimLevel);
                }
                break;
            case 4:
                if (liveRoom != null) {
                    liveRoom.setEyeScaleLevel(params.mBigEyeLevel);
                }
                break;
            case 5:
                if (liveRoom != null) {
                    liveRoom.setFilter(params.mFilterBmp);
                }
                break;
            case 6:
                if (liveRoom != null) {
                    liveRoom.setSpecialRatio(params.mFilterMixLevel / 10.0f);
                }
                break;
            case 7:
                if (liveRoom != null) {
                    liveRoom.setMotionTmpl(params.mMotionTmplPath);
                }
                break;
            case 8:
                if (liveRoom != null) {
                    liveRoom.setGreenScreenFile(params.mGreenFile);
                }
                break;
            case 10:
                mRuddyLevel = params.mRuddyLevel;
                if (liveRoom != null) {
                    liveRoom.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
                }
                break;
            case 11:
                if (liveRoom != null) {
                    liveRoom.setNoseSlimLevel(params.mNoseScaleLevel);
                }
                break;
            case 12:
                if (liveRoom != null) {
                    liveRoom.setChinLevel(params.mChinSlimLevel);
                }
                break;
            case 13:
                if (liveRoom != null) {
                    liveRoom.setFaceVLevel(params.mFaceVLevel);
                }
                break;
            case 14:
                if (liveRoom != null) {
                    liveRoom.setFaceShortLevel(params.mFaceShortLevel);
                }
                break;
        }
    }

    @Override
    public void onClickBeauty() {
        //美颜面板
        mBeautyPannelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickCamera() {
        //切换前后摄像头
        liveRoom.getTXLivePusher().switchCamera();
        isBackCamera = !isBackCamera;
        room_content_view.setIsBackCamera(isBackCamera);
        room_top_view.setIsBackCamera(isBackCamera);
    }

    @Override
    public void onClickSwitchCamera() {
        // 切换前后摄像头
        liveRoom.getTXLivePusher().switchCamera();
        // 当前后置摄像头时不需要开启镜像
        isBackCamera = !isBackCamera;
        room_content_view.setIsBackCamera(isBackCamera);
        room_top_view.setIsBackCamera(isBackCamera);
        liveRoom.getTXLivePusher().setMirror(!isBackCamera);
    }

    @Override
    public void onClickLiveLight(boolean isLive) {
        // turnOnFlashLight returns false when the torch cannot be changed, and that case is shown
        // as the front-camera toast.
        if (!liveRoom.getTXLivePusher().turnOnFlashLight(isLive)) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
        }
    }

    @Override
    public void onClickMusic() {
        ToastUtils.showShort("开发中");
    }

    @Override
    public void onClickVoice(boolean isCheck) {
        liveRoom.setMute(!isCheck);
    }

    @Override
    public void onClickLight(boolean isCheck) {
        if (!liveRoom.getTXLivePusher().turnOnFlashLight(isCheck)) {
            ToastUtil.showShortToast("前摄像头使用状态下无法开启闪光灯");
        }
    }

    @Override
    public void onClickMirror(boolean isCheck) {
        liveRoom.getTXLivePusher().setMirror(isCheck);
    }

    @Override
    public void onClickSendGonggao() {
        //发送公告互动消息
        liveSendGonggaoDialogFragment = new LiveSendGonggaoDialogFragment(this, cuckooRequestStartLive.getLid(), new LiveSendGonggaoDialogFragment.ClickSendGongGao() {
            @Override
            public void onSendGonggao(String msg) {
                CustomLiveMsg customLiveMsg = new CustomLiveMsg();
                customLiveMsg.setType(72);
                customLiveMsg.setText(msg);
                room_content_view.addCustomMsg(customLiveMsg);
                IMMessageMgr.sendMsgGroup(cuckooRequestStartLive.getGroup_id(), customLiveMsg, null);
            }
        });
        liveSendGonggaoDialogFragment.show(getSupportFragmentManager(),"LiveSendGonggaoDialogFragment");
    }

    @Override
    public void onClickAds(String img) {
        iv_large_ads.setVisibility(View.VISIBLE);
        GlideUtils.loadNetImgToView(img, iv_large_ads);
    }

    @Override
    public void onClickDeleteAds() {
        CuckooApiUtils.del_ad(lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void onToMainListener() {
        startActivity(new Intent(CuckooLivePushActivity.this, CuckooMainActivity.class));
        finish();
    }

    @Override
    public void onToShareListener() {
        toSahreDialog();
    }

    @Override
    public void onClickMsgNickName(String targeId) {
        getUserIsAdmin(targeId, cuckooRequestStartLive.getLid() + "", CuckooModelUtils.getUserInfoModel().getUid(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {
        initUnReadMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseMarkGiftEvent(UseMarkGiftEvent event) {
        if (tiStickerUtil != null) {
            tiStickerUtil.playSticker(event.getMarkGiftType());
        }
    }

    private void initUnReadMessage() {
        int unReadMessageCount = IMUtils.getIMUnReadMessageCount();
        room_bottom_view.setUnReadMsgTv(unReadMessageCount);
    }

    /****
     * 人气处理
     */
    public void startHeartHandel() {
        bgTimedTaskManage.setTime(5000);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    @Override
    public void onRunTask() {
        CuckooApiUtils.heartLive(uToken, cuckooRequestStartLive.getLid() + "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    CuckooEnterLiveRoomModel cuckooEnterLiveRoomModel = JSON.parseObject(data, CuckooEnterLiveRoomModel.class);
                    room_top_view.setLiveMoney(cuckooEnterLiveRoomModel.getTotal_num());
                    room_top_view.setLiveNum(cuckooEnterLiveRoomModel.getShow_num(), CuckooApplication.getInstance().getCity());
                }
            }
        });
    }

    public void stopHeartHandel() {
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
    }

    /***Mark 连麦业务***/
    private void initLinkMicGroupView() {
        mLinkMicGroupView.setLiveLinkMicGroupViewCallback(new LiveLinkMicGroupView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView view) {

            }

            @Override
            public void onPlayDisconnect(String userId) {
                liveCreaterBusiness.stopLinkMic(userId, false);
            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {
                Log.e("setLinkMicInfopull", userId + "");
                // Mixing is requested only once the guest's stream is actually playing, so the mix
                // includes a stream that exists.
                liveCreaterBusiness.requestMixStream(cuckooRequestStartLive.getLid(), userId);
            }

            @Override
            public void onClickView(LiveLinkMicView view) {
                ToastUtils.showShort("click");
                new MaterialDialog.Builder(CuckooLivePushActivity.this)
                        .title("是否关闭连麦?")
                        .content("")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                liveCreaterBusiness.stopLinkMic(view.getUserId(), true);
                            }
                        }).show();
            }
        });

        livePKView.setLiveLinkMicGroupViewCallback(new LiveLinkMicPkView.LiveLinkMicGroupViewCallback() {
            @Override
            public void onPushStart(LiveLinkMicView view) {

            }

            @Override
            public void onPlayRecvFirstFrame(String userId) {

            }

            @Override
            public void onPlayDisconnect(String userId) {
            }

            @Override
            public void onClickView(LiveLinkMicView view) {
                new MaterialDialog.Builder(CuckooLivePushActivity.this)
                        .title("是否关闭pk?")
                        .content("")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            stopPk();
                        }).show();
            }
        });
    }

    private void destoryLianmai() {
        // Stops every user currently shown in the link-mic group view, passing true for each one.
        List<String> users = mLinkMicGroupView.getAllUser();
        for (int i = 0; i < users.size(); i++) {
            liveCreaterBusiness.stopLinkMic(users.get(i), true);
        }
    }

    @Override
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg) {
        targetLinkMic = msg.getSender().getUid();
        liveCreaterBusiness.onMsgApplyLinkMic(msg);
    }

    @Override
    public void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg) {
    }

    @Override
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg) {
    }

    @Override
    public void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg) {
        // The ad is applied only when the message's room id equals this room's lid, so ads for
        // other rooms are ignored.
        if (room_content_view != null && msg.getInfo().getRoom_id().equals(cuckooRequestStartLive.getLid())) {
            room_content_view.setAdsImg(msg.getInfo().getAd_img());
        }
    }

    @Override
    public void onMsgRedPacket(CustomMsgRedPacket msg) {
        if (msg.getRoom_id().equals(cuckooRequestStartLive.getLid())) {
            GetRedPacketDialog getRedPacketDialog = new GetRedPacketDialog(msg.getInfo(), new GetRedPacketDialog.OnOpenRedPacketLister() {
                @Override
                public void openRedPacket() {
                    new OpenRedPacketDialog(msg.getInfo(), CuckooLivePushActivity.this).show(getSupportFragmentManager(),"OpenRedPacketDialog");
                }
            });
            getRedPacketDialog.show(getSupportFragmentManager(),"GetRedPacketDialog");
        }
    }

    @Override
    public void onMsgBuyGuard(CustomMsgBuyGuard msg) {
        int guardCount = cuckooRequestStartLive.getGuard_count() + 1;
        cuckooRequestStartLive.setGuard_count(guardCount);
        room_top_view.setLiveGuard(guardCount);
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
    public void onMsgStopLinkMic(CustomMsgStopLinkMic msg) {
        ToastUtil.showLongToast("对方已下麦");
        mLinkMicGroupView.resetAllView();
        liveCreaterBusiness.onMsgStopLinkMic(msg);
        room_bottom_view.setLianMaiStatus(false);
    }

    @Override
    public void onMsgData(CustomMsgData msg) {
        if (msg.getData_type() == 1) {
            DataLinkMicInfoModel model = msg.getData();
            if (model != null) {
                onMsgDataLinkMicInfo(model);
            }
        }
    }

    @Override
    public void onBsCreaterShowReceiveApplyLinkMic(final CustomMsgApplyLinkMic msg) {
        mDialogReceiveApplyLinkMic = new CuckooLiveLianmaiDialogFragment(this, msg.getSender());
        mDialogReceiveApplyLinkMic.show();
        mDialogReceiveApplyLinkMic.setPusherOnClickListener(new CuckooLiveLianmaiDialogFragment.PusherOnClickListener() {
            @Override
            public void onAcceptClickListener() {
                liveCreaterBusiness.acceptLinkMic(msg.getSender().getUid());
            }

            @Override
            public void onRegectClickListener() {
                liveCreaterBusiness.rejectLinkMic(msg.getSender().getUid(), "主播拒绝了你的连麦请求");
            }
        });
    }

    @Override
    public void onBsCreaterHideReceiveApplyLinkMic() {
        if (mDialogReceiveApplyLinkMic != null) {
            mDialogReceiveApplyLinkMic.dismiss();
        }
    }

    @Override
    public boolean onBsCreaterIsReceiveApplyLinkMicShow() {
        if (mDialogReceiveApplyLinkMic != null) {
            return mDialogReceiveApplyLinkMic.isShowing();
        }
        return false;
    }

    @Override
    public void onBsViewerLinkMicAccept() {
        room_bottom_view.setLianMaiStatus(true);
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
    public void onBsViewerApplyLinkMicError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic msg) {
        if (mDialogApplyLinkMic != null && mDialogApplyLinkMic.isShow()) {
            mDialogApplyLinkMic.hide();
        }
    }

    protected void showApplyLinkMicDialog() {
        // Any previous waiting dialog is hidden first so only one is shown and referenced.
        // Cancelling sends the cancel to the uid held in targetLinkMic.
        dismissApplyLinkMicDialog();
        mDialogApplyLinkMic = new ConfirmDialog(CuckooLivePushActivity.this);
        mDialogApplyLinkMic.setContent("申请连麦中，等待对方应答...");
        mDialogApplyLinkMic.setRightButton("取消连麦");
        mDialogApplyLinkMic.setLefttButtonVisible(false);
        mDialogApplyLinkMic.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                //取消连麦请求
                liveCreaterBusiness.cancelApplyLinkMic(targetLinkMic);
            }

            @Override
            public void onClickLeft() {

            }
        }).show();
    }

    public void dismissApplyLinkMicDialog() {
        if (mDialogApplyLinkMic != null) {
            mDialogApplyLinkMic.hide();
        }
    }

    /**
     * When the pushed info lists link-mic guests, the group view and guest count are updated. When
     * it lists none while the business still says it is in link-mic, the views are reset and
     * initLiveSDK restores the host's own push. isInLinkMic is read before setInLinkMic stores the
     * new state, so the restore runs only on the change from in-link-mic to not-in-link-mic.
     */
    public void onMsgDataLinkMicInfo(DataLinkMicInfoModel dataLinkMicInfoModel) {
        boolean mIsInLinkMic = dataLinkMicInfoModel.hasLinkMicItem();
        if (mIsInLinkMic) {
            mLinkMicGroupView.setLinkMicInfo(dataLinkMicInfoModel);
            liveCreaterBusiness.setLinkMicCount(dataLinkMicInfoModel.getLinkMicCount());
        } else {
            if (liveCreaterBusiness.isInLinkMic()) {
                mLinkMicGroupView.resetAllView();
                initLiveSDK();
            }
        }
        liveCreaterBusiness.setInLinkMic(mIsInLinkMic);
    }

    /***主播点击连麦***/
    @Override
    public void onClickLianmai() {
        if (liveCreaterBusiness.ismIsInApplyPK()) {
            new CloseMaiDialog(CuckooLivePushActivity.this)
                    .setContent("确定下麦?")
                    .setImg(targetHeadImg)
                    .setLeftButton("取消")
                    .setRightButton("确认")
                    .setCallback(new CloseMaiDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            stopPk();
                        }

                        @Override
                        public void onClickLeft() {
                        }
                    }).show();
        } else {
            if (liveCreaterBusiness.isInLinkMic()) {
                new CloseMaiDialog(CuckooLivePushActivity.this)
                        .setContent("确定下麦?")
                        .setImg(targetHeadImg)
                        .setLeftButton("取消")
                        .setRightButton("确认")
                        .setCallback(new CloseMaiDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                liveCreaterBusiness.stopLinkMic(targetLinkMic, true);
                                mLinkMicGroupView.resetAllView();
                                room_bottom_view.setLianMaiStatus(false);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        }).show();
            } else {
                CuckooLivePusherDialogFragment lianmaiPusherListDialog = new CuckooLivePusherDialogFragment(this);
                lianmaiPusherListDialog.show(getSupportFragmentManager(),"");
                lianmaiPusherListDialog.setPusherOnClickListener((lid, uid, url) -> {
                    new ConfirmDialog(CuckooLivePushActivity.this)
                            .setContent("是否请求与主播连麦?")
                            .setLeftButton("取消")
                            .setRightButton("确认")
                            .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onClickRight() {
                                    targetHeadImg = url;
                                    targetLivePkId = uid;
                                    liveCreaterBusiness.requestPK(lid, uid);
                                }

                                @Override
                                public void onClickLeft() {

                                }
                            }).show();
                });
            }
        }
    }

    /**
     * Ends a PK from the host's side: the bottom button state, the business session and the PK
     * view are all reset. exitRoom, onDestroy, the PK view tap, the bottom button and onMsgStopPK
     * all use it.
     */
    private void stopPk() {
        room_bottom_view.setLianMaiStatus(false);
        liveCreaterBusiness.stopLinkPk();
        livePKView.resetAllView();
    }

    @Override
    public void onMsgRequestPK(CustomMsgRequestPK msg) {
        liveCreaterBusiness.onMsgApplyPk(msg);
    }


    @Override
    public void onMsgAcceptPK(CustomMsgAcceptPK msg) {
        liveCreaterBusiness.onMsgAcceptPK(msg);
        dismissApplyPKDialog();
        livePKView.requestGetPkInfo(cuckooRequestStartLive.getUser_id() + "");
        room_bottom_view.setLianMaiStatus(true);
    }

    @Override
    public void onMsgRejectPK(CustomMsgRejectPK msg) {
        liveCreaterBusiness.onMsgRejectPK(msg);
        ToastUtil.showLongToast("对方拒绝连麦");
    }

    @Override
    public void onMsgCancelPK(CustomMsgCancelPK msg) {
        if (mDialogReceiveApplyPK != null) {
            mDialogReceiveApplyPK.hide();
        }
    }

    @Override
    public void onMsgStartPK(CustomMsgStartPK msg) {
        dismissApplyPKDialog();
        // Unlike onMsgAcceptPK, the PK info is loaded for the user id carried in the start
        // message.
        livePKView.requestGetPkInfo(msg.getData().getUser_id());
        room_bottom_view.setLianMaiStatus(true);
    }

    @Override
    public void onMsgStopPK(CustomMsgStopPK msg) {
        ToastUtil.showLongToast("对方已下麦");
        // The PK flag is cleared before stopPk, so the bottom button no longer takes the PK
        // branch.
        liveCreaterBusiness.setmIsInApplyPK(false);
        stopPk();
    }

    @Override
    public void onBsViewerShowApplyPK(boolean show) {
        if (show) {
            showApplyPKDialog();
        } else {
            dismissApplyPKDialog();
        }
    }

    @Override
    public void onBsViewerApplyPKRejected(String liveId) {
        if (mDialogApplyPK != null && mDialogApplyPK.isShow()) {
            mDialogApplyPK.setContent(liveId);
            mDialogApplyPK.hide();
        }
    }

    @Override
    public void onBsViewerApplyPKAccept(String liveId) {
        // Marks the PK as active and closes the waiting dialog.
        liveCreaterBusiness.setmIsInApplyPK(true);
        dismissApplyPKDialog();
    }

    @Override
    public void onBsViewerCancelPKRequest(CustomMsgCancelPK msg) {
        if (mDialogReceiveApplyPK != null) {
            mDialogReceiveApplyPK.hide();
        }
    }

    @Override
    public void onBsCreaterShowReceivePK(final CustomMsgRequestPK msg) {
        // A dialog for an earlier request is hidden before the reference is replaced, so only the
        // newest request stays on screen.
        if (mDialogReceiveApplyPK != null) {
            mDialogReceiveApplyPK.hide();
        }
        mDialogReceiveApplyPK = new CuckooLiveLianmaiDialogFragment(this, msg.getSender());
        mDialogReceiveApplyPK.show();
        mDialogReceiveApplyPK.setPusherOnClickListener(new CuckooLiveLianmaiDialogFragment.PusherOnClickListener() {
            @Override
            public void onAcceptClickListener() {
                // The PK flag and peer uid are set before the accept request. acceptRequestPK
                // clears the flag again if that request fails.
                liveCreaterBusiness.setmIsInApplyPK(true);
                liveCreaterBusiness.setmApplyPKUserId(msg.getSender().getUid());
                acceptRequestPK(msg.getSender().getUid());
            }

            @Override
            public void onRegectClickListener() {
                // The PK flag is cleared at once. The reject message goes to the requester only
                // after the cancel-request API succeeds; on error nothing is sent.
                liveCreaterBusiness.setmIsInApplyPK(false);
                CuckooApiUtils.requestCanclePKRequest(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        liveCreaterBusiness.rejectPK(msg.getSender().getUid(), "主播拒绝了你的PK请求");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        });
    }

    @Override
    public boolean onBsCreaterIsReceivePkShow() {
        return false;
    }

    /**
     * Asks the server to accept the pending PK. A non-null result is parsed with Gson to get the
     * pk_id, which is handed to the business together with the requester's uid. Any other outcome
     * clears the PK flag.
     */
    private void acceptRequestPK(String user_id) {
        CuckooApiUtils.requestAcceptRequestPK(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestAcceptRequestPK", response.body() + "");
                String data = new CuckooApiResultUtils<String>().getResult(response.body());
                if (data != null) {
                    Gson gson = new Gson();
                    App_request_pkActModel pkActModel = gson.fromJson(response.body(), App_request_pkActModel.class);
                    liveCreaterBusiness.acceptPK(user_id, pkActModel.getData().getPk_id());
                } else {
                    liveCreaterBusiness.setmIsInApplyPK(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                liveCreaterBusiness.setmIsInApplyPK(false);
            }
        });
    }

    /**
     * Same pattern as the link-mic waiting dialog: an earlier instance is hidden first, and cancel
     * sends the cancel to targetLivePkId.
     */
    protected void showApplyPKDialog() {
        dismissApplyPKDialog();
        mDialogApplyPK = new ConfirmDialog(CuckooLivePushActivity.this);
        mDialogApplyPK.setContent("申请连麦中，等待对方应答...");
        mDialogApplyPK.setRightButton("取消连麦");
        mDialogApplyPK.setLefttButtonVisible(false);
        mDialogApplyPK.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                //取消连麦请求
                liveCreaterBusiness.cancelApplyPK(targetLivePkId);
            }

            @Override
            public void onClickLeft() {

            }
        }).show();
    }

    public void dismissApplyPKDialog() {
        if (mDialogApplyPK != null) {
            mDialogApplyPK.hide();
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onJoinGroupSuccess() {

    }

    @Override
    public void onClickSendRedPacket() {

    }

    @Override
    public void onClickShowGiftDialog(View view) {

    }

    @Override
    public void onPusherChanged() {

    }

    //初始化助手美颜功能
    private void initBogoBeautySdk() {

    }

    public void checkLiver() {
    }

}
