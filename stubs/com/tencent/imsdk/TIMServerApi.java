// Stand-in for the Tencent IM service's server-side REST API (send a group message as a given
// account): the backend stand-in (stubs/server) calls it to post the room events that the real
// backend sends through the IM service (gifts, enter/leave, admin, bans, closing). The message is
// delivered to every registered listener, as the client SDK's own group messages are.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;

public final class TIMServerApi {

    private TIMServerApi() {
    }

    /** Sends custom data (the app's JSON) to group groupId as account from. */
    public static void sendGroupCustomMsg(String groupId, String from, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        msg.stamp(conversation, from);
        TIMManager.getInstance().deliver(msg);
    }
}
