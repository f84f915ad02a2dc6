// Stand-in for the Tencent IM SDK (com.tencent.imsdk): profile of one IM user.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;
    String nickName = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }
}
