package com.torvavex.douyin.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.event.EImOnNewMessages;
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
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The live room's IM traffic. Custom messages go out as the JSON of an ICustomMsg in a
 * TIMCustomElem, to the room's group or to one user ("bugu_" + uid, the IM identifier of that user).
 * Incoming messages of the joined group, and private messages from others, are decoded and handed
 * to the listener by their type (see ICustomMsg). A private message also posts EImOnNewMessages.
 */
public class IMMessageMgr implements TIMMessageListener {
    private static final String TAG = "IMMessageMgr";
    private static final String IM_ID_PREFIX = "bugu_";

    private IMMessageListener mListener;
    private String mGroupId;

    public IMMessageMgr() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.mListener = listener;
    }

    /**
     * The group whose messages are dispatched; others are ignored.
     */
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    /**
     * Stops receiving; the manager is not used afterwards.
     */
    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        mListener = null;
    }

    public static void sendMsgGroup(String groupId, ICustomMsg msg, TIMValueCallBack<TIMMessage> callBack) {
        send(TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId), msg, "", callBack);
    }

    /**
     * userId is the receiver's uid; desc is the text an offline notice would show.
     */
    public static void sendMsgC2C(String userId, ICustomMsg msg, String desc, TIMValueCallBack<TIMMessage> callBack) {
        send(TIMManager.getInstance().getConversation(TIMConversationType.C2C, IM_ID_PREFIX + userId), msg, desc, callBack);
    }

    private static void send(TIMConversation conversation, ICustomMsg msg, String desc, TIMValueCallBack<TIMMessage> callBack) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONString(msg).getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        if (callBack == null) {
            callBack = new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Log.e(TAG, "send to " + conversation.getPeer() + " failed: " + code + " " + desc);
                }

                @Override
                public void onSuccess(TIMMessage message) {
                }
            };
        }
        conversation.sendMessage(timMessage, callBack);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            if (conversation == null) {
                continue;
            }
            if (conversation.getType() == TIMConversationType.Group) {
                if (conversation.getPeer().equals(mGroupId)) {
                    onGroupMessage(conversation.getPeer(), msg);
                }
            } else if (conversation.getType() == TIMConversationType.C2C && !msg.isSelf()) {
                onC2CMessage(msg);
                EventBus.getDefault().post(new EImOnNewMessages());
            }
        }
        return false;
    }

    private void onGroupMessage(String groupId, TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (mListener == null) {
                return;
            }
            if (elem.getType() == TIMElemType.Text) {
                TIMUserProfile profile = msg.getSenderProfile();
                String nickname = profile == null ? "" : profile.getNickName();
                mListener.onGroupTextMessage(groupId, msg.getSender(), msg.getSender(), nickname, ((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Custom) {
                String data = new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8);
                mListener.onGroupCustomMessage(groupId, msg.getSender(), data);
                dispatch(data);
            }
        }
    }

    private void onC2CMessage(TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (mListener != null && elem.getType() == TIMElemType.Custom) {
                TIMCustomElem customElem = (TIMCustomElem) elem;
                String data = new String(customElem.getData(), StandardCharsets.UTF_8);
                mListener.onC2CCustomMessage(msg.getSender(), customElem.getDesc(), data);
                dispatch(data);
            }
        }
    }

    /**
     * Decodes one custom message and calls the listener method for its type. Unknown types and
     * data that is not such a message are logged and dropped.
     */
    private void dispatch(String data) {
        IMMessageListener listener = mListener;
        int type;
        try {
            type = JSON.parseObject(data).getIntValue("type");
        } catch (RuntimeException e) {
            listener.onDebugLog("not a live message: " + data);
            return;
        }
        switch (type) {
            case ICustomMsg.TYPE_TEXT:
            case ICustomMsg.TYPE_SYSTEM:
                listener.onLiveTextMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_GIFT:
                listener.onLiveGiftMessage(JSON.parseObject(data, CustomLiveGiftMsg.class));
                break;
            case ICustomMsg.TYPE_BARRAGE:
                listener.onBarrageMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_USER_IN:
                listener.onUserInMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_USER_OUT:
                listener.onUserOutMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_ADMIN:
                listener.onAdminMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_BANNED:
                listener.onBnnedMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_GO_OUT:
                listener.onGoOutMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_LIVE_CLOSE:
                listener.onLiveCloseMessage(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_DELETE_LIVE_IMG:
                listener.onMsgDeleteLiveImg(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_GONGGAO:
                listener.onMsgSendGongGao(JSON.parseObject(data, CustomLiveMsg.class));
                break;
            case ICustomMsg.TYPE_LIVE_ADS_IMG:
                listener.onCustomMsgLiveAdsImg(JSON.parseObject(data, CustomMsgLiveAdsImg.class));
                break;
            case ICustomMsg.TYPE_RED_PACKET:
                listener.onMsgRedPacket(JSON.parseObject(data, CustomMsgRedPacket.class));
                break;
            case ICustomMsg.TYPE_BUY_GUARD:
                listener.onMsgBuyGuard(JSON.parseObject(data, CustomMsgBuyGuard.class));
                break;
            case ICustomMsg.TYPE_APPLY_LINK_MIC:
                listener.onMsgApplyLinkMic(JSON.parseObject(data, CustomMsgApplyLinkMic.class));
                break;
            case ICustomMsg.TYPE_ACCEPT_LINK_MIC:
                listener.onMsgAcceptLinkMic(JSON.parseObject(data, CustomMsgAcceptLinkMic.class));
                break;
            case ICustomMsg.TYPE_REJECT_LINK_MIC:
                listener.onMsgRejectLinkMic(JSON.parseObject(data, CustomMsgRejectLinkMic.class));
                break;
            case ICustomMsg.TYPE_STOP_LINK_MIC:
                listener.onMsgStopLinkMic(JSON.parseObject(data, CustomMsgStopLinkMic.class));
                break;
            case ICustomMsg.TYPE_DATA:
                listener.onMsgData(JSON.parseObject(data, CustomMsgData.class));
                break;
            case ICustomMsg.TYPE_REQUEST_PK:
                listener.onMsgRequestPK(JSON.parseObject(data, CustomMsgRequestPK.class));
                break;
            case ICustomMsg.TYPE_ACCEPT_PK:
                listener.onMsgAcceptPK(JSON.parseObject(data, CustomMsgAcceptPK.class));
                break;
            case ICustomMsg.TYPE_REJECT_PK:
                listener.onMsgRejectPK(JSON.parseObject(data, CustomMsgRejectPK.class));
                break;
            case ICustomMsg.TYPE_CANCEL_PK:
                listener.onMsgCancelPK(JSON.parseObject(data, CustomMsgCancelPK.class));
                break;
            case ICustomMsg.TYPE_START_PK:
                listener.onMsgStartPK(JSON.parseObject(data, CustomMsgStartPK.class));
                break;
            case ICustomMsg.TYPE_STOP_PK:
                listener.onMsgStopPK(JSON.parseObject(data, CustomMsgStopPK.class));
                break;
            default:
                listener.onDebugLog("unknown live message type " + type);
                break;
        }
    }

    public interface IMMessageListener {
        void onDebugLog(String log);

        void onConnected();

        void onDisconnected();

        void onPusherChanged();

        void onGroupTextMessage(String groupId, String userId, String name, String nickname, String text);

        void onGroupCustomMessage(String groupId, String userId, String data);

        void onC2CCustomMessage(String userId, String name, String data);

        void onGroupDestroyed(String groupId);

        void onLiveTextMessage(CustomLiveMsg msg);

        void onLiveGiftMessage(CustomLiveGiftMsg msg);

        void onBarrageMessage(CustomLiveMsg msg);

        void onUserInMessage(CustomLiveMsg msg);

        void onUserOutMessage(CustomLiveMsg msg);

        void onAdminMessage(CustomLiveMsg msg);

        void onBnnedMessage(CustomLiveMsg msg);

        void onGoOutMessage(CustomLiveMsg msg);

        void onLiveCloseMessage(CustomLiveMsg msg);

        void onMsgDeleteLiveImg(CustomLiveMsg msg);

        void onMsgSendGongGao(CustomLiveMsg msg);

        void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg);

        void onMsgRedPacket(CustomMsgRedPacket msg);

        void onMsgBuyGuard(CustomMsgBuyGuard msg);

        void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg);

        void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg);

        void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg);

        void onMsgStopLinkMic(CustomMsgStopLinkMic msg);

        void onMsgData(CustomMsgData msg);

        void onMsgRequestPK(CustomMsgRequestPK msg);

        void onMsgAcceptPK(CustomMsgAcceptPK msg);

        void onMsgRejectPK(CustomMsgRejectPK msg);

        void onMsgCancelPK(CustomMsgCancelPK msg);

        void onMsgStartPK(CustomMsgStartPK msg);

        void onMsgStopPK(CustomMsgStopPK msg);
    }
}
