package com.torvavex.douyin.live;

import android.content.pm.PackageInfo;

import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.LiveCutShareDialog;
import com.torvavex.douyin.ui.CuckooLivePushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.ApiServer;
import server.HomeStore;
import server.LiveStore;
import server.Room;
import server.Store;
import server.User;

import static com.torvavex.douyin.live.LiveDriver.click;
import static com.torvavex.douyin.live.LiveDriver.clickIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveShareTest {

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
    public void hostSharesTheRoomAndAScreenshot() {
        User host = LiveDriver.user("13800000001", "Host");
        Room room = LiveStore.room(String.valueOf(HomeStore.addLive(host, "Show", 0).lid));
        LiveDriver.launch(host);
        CuckooLivePushActivity push = LiveDriver.open(CuckooLivePushActivity.class, LiveDriver.pushIntent(room)).get();

        click(push, R.id.live_to_share_iv);
        clickIn(push, "", R.id.ll_share_wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(push.getPackageManager()).installPackage(wechat);
        clickIn(push, "", R.id.ll_share_wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        clickIn(push, "", R.id.ll_cut_img);
        assertTrue(LiveDriver.dialog(push, "LiveCutShareDialog") instanceof LiveCutShareDialog);
        assertTrue(new File(push.getCacheDir(), "live_shot_" + room.lid + ".png").length() > 0);
        clickIn(push, "LiveCutShareDialog", R.id.ll_share_wechat);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
