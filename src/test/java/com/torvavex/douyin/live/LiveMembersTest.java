package com.torvavex.douyin.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.CuckooUserInfoDialogFragment;
import com.torvavex.douyin.fragment.CuckooUserListFragment;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveMembersTest {

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
    }

    /**
     * A viewer opens the room's member list, which checks whether its rows fill it while its empty view
     * shows (here its first answer fails) and still pages by scrolling after a refresh, and a member's
     * card, which follows them.
     */
    @Test
    public void memberListPagesAndCardFollows() throws IOException {
        User host = LiveDriver.user("13800000001", "Host");
        User viewer = LiveDriver.user("13800000002", "Viewer");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        User first = null;
        for (int i = 0; i < 12; i++) {
            User fan = LiveDriver.user("13900000" + (10 + i), "Fan" + i);
            if (first == null) first = fan;
            new OkHttpClient().newCall(new Request.Builder().url("http://live-api.example/api/live/member_join?lid="
                    + room.lid + "&token=" + fan.token).build()).execute().close();
        }
        CuckooLivePlayerActivity player = new LiveDriver.Watching(host, viewer, room).player;

        Store.setFailing("live/member_list", true);
        LiveDriver.click(player, R.id.rl_live_more_user_list);
        run(500);
        Store.setFailing("live/member_list", false);
        ((CuckooUserListFragment) LiveDriver.dialog(player, "CuckooUserListFragment")).onRefresh();
        run(500);
        View list = LiveDriver.dialog(player, "CuckooUserListFragment").getDialog().getWindow().getDecorView();
        assertEquals("在线用户(13)", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.dialog_user_list_rv);
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        run(500);
        assertEquals(13, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        LiveDriver.clickRow(list, R.id.dialog_user_list_rv, 0, 0);
        CuckooUserInfoDialogFragment card = (CuckooUserInfoDialogFragment) LiveDriver.dialog(player, "CuckooUserInfoDialogFragment");
        assertEquals("Fan0", ((TextView) card.getDialog().findViewById(R.id.user_nickname)).getText().toString());
        LiveDriver.clickIn(player, "CuckooUserInfoDialogFragment", R.id.follow_layout);
        assertTrue(HomeStore.follows(viewer, first.uid));
        // Unfollowing, and closing the card before the answer comes.
        card.getDialog().findViewById(R.id.follow_layout).performClick();
        card.dismiss();
        run(500);
        assertFalse(HomeStore.follows(viewer, first.uid));
    }
}
