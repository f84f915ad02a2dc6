package com.torvavex.douyin.live;

import com.torvavex.douyin.R;
import com.torvavex.douyin.lianmai.LiveLinkMicGroupView;
import com.torvavex.douyin.lianmai.LiveLinkMicView;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.lianmai.bussness.LiveViewerBusiness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveLinkTest {

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    private static android.view.View latestDialog(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void viewerAsksHostRejectsThenAcceptsAndTheViewerStops() {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.Watching watching = new LiveDriver.Watching(host, viewer, room);
        LiveViewerBusiness business = (LiveViewerBusiness) LiveDriver.field(watching.player, "liveViewerBusiness");
        LiveLinkMicGroupView hostGuests = (LiveLinkMicGroupView) LiveDriver.field(watching.push, "mLinkMicGroupView");

        click(watching.player, R.id.iv_live_link_mic);
        LiveDriver.clickTo(latestDialog(R.id.btn_right), host);
        LiveDriver.clickTo(latestDialog(R.id.lianmai_rec_regect_iv), viewer);
        assertFalse(business.isInLinkMic());
        assertFalse(Store.requests().contains("liveconnect/start_lianmai"));

        click(watching.player, R.id.iv_live_link_mic);
        LiveDriver.clickTo(latestDialog(R.id.btn_right), host);
        LiveDriver.clickTo(latestDialog(R.id.lianmai_rec_accept_iv), viewer);
        assertTrue(business.isInLinkMic());
        assertEquals(Collections.singletonList(viewer.uid), hostGuests.getAllUser());
        assertTrue(Store.requests().contains("liveconnect/mix_stream"));
        click(watching.push, R.id.rl_live_more_user_list);
        android.view.View members = LiveDriver.dialog(watching.push, "CuckooUserListFragment").getDialog().getWindow().getDecorView();
        LiveDriver.clickRow(members, R.id.dialog_user_list_rv, 0, R.id.tv_link_is_mic);
        android.support.v7.widget.RecyclerView rows = members.findViewById(R.id.dialog_user_list_rv);
        assertEquals(android.view.View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_link_is_mic).getVisibility());
        LiveDriver.dialog(watching.push, "CuckooUserListFragment").dismiss();

        click(watching.player, R.id.iv_live_link_mic);
        LiveDriver.clickTo(latestDialog(R.id.btn_right), host);
        assertFalse(business.isInLinkMic());
        assertTrue(Store.requests().contains("liveconnect/stop_lianmai"));
        assertTrue(hostGuests.getAllUser().isEmpty());
    }

    private static android.view.View receivedPk(CuckooLivePushActivity push, int id) {
        return ((android.app.Dialog) LiveDriver.field(push, "mDialogReceiveApplyPK")).findViewById(id);
    }

    /** Who the PK window of a host's or a viewer's screen shows. */
    private static String opponent(android.app.Activity screen) {
        return ((LiveLinkMicView) LiveDriver.field(LiveDriver.field(screen, "livePKView"), "pkView")).getUserId();
    }

    /** Host a picks host b from the list of hosts on air and asks for a PK; b's screen takes the request. */
    private static void ask(CuckooLivePushActivity a, User b) {
        click(a, R.id.iv_live_link_mic);
        LiveDriver.clickRow(LiveDriver.dialog(a, "").getDialog().getWindow().getDecorView(), R.id.live_pusher_rv, 0, 0);
        LiveDriver.clickTo(latestDialog(R.id.btn_right), b);
    }

    @Test
    public void hostAsksAnotherForAPkWhoRefusesThenAcceptsAndTheAskerEndsIt() {
        User hostA = LiveDriver.user("13800000001", "Anna");
        User hostB = LiveDriver.user("13800000002", "Bert");
        Room roomA = LiveStore.room(String.valueOf(HomeStore.addLive(hostA, "A show", 0).lid));
        Room roomB = LiveStore.room(String.valueOf(HomeStore.addLive(hostB, "B show", 0).lid));
        LiveDriver.Watching fan = new LiveDriver.Watching(hostA, LiveDriver.user("13800000003", "Fan"), roomA);
        CuckooLivePushActivity pushA = fan.push;
        LiveDriver.become(hostB);
        CuckooLivePushActivity pushB = LiveDriver.open(CuckooLivePushActivity.class, LiveDriver.pushIntent(roomB)).get();
        LiveDriver.become(hostA);

        ask(pushA, hostB);
        LiveDriver.clickTo(receivedPk(pushB, R.id.lianmai_rec_regect_iv), hostA);
        assertEquals("对方拒绝连麦", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.requests().contains("livepk/request_refused_pk"));

        ask(pushA, hostB);
        LiveDriver.clickTo(receivedPk(pushB, R.id.lianmai_rec_accept_iv), hostA);
        assertEquals(hostB.uid, opponent(pushA));
        assertEquals(hostB.uid, opponent(fan.player));
        assertEquals(roomB.play_rtmp + "?acc", LiveDriver.field(LiveDriver.field(LiveDriver.field(LiveDriver.field(pushA, "livePKView"), "pkView"), "mPlayer"), "url"));

        click(pushA, R.id.iv_live_link_mic);
        click(latestDialog(R.id.btn_right));
        assertEquals(null, opponent(pushA));
        assertEquals("对方已下麦", ShadowToast.getTextOfLatestToast());
        assertEquals(null, opponent(pushB));
        assertEquals(null, opponent(fan.player));
    }
}
