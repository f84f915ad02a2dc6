// Stand-in for the Tencent IM service's server-side REST API (send a group or a C2C message as a
// given account): the backend stand-in (stubs/server) calls it to post the room events that the real
// backend sends through the IM service (gifts, enter/leave, admin, bans, closing). The message is
// on no device yet, so it is delivered to every registered listener, from's too. A C2C text
// from another account is how a peer's message reaches this device.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;

public final class TIMServerApi {

    private TIMServerApi() {
    }

    /**
     * Sends text to account to as account from (C2C). This device keeps it in its conversation with
     * from and hands it to the listeners when to is the user signed in here.
     */
    public static void sendC2CTextMsg(String from, String to, String text) {
        TIMManager manager = TIMManager.getInstance();
        if (!to.equals(manager.getLoginUser())) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMConversation conversation = manager.getConversation(TIMConversationType.C2C, from);
        msg.stamp(conversation, from);
        conversation.receive(msg);
        manager.deliver(msg, null);
    }

    /** Sends custom data (the app's JSON) to group groupId as account from. */
    public static void sendGroupCustomMsg(String groupId, String from, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        msg.stamp(conversation, from);
        TIMManager.getInstance().deliver(msg, null);
    }
}
