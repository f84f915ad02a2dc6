package com.torvavex.douyin.live;

import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static com.torvavex.douyin.live.LiveDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveManageTest {

    private User host, viewer;
    private CuckooLivePushActivity push;

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    /** The host picks an entry of the viewer's menu in the member list; the viewer's screen takes the answer. */
    private void hostPicks(String entry) {
        LiveDriver.become(host);
        View list = LiveDriver.dialog(push, "CuckooLiveUserManagerListDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(list, R.id.rv_list, 0, R.id.ic_user_manager);
        LiveDriver.clickAs(LiveDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry), viewer);
    }

    @Test
    public void hostSetsTheAdAnnouncesMakesAdminWhoRemovesItThenBansAndKicks() {
        host = LiveDriver.user("13800000001", "Host");
        viewer = LiveDriver.user("13800000002", "Viewer");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);
        push = watching.push;
        CuckooLivePlayerActivity player = watching.player;

        // 更多 → 直播封面: the picked picture is uploaded and shown in the room as its ad.
        LiveDriver.become(host);
        click(push, R.id.rl_live_more_menu);
        clickIn(push, "LiveMoreMenuDialog", R.id.ll_live_img);
        LiveDriver.run(500);
        AppDriver.answerPicker(push, new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LiveDriver.runUntil(() -> player.findViewById(R.id.rl_ad_img).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_ad_img).getVisibility());
        assertTrue(room.ad_img, room.ad_img.startsWith("http://media.example/photo/"));

        click(push, R.id.iv_send_gonggao);
        ((EditText) LiveDriver.dialog(push, "LiveSendGonggaoDialogFragment").getDialog().findViewById(R.id.et_gonggao)).setText("Sale at nine");
        clickIn(push, "LiveSendGonggaoDialogFragment", R.id.tv_ok);
        assertTrue(texts(player.findViewById(R.id.rv_chat_list)).contains("Sale at nine"));
        assertEquals(2, texts(push.findViewById(R.id.rv_chat_list)).split("Sale at nine", -1).length);

        click(push, R.id.rl_live_more_menu);
        clickIn(push, "LiveMoreMenuDialog", R.id.ll_manager);
        hostPicks("设为管理员");
        assertEquals("你被设置为管理员", ShadowToast.getTextOfLatestToast());
        click(player, R.id.im_delete_ads);
        assertEquals(View.GONE, player.findViewById(R.id.rl_ad_img).getVisibility());

        hostPicks("本场禁言");
        assertEquals("你被禁言", ShadowToast.getTextOfLatestToast());
        ((EditText) player.findViewById(R.id.et_input)).setText("let me talk");
        click(player, R.id.iv_send);
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());

        hostPicks("踢出房间");
        assertTrue(player.isFinishing());
        assertTrue(Store.requests().contains("live/member_exit"));
    }
}
