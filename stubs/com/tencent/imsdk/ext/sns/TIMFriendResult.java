// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.sns): result of a friendship change for
// one identifier (0 = done).
package com.tencent.imsdk.ext.sns;

public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;

    public TIMFriendResult(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }
}
