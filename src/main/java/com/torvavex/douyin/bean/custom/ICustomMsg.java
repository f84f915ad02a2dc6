package com.torvavex.douyin.bean.custom;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

/**
 * A live-room IM message. It travels as JSON in a TIMCustomElem, and receivers switch on its type.
 * The numbers below are the types that IMMessageMgr sends and dispatches.
 */
public interface ICustomMsg {
    int TYPE_TEXT = 0;
    int TYPE_GIFT = 1;
    int TYPE_BARRAGE = 2;
    int TYPE_USER_IN = 3;
    int TYPE_USER_OUT = 4;
    int TYPE_ADMIN = 5;
    int TYPE_BANNED = 6;
    int TYPE_GO_OUT = 7;
    int TYPE_LIVE_CLOSE = 8;
    int TYPE_DELETE_LIVE_IMG = 9;
    int TYPE_LIVE_ADS_IMG = 10;
    int TYPE_RED_PACKET = 11;
    int TYPE_BUY_GUARD = 12;
    int TYPE_APPLY_LINK_MIC = 20;
    int TYPE_ACCEPT_LINK_MIC = 21;
    int TYPE_REJECT_LINK_MIC = 22;
    int TYPE_STOP_LINK_MIC = 23;
    int TYPE_DATA = 24;
    int TYPE_REQUEST_PK = 30;
    int TYPE_ACCEPT_PK = 31;
    int TYPE_REJECT_PK = 32;
    int TYPE_CANCEL_PK = 33;
    int TYPE_START_PK = 34;
    int TYPE_STOP_PK = 35;
    int TYPE_GONGGAO = 72;
    int TYPE_SYSTEM = 99;

    int getType();

    UserInfoBean getSender();

    /**
     * A copy of the signed-in user's public fields, so that a message may change its sender
     * without touching the stored user. Empty when nobody is signed in.
     */
    static UserInfoBean currentSender() {
        UserInfoBean sender = new UserInfoBean();
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        if (user != null) {
            sender.setUid(user.getUid());
            sender.setNickname(user.getNickname());
            sender.setHeadpic(user.getHeadpic());
            sender.setLevel_img(user.getLevel_img());
            sender.setLevel_name(user.getLevel_name());
            sender.setIs_guard(user.getIs_guard());
        }
        return sender;
    }
}
