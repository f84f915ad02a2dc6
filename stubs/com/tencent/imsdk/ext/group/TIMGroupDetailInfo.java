// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.group): details of one group.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String groupId;

    public TIMGroupDetailInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
