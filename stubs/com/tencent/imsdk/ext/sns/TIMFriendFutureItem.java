// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.sns): a pending friendship request. The
// in-process service has no friend requests, so none is ever created.
package com.tencent.imsdk.ext.sns;

public class TIMFriendFutureItem {
    private final String identifier;
    private final long addTime;

    TIMFriendFutureItem(String identifier, long addTime) {
        this.identifier = identifier;
        this.addTime = addTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * When the request was made, in seconds.
     */
    public long getAddTime() {
        return addTime;
    }
}
