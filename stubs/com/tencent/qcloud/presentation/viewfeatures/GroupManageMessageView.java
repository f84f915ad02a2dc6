// Stand-in for the Tencent IM demo layer (com.tencent.qcloud.presentation): a screen that shows
// group requests.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {
    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadCount);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> message);
}
