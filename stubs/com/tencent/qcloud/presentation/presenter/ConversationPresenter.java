// Stand-in for the Tencent IM demo layer (com.tencent.qcloud.presentation): reads the IM
// stand-in's conversations into the view and passes each new message on to it.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.List;

public class ConversationPresenter implements TIMMessageListener {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        TIMManager.getInstance().addMessageListener(this);
    }

    public void getConversation() {
        view.onRefreshView(TIMManager.getInstance().getConversationList());
    }

    public boolean delConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().deleteConversation(type, id);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            view.updateMessage(msg);
        }
        return false;
    }
}
