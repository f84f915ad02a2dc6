package com.torvavex.douyin.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMServerApi;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.chat.adapters.ConversationAdapter;
import com.torvavex.douyin.chat.model.Conversation;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private AppDriver driver;
    private User me;
    private User peer;

    @Before
    public void setUp() {
        Store.reset();
        driver = new AppDriver();
        me = Store.addUser("13800000001", "secret1");
        peer = Store.addUser("13800000002", "secret2");
        // A stored session with its IM signature: the main screen logs into IM again.
        Store.imSig(me);
    }

    @Test
    public void chatFromUserPageThenConversationListWithUnreadCountOpensItAndRemovesIt() {
        String myId = "bugu_" + me.uid;
        String peerId = "bugu_" + peer.uid;
        // The peer's own device set the peer's IM nickname.
        TIMManager.getInstance().login(peerId, Store.imSig(peer), null);
        FriendshipManagerPresenter.setMyNick(peer.nickname, null);
        Activity main = Screens.messageTab(driver, me);
        assertEquals(myId, TIMManager.getInstance().getLoginUser());

        // As a user's page opens it.
        Intent intent = new Intent(main, ChatActivity.class);
        intent.putExtra("identify", peerId);
        intent.putExtra("type", TIMConversationType.C2C);
        Activity chat = driver.start(intent);
        assertEquals(peer.nickname, ((TextView) chat.findViewById(R.id.title)).getText().toString());
        ((TextView) chat.findViewById(R.id.input)).setText("hello there");
        Screens.click(chat.findViewById(R.id.btn_send));
        TIMServerApi.sendC2CTextMsg(peerId, myId, "hi back");
        driver.settle();
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("hello there", "hi back")));
        assertEquals("", ((TextView) chat.findViewById(R.id.input)).getText().toString());

        Screens.click(chat.findViewById(R.id.iv_top_back));
        assertTrue(chat.isFinishing());
        assertEquals(main, driver.back());
        assertEquals("hi back", text(rowOf(main, peerId), R.id.last_message));
        assertEquals(peer.nickname, text(rowOf(main, peerId), R.id.name));
        assertEquals(View.INVISIBLE, rowOf(main, peerId).findViewById(R.id.unread_num).getVisibility());

        TIMServerApi.sendC2CTextMsg(peerId, myId, "are you there?");
        driver.settle();
        View row = rowOf(main, peerId);
        assertEquals("are you there?", text(row, R.id.last_message));
        assertEquals("1", text(row, R.id.unread_num));
        // The new-message notice names the sender as the list does.
        Notification notice = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(peer.nickname, notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Screens.click(row.findViewById(R.id.ll_conversion));
        Activity again = driver.settle();
        assertEquals(ChatActivity.class, again.getClass());
        assertEquals(peerId, again.getIntent().getStringExtra("identify"));
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("hello there", "hi back", "are you there?")));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId).getUnreadMessageNum());

        assertEquals(main, driver.back());
        rowOf(main, peerId).findViewById(R.id.ll_conversion).performLongClick();
        driver.settle();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        Screens.click(main.findViewById(R.id.home_tab));
        Screens.click(main.findViewById(R.id.private_letter_tab));
        driver.settle();
        for (Object left : ((ConversationAdapter) ((RecyclerView) main.findViewById(R.id.msg_rv)).getAdapter()).getData()) {
            assertNotEquals(peerId, ((Conversation) left).getIdentify());
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The conversation list's row for peerId. */
    private static View rowOf(Activity main, String peerId) {
        RecyclerView list = main.findViewById(R.id.msg_rv);
        List<?> rows = ((ConversationAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (peerId.equals(((Conversation) rows.get(i)).getIdentify())) return Screens.row(main, R.id.msg_rv, i);
        }
        throw new AssertionError("no conversation with " + peerId);
    }
}
