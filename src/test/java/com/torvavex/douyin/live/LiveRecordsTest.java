package com.torvavex.douyin.live;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooLivePlayerActivity;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.LiveHistoryListActivity;
import com.torvavex.douyin.ui.LiveNoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static com.torvavex.douyin.live.LiveDriver.clickInLatestDialog;
import static com.torvavex.douyin.live.LiveDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveRecordsTest {

    private User host;

    @After
    public void tearDown() {
        LiveDriver.closeAll();
    }

    @Before
    public void setUp() {
        Store.reset();
        ApiServer.start();
        host = LiveDriver.user("13800000001", "Host");
    }

    @Test
    public void hostSendsANoticeOfAComingShowThatTheNoticeListShows() {
        LiveDriver.launch(host);
        CuckooLivePushSettingActivity setting = LiveDriver.open(CuckooLivePushSettingActivity.class, new Intent()).get();

        String tag = "sendStartLiveNoticeDialogFragment";
        for (String title : new String[]{"Friday lamps", "Saturday vases"}) {
            click(setting, R.id.tv_create_advance);
            ((EditText) LiveDriver.dialog(setting, tag).getDialog().findViewById(R.id.ed_title)).setText(title);
            // The second one goes out with the switch on (type 2).
            if (title.startsWith("Saturday")) clickIn(setting, tag, R.id.iv_switch);
            clickIn(setting, tag, R.id.tv_ok);
            assertEquals("发送直播预告成功", ShadowToast.getTextOfLatestToast());
        }

        LiveNoticeListActivity notices = LiveDriver.open(LiveNoticeListActivity.class, new Intent()).get();
        assertTrue(texts(notices.getWindow().getDecorView()).contains("预告标题:Friday lamps"));
        assertTrue(texts(notices.getWindow().getDecorView()).contains("预告标题:Saturday vases"));
        click(notices, R.id.iv_type);
        assertFalse(texts(notices.getWindow().getDecorView()).contains("预告标题:Friday lamps"));
        assertTrue(texts(notices.getWindow().getDecorView()).contains("预告标题:Saturday vases"));
    }

    @Test
    public void anEndedShowIsListedInTheHistoryAndPlaysItsReplay() {
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Old show", 0).lid));
        LiveDriver.launch(host);
        CuckooLivePushActivity push = LiveDriver.open(CuckooLivePushActivity.class, LiveDriver.pushIntent(room)).get();
        push.onBackPressed();
        LiveDriver.run(300);
        clickInLatestDialog(R.id.btn_right);

        LiveHistoryListActivity history = LiveDriver.open(LiveHistoryListActivity.class, new Intent()).get();
        View page = history.getWindow().getDecorView();
        assertTrue(texts(page).contains("Old show"));
        LiveDriver.clickRow(page, R.id.data_list_recyclerview, 0, 0);
        CuckooLivePlayerActivity replay = LiveDriver.openStarted(CuckooLivePlayerActivity.class).get();
        assertTrue(replay.getIntent().getBooleanExtra("IS_PLAY_BACK", false));
        assertEquals(room.play_url, LiveDriver.field(((LiveRoom) LiveDriver.field(replay, "liveRoom")).getTXLivePlayer(), "url"));
    }
}
