/*
 * Runs the viewer side of link mic with one host. applyLinkMic calls the server check and then
 * sends an apply message to creatId, and the host's later accept, reject or stop messages arrive
 * at the onMsg* handlers. mIsInApplyLinkMic tracks a pending request, and the in-link-mic state it
 * moves into is held through isInLinkMic and setInLinkMic. UI changes go through
 * mBusinessCallback, which must be set before applyLinkMic or any handler runs.
 */
package com.torvavex.douyin.lianmai.bussness;

import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/*
 *观众控制类
 */
public class LiveViewerBusiness extends LiveBusiness {

    /**
     * Read and written only through isInPK and setInPK.
     */
    private boolean mIsInPK;
    private boolean mIsInApplyLinkMic;
    /**
     * Room sent to the server for the check and stop calls. creatId is the host's IM id that every
     * apply and stop message is sent to.
     */
    private String roomId;
    private String creatId;
    private LiveViewerBusinessCallback mBusinessCallback;
    public LiveViewerBusiness() {
        super();
    }

    public LiveViewerBusiness(String roomId, String creatId) {
        this.roomId = roomId;
        this.creatId = creatId;
    }

    /**
     * 开始申请连麦
     */
    public void applyLinkMic() {
        // Skipped while a link mic is already active.
        if (!isInLinkMic()) {
            CuckooApiUtils.requestCheckLianmai(CuckooModelUtils.getUserInfoModel().getToken(), roomId, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Any successful HTTP response leads to the apply message, because the body is
                    // not inspected here.
                    IMMessageMgr.sendMsgC2C(creatId, new CustomMsgApplyLinkMic(), "申请连麦...", new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                            mBusinessCallback.onBsViewerApplyLinkMicError("申请连麦失败:" + i + "," + s);
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            mBusinessCallback.onBsViewerShowApplyLinkMic(true);
                            // Set only after delivery, so a failed send leaves no pending request
                            // to cancel.
                            mIsInApplyLinkMic = true;
                        }
                    });
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mBusinessCallback.onBsViewerApplyLinkMicError("申请连麦失败");
                }
            });
        }
    }

    /**
     * 取消申请连麦（观众端消息发送）
     */
    public void cancelApplyLinkMic() {
        if (mIsInApplyLinkMic) {
            IMMessageMgr.sendMsgC2C(creatId, new CustomMsgStopLinkMic(), "取消连麦...", null);
            this.mIsInApplyLinkMic = false;
        }
    }

    /**
     * 终止连麦
     *
     * @param sendMsg 是否发送终止连麦消息
     */
    public void stopLinkMic(boolean sendMsg) {
        if (isInLinkMic()) {
            // The local state is cleared whether or not a message is sent. Pass false when the
            // host has already ended the session.
            if (sendMsg) {
                IMMessageMgr.sendMsgC2C(creatId, new CustomMsgStopLinkMic(), "结束连麦...", null);
            }
            setInLinkMic(false);
        }
    }

    /**
     * 观众挂断主播
     */
    public void stopLinkhost(String roomid){
        // The server call uses the field roomId, while the message goes to the roomid parameter.
        // The state is cleared even if no link mic was active.
        requestStopLianmai(roomId,"0");
        IMMessageMgr.sendMsgC2C(roomid, new CustomMsgStopLinkMic(), "结束连麦...", null);
        setInLinkMic(false);
    }

    /**
     * 收到被拒绝连麦消息（观众端消息处理）
     */
    public void onMsgRejectLinkMic(CustomMsgRejectLinkMic customMsg) {
        if (mIsInApplyLinkMic) {
            mBusinessCallback.onBsViewerApplyLinkMicRejected(customMsg);
            this.mIsInApplyLinkMic = false;
        }
    }

    /**
     * 收到被接收连麦消息（观众端消息处理）
     */
    public void onMsgAcceptLinkMic() {
        // An accept that arrives without a pending request is ignored. Otherwise the waiting UI is
        // hidden and the pending state becomes an active link mic.
        if (mIsInApplyLinkMic) {
            mBusinessCallback.onBsViewerShowApplyLinkMic(false);
            setInLinkMic(true);
            this.mIsInApplyLinkMic = false;
        }
    }

    public interface LiveViewerBusinessCallback {
        //连麦申请界面
        void onBsViewerShowApplyLinkMic(boolean isShow);

        //连麦申请错误回调
        void onBsViewerApplyLinkMicError(String error);

        //连麦已被拒绝对话框
        void onBsViewerApplyLinkMicRejected(CustomMsgRejectLinkMic reject);
    }

    public void setBusinessCallback(LiveViewerBusinessCallback businessCallback) {
        this.mBusinessCallback = businessCallback;
    }

    public boolean isInPK() {
        return mIsInPK;
    }

    public void setInPK(boolean inPK) {
        this.mIsInPK = inPK;
    }
}
