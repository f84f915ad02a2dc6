// Stand-in for the Tencent IM demo layer (com.tencent.qcloud.presentation): group request lookups
// on the IM stand-in. Joining a group needs no approval there, so the view is never handed a
// request.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

public class GroupManagerPresenter {
    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    /**
     * Hands the newest group request to the view, if there is one; there never is.
     */
    public void getGroupManageLastMessage() {
    }
}
