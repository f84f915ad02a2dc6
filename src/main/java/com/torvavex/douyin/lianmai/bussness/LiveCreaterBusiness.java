/*
 * Runs the host side of link-mic and PK sessions between live rooms. Incoming IM messages reach
 * the onMsg* methods, which either auto-reject through a C2C reply or pass the request to the UI
 * through mBusinessCallback. Outgoing actions first call the server through CuckooApiUtils, and on
 * success send a C2C or group message through IMMessageMgr. Apply and PK progress is held in
 * boolean flags and the id of the user whose request is pending. setBusinessCallback must be
 * called before any message handler or request callback runs, because mBusinessCallback is used
 * without a null check. The two-argument constructor supplies the roomId and groupId that
 * acceptLinkMic, stopLinkMic and onMsgAcceptPK rely on.
 */
package com.torvavex.douyin.lianmai.bussness;

import android.util.Log;

import com.bogokj.library.utils.SDToast;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.App_start_lianmaiActModel;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.App_request_pkActModel;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.utils.AppRuntimeWorker;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * 直播业务控制类（主播）
 */
public class LiveCreaterBusiness extends LiveBusiness {
    /**
     * Compared against AppRuntimeWorker.getMaxLinkMicCount only while a link mic is active. It is
     * kept up to date from outside through setLinkMicCount.
     */
    private int mLinkMicCount;
    /**
     * Guards cancelApplyLinkMic and onMsgRejectLinkMic, and both reset it to false.
     */
    private boolean mIsInApplyLinkMic;
    /**
     * Set to true only after a PK request message is delivered. It blocks further requestPK calls
     * until a cancel, a reject or a confirmed stop clears it.
     */
    private boolean mIsInApplyPK;
    /**
     * Uid of the viewer whose apply dialog is showing. onMsgStopLinkMic compares against it before
     * hiding the dialog.
     */
    private String mApplyLinkMicUserId;
    private String mApplyPKUserId;
    /**
     * Host room id sent to the server when a link mic starts or stops. It is null if the
     * no-argument constructor was used.
     */
    private String roomId;
    /**
     * IM group that receives the start-PK broadcast.
     */
    private String groupId;
    private LiveCreaterBusinessCallback mBusinessCallback;

    /**
     * 主播端连麦回调
     */
    public interface LiveCreaterBusinessCallback {

        //主播端
        //展示申请连麦
        void onBsCreaterShowReceiveApplyLinkMic(CustomMsgApplyLinkMic applyLinkMic);

        //隐藏申请连麦
        void onBsCreaterHideReceiveApplyLinkMic();

        //申请连麦界面是否在展示
        boolean onBsCreaterIsReceiveApplyLinkMicShow();

        //接收到PK请求弹出框
        void onBsCreaterShowReceivePK(CustomMsgRequestPK requestPK);
        //判断收到PK请求弹出框是否在显示
        boolean onBsCreaterIsReceivePkShow();


        //观众端
        //取消连麦请求返回
        void onBsViewerCancelPKRequest(CustomMsgCancelPK cancelPK);

        //展示申请连麦
        void onBsViewerShowApplyLinkMic(boolean isShow);

        //连麦申请错误处理
        void onBsViewerApplyLinkMicError(String error);

        //连麦已被拒绝对话框
        void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic reject);

        //连麦开始（拉流）
        void onBsViewerLinkMicAccept();

        //展示PK申请界面
        void onBsViewerShowApplyPK(boolean isShow);

        //pk请求被拒绝
        void onBsViewerApplyPKRejected(String msg);

        //pk请求被同意
        void onBsViewerApplyPKAccept(String msg);
    }

    public LiveCreaterBusiness() {
        super();
    }

    public LiveCreaterBusiness(String roomId, String groupId) {
        this.roomId = roomId;
        this.groupId = groupId;
    }

    /**
     * 取消申请连麦
     */
    public void cancelApplyLinkMic(String userId) {
        if (mIsInApplyLinkMic) {
            IMMessageMgr.sendMsgC2C(userId, new CustomMsgStopLinkMic(), "取消连麦", null);
            this.mIsInApplyLinkMic = false;
        }
    }


    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic customMsg) {
        if (mIsInApplyLinkMic) {
            mBusinessCallback.onBsViewerApplyLinkMicRejected(customMsg);
            this.mIsInApplyLinkMic = false;
        }
    }

    //申请连麦（主播端消息处理）
    public void onMsgApplyLinkMic(CustomMsgApplyLinkMic customMsg) {
        String userId = customMsg.getSender().getUid();
        // The limit applies only while a link mic is already running. For example, with a maximum
        // of 1 and a count of 1, a new applicant is rejected at once.
        if (isInLinkMic()) {
            int linkMicMaxCount = AppRuntimeWorker.getMaxLinkMicCount();
            if (getLinkMicCount() >= linkMicMaxCount) {
                rejectLinkMic(userId, "当前主播连麦已上限，请稍候尝试");
                return;
            }
        }

        // Only one apply dialog is shown at a time. A second applicant is auto-rejected instead of
        // replacing the pending one.
        if (mBusinessCallback.onBsCreaterIsReceiveApplyLinkMicShow()) {
            rejectLinkMic(userId, "主播有未处理的连麦请求，请稍候再试");
        } else {
            setmApplyLinkMicUserId(userId);
            mBusinessCallback.onBsCreaterShowReceiveApplyLinkMic(customMsg);
        }
    }

    /**
     * 接受连麦
     */
    public void acceptLinkMic(final String roomId) {
        // The parameter roomId shadows the field. this.roomId is the host room sent to the server,
        // and the parameter is both the partner id for the server and the C2C target.
        CuckooApiUtils.requestStartLianmai(CuckooModelUtils.getUserInfoModel().getToken(), this.roomId, roomId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestStartLianmai", response.body());
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    Gson gson = new Gson();
                    App_start_lianmaiActModel startLianmaiActModel = gson.fromJson(result, App_start_lianmaiActModel.class);
                    CustomMsgAcceptLinkMic acceptLinkMic = new CustomMsgAcceptLinkMic();
                    // The stream addresses returned by the server travel to the accepted user in
                    // the accept message.
                    acceptLinkMic.setPlay_rtmp_acc(startLianmaiActModel.getPlay_rtmp_acc());
                    acceptLinkMic.setPush_rtmp2(startLianmaiActModel.getPush_rtmp2());
                    IMMessageMgr.sendMsgC2C(roomId, acceptLinkMic, "", null);
                    mBusinessCallback.onBsViewerLinkMicAccept();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * 拒绝连麦（主播端消息发送）
     */
    public void rejectLinkMic(String userId, String reason) {
        CustomMsgRejectLinkMic rejectLinkMic = new CustomMsgRejectLinkMic();
        // The reason is carried inside the message for the applicant to see. The fixed third
        // argument is a separate text.
        rejectLinkMic.setMsg(reason);
        IMMessageMgr.sendMsgC2C(userId, rejectLinkMic, "拒绝连麦...", null);
    }

    //终止连麦（主播端消息处理）
    public void onMsgStopLinkMic(CustomMsgStopLinkMic customMsg) {
        String userId = customMsg.getSender().getUid();

        // The dialog is hidden only when the sender is the applicant it was shown for. A stop from
        // anyone else leaves a pending request on screen.
        if (mBusinessCallback.onBsCreaterIsReceiveApplyLinkMicShow()){
            if (userId.equals(mApplyLinkMicUserId)) {
                mBusinessCallback.onBsCreaterHideReceiveApplyLinkMic();
            }
        }
        // sendMsg is false because the sender has already ended its side, so nothing is echoed
        // back.
        stopLinkMic(userId, false);
    }

    //终止连麦
    public void stopLinkMic(String userId, boolean sendMsg) {
        // Does nothing unless a link mic is active. Otherwise it tells the server, clears the
        // local state and, if asked, notifies the other user.
        if (isInLinkMic()) {
            requestStopLianmai(roomId, userId);
            setInLinkMic(false);
            if (sendMsg) {
                IMMessageMgr.sendMsgC2C(userId, new CustomMsgStopLinkMic(), "结束连麦...", null);
            }
        }
    }

    /**
     * 主播申请PK
     */
    public void requestPK(final String mCurrentUserPkRoomId, final String savedConnectedUserId) {
        // While a PK request is pending or running, a second one is refused locally without
        // contacting the server.
        if (mIsInApplyPK) {
            SDToast.showToast("当前处于PK状态！");
            return;
        }

        CuckooApiUtils.requestPK(CuckooModelUtils.getUserInfoModel().getToken(), mCurrentUserPkRoomId, savedConnectedUserId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    // The full response body is parsed here rather than result, because pk_id is
                    // read through the model's getData.
                    App_request_pkActModel pkActModel = new Gson().fromJson(response.body(), App_request_pkActModel.class);
                    CustomMsgRequestPK customMsgRequestPK = new CustomMsgRequestPK();
                    customMsgRequestPK.setPkid(pkActModel.getData().getPk_id());
                    IMMessageMgr.sendMsgC2C(savedConnectedUserId,
                            customMsgRequestPK, "申请连麦...", new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int i, String s) {
                                    SDToast.showToast("申请PK失败！");
                                }

                                @Override
                                public void onSuccess(TIMMessage timMessage) {
                                    mBusinessCallback.onBsViewerShowApplyPK(true);
                                    // The flag is set only after the IM message is delivered, so a
                                    // failed send leaves the host free to try again.
                                    mIsInApplyPK = true;
                                }
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 取消PK
     */
    public void cancelApplyPK(final String userId) {
        if (mIsInApplyPK) {
            // The server is told first. The flag is cleared and the other host notified only when
            // the response passes getSimpleCheckResult.
            CuckooApiUtils.requestCanclePKRequest(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                    boolean result = resultUtils.getSimpleCheckResult(response.body());
                    Log.e("requestCanclePKRequest", "" + response.body());
                    if (result) {
                        mIsInApplyPK = false;
                        CustomMsgCancelPK customMsgCancelPK = new CustomMsgCancelPK();
                        IMMessageMgr.sendMsgC2C(userId, customMsgCancelPK, "取消连麦...", null);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }

    }

    public void acceptPK(String userId, String pkId) {
        CustomMsgAcceptPK customMsgAcceptPK = new CustomMsgAcceptPK();
        customMsgAcceptPK.setPk_id(pkId);
        // Returns the pk id from the request to the requesting host so both sides refer to the
        // same PK.
        IMMessageMgr.sendMsgC2C(userId, customMsgAcceptPK, "同意连麦...", null);
    }

    //申请PK(主播端消息处理)
    public void onMsgApplyPk(CustomMsgRequestPK customMsg) {
        String userId = customMsg.getSender().getUid();
        // As with link mic, only one PK dialog is shown at a time, and further requests are
        // auto-rejected.
        if (mBusinessCallback.onBsCreaterIsReceivePkShow()) {
            rejectPK(userId, "主播有未处理的PK请求，请稍候再试");
        } else {
            mApplyPKUserId = userId;
            mBusinessCallback.onBsCreaterShowReceivePK(customMsg);
        }
    }

    //拒绝PK（主播端消息发送）
    public void rejectPK(String userId, String reason) {
        CustomMsgRejectPK rejectPK = new CustomMsgRejectPK();
        rejectPK.setMsg(reason);
        IMMessageMgr.sendMsgC2C(userId, rejectPK, "对方已拒绝了您的连麦请求...", null);
    }

    public void onMsgRejectPK(CustomMsgRejectPK customMsg) {
        // Ignored unless this host has a PK request outstanding. This keeps a late reject from
        // firing the UI after a cancel.
        if (mIsInApplyPK) {
            mBusinessCallback.onBsViewerApplyPKRejected(customMsg.getMsg());
            mIsInApplyPK = false;
        }
    }

    /**
     * 对方同意了PK请求
     */
    public void onMsgAcceptPK(CustomMsgAcceptPK cancelPK) {
        // Once the UI is told, the start message goes to the room's IM group rather than a single
        // user. mIsInApplyPK is left true here, and stopPK clears it later.
        mBusinessCallback.onBsViewerApplyPKAccept(cancelPK.getPk_id());
        CustomMsgStartPK customMsgStartPK = new CustomMsgStartPK();
        IMMessageMgr.sendMsgGroup(groupId, customMsgStartPK, null);
    }

    public void stopLinkPk() {
        // stopPK repeats this check, so calling stopPK directly behaves the same.
        if (ismIsInApplyPK()) {
            stopPK();
        }
    }

    /**
     * 停止PK
     */
    public void stopPK() {
        if (mIsInApplyPK) {
            CuckooApiUtils.requestStopPKRequest(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                    boolean result = resultUtils.getSimpleCheckResult(response.body());
                    Log.e("requestCanclePKRequest", "" + response.body());
                    // The flag is cleared only when the server confirms the stop. After a failed
                    // or rejected request it stays true, and requestPK keeps refusing.
                    if (result) {
                        mIsInApplyPK = false;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        }
    }

    public void setBusinessCallback(LiveCreaterBusinessCallback businessCallback) {
        this.mBusinessCallback = businessCallback;
    }


    public void setLinkMicCount(int linkMicCount) {
        this.mLinkMicCount = linkMicCount;
    }

    public int getLinkMicCount() {
        return mLinkMicCount;
    }

    public String getmApplyLinkMicUserId() {
        return mApplyLinkMicUserId;
    }

    public void setmApplyLinkMicUserId(String mApplyLinkMicUserId) {
        this.mApplyLinkMicUserId = mApplyLinkMicUserId;
    }

    public String getmApplyPKUserId() {
        return mApplyPKUserId;
    }

    public void setmApplyPKUserId(String mApplyPKUserId) {
        this.mApplyPKUserId = mApplyPKUserId;
    }

    public boolean ismIsInApplyPK() {
        return mIsInApplyPK;
    }

    public void setmIsInApplyPK(boolean mIsInApplyPK) {
        this.mIsInApplyPK = mIsInApplyPK;
    }
}
