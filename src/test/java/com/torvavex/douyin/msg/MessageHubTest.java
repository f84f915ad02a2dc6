package com.torvavex.douyin.msg;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooMessageActivity;
import com.torvavex.douyin.ui.CuckooMsgAtMeActivity;
import com.torvavex.douyin.ui.CuckooMsgCommentActivity;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooOfficialMsgActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.LiveNoticeListActivity;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HomeStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageHubTest {

    private AppDriver driver;
    private User me;

    @Before
    public void setUp() {
        Store.reset();
        driver = new AppDriver();
        me = Store.addUser("13800000001", "secret1");
        User host = Store.addUser("13800000002", "secret2");
        HomeStore.addNotice(host, "Older show", "2026-12-20 20:00");
        HomeStore.addNotice(host, "Tonight's show", "2026-12-18 20:00");
    }

    @Test
    public void tabAndHubShowNewestNoticeAndTheirTilesOpenTheLists() {
        Activity tab = Screens.messageTab(driver, me);
        assertEquals("Tonight's show", ((TextView) tab.findViewById(R.id.tv_live_notice)).getText().toString());
        int[] tiles = {R.id.iv_fans, R.id.iv_praise, R.id.iv_at_me, R.id.iv_comment, R.id.rl_official, R.id.rl_msg_live_notice};
        Class<?>[] screens = {CuckooMsgFansActivity.class, CuckooMsgPraiseActivity.class, CuckooMsgAtMeActivity.class,
                CuckooMsgCommentActivity.class, CuckooOfficialMsgActivity.class, LiveNoticeListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Screens.click(tab.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), Screens.takeStarted().getComponent().getClassName());
        }

        Screens.click(tab.findViewById(R.id.home_tab));
        Screens.click(tab.findViewById(R.id.iv_index_msg));
        Activity hub = driver.settle();
        assertEquals(CuckooMessageActivity.class, hub.getClass());
        assertEquals("Tonight's show", ((TextView) hub.findViewById(R.id.tv_live_notice)).getText().toString());
        assertTrue(hub.findViewById(R.id.msg_rv) != null);
        Screens.click(hub.findViewById(R.id.iv_comment));
        assertEquals(CuckooMsgCommentActivity.class.getName(), Screens.takeStarted().getComponent().getClassName());
    }

    @Test
    public void liveNoticesListNewestFirst() {
        Screens.click(Screens.messageTab(driver, me).findViewById(R.id.rl_msg_live_notice));
        Activity notices = driver.settle();

        assertEquals(LiveNoticeListActivity.class, notices.getClass());
        List<String> texts = driver.visibleTexts();
        assertTrue(texts.indexOf("预告标题:Tonight's show") < texts.indexOf("预告标题:Older show"));
        assertTrue(texts.contains("直播时间:2026-12-18 20:00"));
    }

    @Test
    public void officialMessageOpensItsNewsPage() throws Exception {
        Store.News news = Store.addNews("Welcome", "Rules & prizes");
        Screens.click(Screens.messageTab(driver, me).findViewById(R.id.rl_official));
        Activity list = driver.settle();
        assertTrue(driver.visibleTexts().contains("Welcome"));

        Screens.click(Screens.row(list, R.id.data_list_recyclerview, 0));
        Activity page = driver.settle();

        assertEquals(CuckooWebViewActivity.class, page.getClass());
        assertEquals("http://live.example/api/content/news?id=" + news.n_id, page.getIntent().getStringExtra("url"));
        assertEquals("Welcome", page.getIntent().getStringExtra("title"));
        String loaded = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
        String html = new Scanner(new URL(loaded).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<h1>Welcome</h1>") && html.contains("<p>Rules &amp; prizes</p>"));
    }
}
