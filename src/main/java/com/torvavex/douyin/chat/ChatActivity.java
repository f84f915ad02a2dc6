package com.torvavex.douyin.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.chat.adapters.ChatDetailAdapter;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.chat.model.TextMessage;
import com.torvavex.douyin.utils.ToastUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat with one peer, opened with the extras "identify" (the peer id, "bugu_" plus the uid) and
 * "type" (a TIMConversationType). It shows the latest messages, adds new ones as they arrive and
 * sends text.
 */
public class ChatActivity extends CuckooBaseActivity implements TIMMessageListener {
    private static final int PAGE_SIZE = 20;

    private String identify;
    private TIMConversation conversation;
    private final List<Message> messages = new ArrayList<>();
    private ChatDetailAdapter adapter;
    private RecyclerView chatList;
    private EditText input;

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        conversation = TIMManager.getInstance().getConversation(type, identify);

        TextView title = findViewById(R.id.title);
        title.setText(CuckooApplication.getInstance().getImUserName(identify));
        // The peer's nickname from the IM profile, as ConversationAdapter.getUserInfo shows it.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (profiles != null && profiles.size() > 0 && !TextUtils.isEmpty(profiles.get(0).getNickName())) {
                    title.setText(profiles.get(0).getNickName());
                }
            }
        });
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());

        chatList = findViewById(R.id.chat_list);
        input = findViewById(R.id.input);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatDetailAdapter(messages);
        // Set before the first rows are drawn, since every row shows it.
        adapter.setLeftAvator(CuckooApplication.getInstance().getUrl(identify));
        chatList.setAdapter(adapter);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    @Override
    protected void initSet() {
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Loads the newest messages, which come newest first, and shows them oldest first.
     */
    @Override
    protected void initData() {
        conversation.getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                for (int i = timMessages.size() - 1; i >= 0; i--) {
                    Message message = MessageFactory.getMessage(timMessages.get(i));
                    if (message != null) {
                        messages.add(message);
                    }
                }
                showLatest();
                conversation.setReadMessage();
            }
        });
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final TextMessage message = new TextMessage(text);
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast(desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                input.setText("");
                messages.add(message);
                showLatest();
            }
        });
    }

    /**
     * Adds the peer's new messages in this conversation; the user's own arrive through send.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        boolean added = false;
        for (TIMMessage msg : msgs) {
            if (!msg.isSelf() && identify.equals(msg.getConversation().getPeer())) {
                Message message = MessageFactory.getMessage(msg);
                if (message != null) {
                    messages.add(message);
                    added = true;
                }
            }
        }
        if (added) {
            showLatest();
            conversation.setReadMessage();
        }
        return false;
    }

    private void showLatest() {
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            chatList.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TIMManager.getInstance().removeMessageListener(this);
    }
}
