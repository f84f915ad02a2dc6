package com.torvavex.douyin.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.chat.model.TextMessage;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * Notifies new chat messages from others in one notification that counts them. reset clears it,
 * once the user sees the conversation list.
 */
public class PushUtil implements TIMMessageListener {
    private static final int PUSH_ID = 1;
    private static final String CHANNEL_ID = "chat";
    private static PushUtil instance;

    private int pushNum = 0;

    private PushUtil() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            Message message = MessageFactory.getMessage(msg);
            if (!msg.isSelf() && message instanceof TextMessage) {
                pushNum++;
                TIMUserProfile profile = msg.getSenderProfile();
                notify(profile == null || TextUtils.isEmpty(profile.getNickName()) ? msg.getSender() : profile.getNickName(), message.getSummary());
            }
        }
        return false;
    }

    private void notify(String sender, String summary) {
        Context context = CuckooApplication.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = pushNum > 1 ? sender + "(" + pushNum + "条新消息)" : sender;
        manager.notify(PUSH_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Clears the count and the notification.
     */
    public void reset() {
        pushNum = 0;
        NotificationManager manager = (NotificationManager) CuckooApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(PUSH_ID);
    }
}
