// Stand-in for the Tencent IM demo layer (com.tencent.qcloud.presentation): friendship actions on
// the IM stand-in. The service keeps no friendship requests, so the view is never handed one.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.List;

public class FriendshipManagerPresenter {
    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    /**
     * Hands the newest friendship request to the view, if there is one; there never is.
     */
    public void getFriendshipLastMessage() {
    }

    public static void setMyNick(String nick, TIMCallBack callBack) {
        TIMFriendshipManager.getInstance().setNickName(nick, callBack);
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMFriendshipManager.getInstance().addBlackList(identifiers, callBack);
    }

    public void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMFriendshipManager.getInstance().delBlackList(identifiers, callBack);
    }
}
