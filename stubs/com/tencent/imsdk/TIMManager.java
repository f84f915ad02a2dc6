// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-process IM service. login records the
// user; messages sent to a conversation are kept there and delivered to the registered
// TIMMessageListeners on the main thread. Each listener belongs to the user signed in when it was
// added (or, added signed out, to the next one); a group message reaches the listeners of every
// user but its sender, as the service reports only messages that are not already on the device.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<TIMMessageListener, String> owners = new ConcurrentHashMap<>();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void success(final TIMCallBack cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static void error(final TIMCallBack cb, final int code, final String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static <T> void success(final TIMValueCallBack<T> cb, final T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    static <T> void error(final TIMValueCallBack<T> cb, final int code, final String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            error(cb, 70001, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        owners.replaceAll((listener, owner) -> owner.isEmpty() ? identifier : owner);
        success(cb);
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        success(cb);
    }

    public String getLoginUser() {
        return loginUser;
    }

    boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginUser);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            owners.put(listener, loginUser);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
        owners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Conversations that hold at least one message, live rooms' chat groups left out.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.getMessageCount() > 0 && !(conversation.getType() == TIMConversationType.Group
                    && TIMGroupManager.getInstance().isChatRoom(conversation.getPeer()))) {
                list.add(conversation);
            }
        }
        return list;
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    /** Hands msg to the listeners but those of user skip (null for none). */
    void deliver(final TIMMessage msg, final String skip) {
        post(() -> {
            List<TIMMessage> msgs = Collections.singletonList(msg);
            for (TIMMessageListener listener : listeners) {
                if (skip == null || !skip.equals(owners.get(listener))) {
                    listener.onNewMessages(msgs);
                }
            }
        });
    }
}
