/*
 * Shows the user's chat list: a RecyclerView bound to conversationList, which the IM presenters
 * fill through the view callbacks this fragment implements. initView builds the adapter over that
 * list, creates the three presenters and asks for the conversations. onRefreshView rebuilds the
 * list from C2C and group chats, then requests the friendship and group-management summaries,
 * whose callbacks add or update their own entries. Incoming messages move or add a chat entry, and
 * refresh sorts the list by Conversation's own ordering before redrawing. Every change to
 * conversationList has to be followed by a notify call, since the adapter reads the same list
 * object.
 */
package com.torvavex.douyin.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.chat.adapters.ConversationAdapter;
import com.torvavex.douyin.chat.model.Conversation;
import com.torvavex.douyin.chat.model.CustomMessage;
import com.torvavex.douyin.chat.model.FriendshipConversation;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.chat.model.NomalConversation;
import com.torvavex.douyin.chat.utils.PushUtil;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConversationFragment extends CuckooBaseFragment implements ConversationView, FriendshipMessageView, GroupManageMessageView {

    private final String TAG = ConversationFragment.class.getSimpleName();
    private RecyclerView msgRv;
    private ConversationPresenter presenter;
    /**
     * Shared with msgAdaper by reference. LinkedList makes the iterator removals in updateMessage
     * and removeConversation constant-time.
     */
    private List<Conversation> conversationList = new LinkedList<Conversation>();
    private ConversationAdapter msgAdaper;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    private GroupManagerPresenter groupManagerPresenter;
    private View view;

    /**
     * Created on the first friendship summary and reused afterwards. onRefreshView's clear drops
     * it from the list, and onGetFriendshipLastMessage puts the same object back.
     */
    private FriendshipConversation friendshipConversation;
    /**
     * Peers of the C2C and group chats from the latest onRefreshView, rebuilt on each call.
     */
    private List<String> groupList;
    /**
     * Holds the entry touched by the last updateMessage. Inside that method a loop variable of the
     * same name shadows it, hence the this. prefixes there.
     */
    private NomalConversation conversation;


    public ConversationFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        msgRv = view.findViewById(R.id.msg_rv);
        msgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this very list instance, not a copy, so later edits here show up after
        // a notify.
        msgAdaper = new ConversationAdapter(conversationList);
        msgRv.setAdapter(msgAdaper);
        this.friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        this.groupManagerPresenter = new GroupManagerPresenter(this);
        presenter = new ConversationPresenter(this);
        // Requested only after the other two presenters exist, because onRefreshView calls both of
        // them.
        presenter.getConversation();


        msgAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes conversationList directly. That holds as long as
                // every list change was followed by a notify.
                conversationList.get(position).navToDetail(getActivity());
            }
        });

        msgAdaper.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The right button removes the chat; the left one has no action.
                new ConfirmDialog(getContext()).setContent("是否移除会话").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickRight() {
                        // A chat is deleted from the IM service too, as in onContextItemSelected,
                        // so the next refresh does not bring it back.
                        Conversation item = conversationList.get(position);
                        // Only NomalConversation entries carry an IM conversation type, so the
                        // friendship entry is only dropped locally.
                        if (item instanceof NomalConversation) {
                            presenter.delConversation(((NomalConversation) item).getType(), item.getIdentify());
                        }
                        removeConversation(item.getIdentify());
                    }

                    @Override
                    public void onClickLeft() {

                    }
                }).show();
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sorts and redraws what is already held; it does not fetch anything from the
        // presenter.
        refresh();
        PushUtil.getInstance().reset();
    }


    @Override
    public void getConversationInfo() {

    }

    /**
     * 更新会话列表，异步
     *
     * @param timConversationList
     */
    @Override
    public void onRefreshView(List<TIMConversation> timConversationList) {
        // Clears everything, including the friendship entry, which the summary request below adds
        // back.
        conversationList.clear();

        groupList = new ArrayList<String>();


        for (TIMConversation conversation : timConversationList) {
            // Only C2C and Group chats become rows; every other type is skipped.
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    conversationList.add(new NomalConversation(conversation));
                    groupList.add(conversation.getPeer());
                    break;
                default:
                    break;
            }
        }

        // These requests answer through onGetFriendshipLastMessage and
        // onGetGroupManageLastMessage, which both sort and redraw. This method never notifies the
        // adapter itself.
        friendshipManagerPresenter.getFriendshipLastMessage();
        groupManagerPresenter.getGroupManageLastMessage();
    }


    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the current list.
        if (message == null) {
            msgAdaper.notifyDataSetChanged();
            return;
        }
        // Messages of the System conversation get no row; they only make the group-management
        // summary be fetched again.
        if (message.getConversation().getType() == TIMConversationType.System) {
            groupManagerPresenter.getGroupManageLastMessage();
            return;
        }

        // Custom messages leave the list unchanged.
        if (MessageFactory.getMessage(message) instanceof CustomMessage){
            return;
        }

        // A fresh wrapper serves as the lookup key. If Conversation.equals finds a listed match,
        // that existing object is reused so its other state survives, and it is taken out so it
        // can be appended again.
        conversation = new NomalConversation(message.getConversation());

        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (this.conversation.equals(conversation)) {
                this.conversation = (NomalConversation) conversation;
                iterator.remove();
                break;
            }
        }

        // Example: three chats are listed and a message arrives for the second. It is removed,
        // gets the new last message, is appended as the fourth, and refresh then sorts it to
        // wherever compareTo places it. A message from an unlisted chat adds a new entry.
        this.conversation.setLastMessage(MessageFactory.getMessage(message));
        conversationList.add(this.conversation);

        refresh();
    }

    @Override
    public void updateFriendshipMessage() {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }


    /**
     * 删除会话回调
     *
     * @param identify
     */
    @Override
    public void removeConversation(String identify) {
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            // Entries with a null identify never match. Only the first match is removed and
            // notified; an identify that is not listed changes nothing.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                iterator.remove();
                msgAdaper.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        for (Conversation conversation : conversationList) {
            // No list data changes here; a redraw happens only when the updated group is listed.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(info.getGroupInfo().getGroupId())) {
                msgAdaper.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void refresh() {
        // Needs Conversation to be Comparable; the order comes from its compareTo.
        Collections.sort(conversationList);
        msgAdaper.notifyDataSetChanged();
    }


    /**
     * 获取好友关系链管理最后一条消息回调
     *
     * @param message 最后一条消息
     * @param unread  未读数
     */
    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unread) {
        if (friendshipConversation == null) {
            friendshipConversation = new FriendshipConversation(message);
        } else {
            friendshipConversation.setLastMessage(message);
        }
        friendshipConversation.setUnreadCount(unread);
        // contains keeps the reused object from being added twice when no onRefreshView cleared
        // the list since the last summary.
        if (!conversationList.contains(friendshipConversation))
            conversationList.add(friendshipConversation);

        Collections.sort(conversationList);
        refresh();
    }

    /**
     * 获取消息回调
     *
     * @param message 最后一条消息
     */
    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {
        // The returned items are not stored; only the summary is fetched again.
        friendshipManagerPresenter.getFriendshipLastMessage();
    }


    /**
     * 获取申请信息最后一条消息回调
     *
     * @param message 最后一条消息
     * @param unread  未读数
     */
    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unread) {
        Collections.sort(conversationList);
        refresh();
    }

    /**
     * 获取消息回调
     *
     * @param message 最后一条消息
     */
    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> message) {
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu info is read as an AdapterContextMenuInfo, whose position indexes
        // conversationList.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Conversation conversation = conversationList.get(acmi.position);

        if (conversation instanceof NomalConversation) {
            // Id 1 is the delete action that onContextItemSelected checks for; only normal chats
            // offer it.
            menu.add(0, 1, 0, getString(R.string.conversation_del));
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        NomalConversation conversation = (NomalConversation) conversationList.get(acmi.position);

        if (item.getItemId() == 1 && conversation != null) {
            // The local entry is removed only when the presenter reports the deletion succeeded,
            // so a failed delete leaves the row in place.
            if (presenter.delConversation(conversation.getType(), conversation.getIdentify())) {
                conversationList.remove(conversation);
                msgAdaper.notifyDataSetChanged();
            }
        }

        return super.onContextItemSelected(item);
    }
}
