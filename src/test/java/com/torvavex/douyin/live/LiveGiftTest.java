package com.torvavex.douyin.live;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.dialog.LiveGuardTableDialog;
import com.torvavex.douyin.ui.CuckooRankActivity;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.LiveRedPacketActivity;
import com.torvavex.douyin.ui.RedPacketHistoryActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static com.torvavex.douyin.live.LiveDriver.run;
import static com.torvavex.douyin.live.LiveDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    @Test
    public void viewerSendsGiftsBalanceFallsHostSeesBannerAndChatLine() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 1200;
        LiveStore.addToBag(viewer, 1, 3);
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching room0 = new LiveDriver.Watching(host, viewer, room);
        CuckooLivePushActivity push = room0.push;
        CuckooLivePlayerActivity player = room0.player;

        click(player, R.id.iv_gift);
        View panel = LiveDriver.dialog(player, "CuckooGiftDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(panel, R.id.rv_content_list, 1, 0);
        click(panel, R.id.tv_send);
        assertEquals(1100, viewer.coin);
        click(panel, R.id.click_count);
        LiveDriver.clickRow(panel, R.id.count_list, 1, 0);
        click(panel, R.id.tv_send);
        run(2000);

        assertEquals(100, viewer.coin);
        assertEquals("100", ((TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString());
        View banner = push.findViewById(R.id.gift_item_first);
        assertEquals("Viewer", ((TextView) banner.findViewById(R.id.name)).getText().toString());
        assertEquals("x11", ((TextView) banner.findViewById(R.id.gift_num)).getText().toString());
        assertTrue(texts(push.findViewById(R.id.rv_chat_list)).contains("送出了跑车"));

        // From the bag one goes out, not the count picked on the gift tab.
        click(panel, R.id.ll_bag);
        LiveDriver.clickRow(panel.findViewById(R.id.vpg_content_bag), R.id.rv_content_list, 0, 0);
        click(panel, R.id.tv_send);
        assertEquals(100, viewer.coin);

        LiveDriver.become(host);
        click(push, R.id.live_top_money_tv);
        View rank = LiveDriver.openStarted(CuckooRankActivity.class).get().getWindow().getDecorView();
        assertEquals("Viewer", ((TextView) rank.findViewById(R.id.rank_first_nickname_tv)).getText().toString());
        assertEquals("1101金票", ((TextView) rank.findViewById(R.id.rank_first_coin_tv)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerBuysAGuardAndTheHostCountsIt() throws IOException {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 500;
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        for (int i = 0; i < 10; i++) {
            User fan = LiveDriver.user("1390000000" + i, "Fan" + i);
            fan.coin = 300;
            new OkHttpClient().newCall(new Request.Builder().url("http://live-api.example/api/page/get_pay_guard?guard_id=1&touid="
                    + host.uid + "&lid=" + room.lid + "&token=" + fan.token).build()).execute().close();
        }
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.ll_live_top_guard);
        DialogFragment table = LiveDriver.dialog(watching.player, "LiveGuardTableDialog");
        click(table.getDialog().getWindow().getDecorView(), R.id.tv_open_guard);
        DialogFragment buy = (DialogFragment) table.getChildFragmentManager().findFragmentByTag("LiveBuyGuardFragment");
        click(buy.getDialog().getWindow().getDecorView(), R.id.tv_buy_guard);
        LiveDriver.clickInLatestDialog(R.id.btn_right);

        assertEquals(200, viewer.coin);
        assertTrue(texts(watching.push.findViewById(R.id.room_top_view)).contains("守护:11人"));
        assertTrue(texts(watching.player.findViewById(R.id.room_top_view)).contains("守护:11人"));

        // Page 1 puts the first guard in the header and nine in the list; page 2 brings the last.
        ((LiveGuardTableDialog) table).onLoadMoreRequested();
        run(500);
        Set<String> rows = new HashSet<>();
        for (LiveGuardUserListBean.DataBean row : (List<LiveGuardUserListBean.DataBean>) LiveDriver.field(table, "userList")) rows.add(row.getUid());
        assertEquals(10, rows.size());
        assertEquals(10, ((List<?>) LiveDriver.field(table, "userList")).size());

        watching.playerScreen.recreate(); // turned while the list is open
        run(1000);
        table = LiveDriver.dialog(watching.playerScreen.get(), "LiveGuardTableDialog");
        assertEquals(9, ((List<?>) LiveDriver.field(table, "userList")).size());
    }

    @Test
    public void viewerSendsAPropThatTheHostPutsOn() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        viewer.coin = 50;
        LiveStore.addGift("猫耳", 10).anim_type = "cat_ears";
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.iv_gift);
        View panel = LiveDriver.dialog(watching.player, "CuckooGiftDialogFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(panel, R.id.rv_content_list, 2, 0);
        click(panel, R.id.tv_send);

        LiveDriver.become(host);
        click(watching.push, R.id.rl_live_more_menu);
        LiveDriver.clickIn(watching.push, "LiveMoreMenuDialog", R.id.ll_mark_gift);
        View props = LiveDriver.dialog(watching.push, "markGiftListFragment").getDialog().getWindow().getDecorView();
        assertTrue(texts(props).contains("猫耳×1"));
        // A pull to refresh that fails stops the spinner.
        Store.setFailing("gift/get_live_props", true);
        SwipeRefreshLayout pull = props.findViewById(R.id.data_list_swipe);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) LiveDriver.dialog(watching.push, "markGiftListFragment")).onRefresh();
        run(500);
        assertFalse(pull.isRefreshing());
        Store.setFailing("gift/get_live_props", false);

        watching.pushScreen.recreate(); // turned while the list is open
        run(1000);
        CuckooLivePushActivity push = watching.pushScreen.get();
        props = LiveDriver.dialog(push, "markGiftListFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(props, R.id.dialog_user_list_rv, 0, R.id.tv_use);
        LiveRoom media = (LiveRoom) LiveDriver.field(push, "liveRoom");
        assertEquals("cat_ears", LiveDriver.field(media.getTiSDKManager(), "sticker"));
    }

    @Test
    public void viewerSendsARedPacketUnpaidThenPaidAndTheHostOpensIt() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);

        click(watching.player, R.id.iv_send_red_packet);
        LiveRedPacketActivity send = LiveDriver.openStarted(LiveRedPacketActivity.class).get();
        click(send, R.id.right_btn);
        LiveDriver.openStarted(RedPacketHistoryActivity.class);
        ((EditText) send.findViewById(R.id.ed_input_content)).setText("Good luck");
        click(send, R.id.btn_send);
        LiveDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertEquals(null, LiveDriver.dialog(watching.push, "GetRedPacketDialog"));

        try {
            PayTask.RESULT_STATUS = "9000";
            click(send, R.id.btn_send);
            LiveDriver.runUntil(() -> "发送红包成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.RESULT_STATUS = "6001";
        }
        assertTrue(send.isFinishing());
        clickIn(watching.push, "GetRedPacketDialog", R.id.iv_open);
        View open = LiveDriver.dialog(watching.push, "OpenRedPacketDialog").getDialog().getWindow().getDecorView();
        assertEquals("5", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("Good luck", ((TextView) open.findViewById(R.id.tv_content)).getText().toString());
    }
}
