package com.torvavex.douyin.video;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.imsdk.TIMFriendshipManager;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.UserShareDialogFragment;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.ui.CuckooHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

import server.HomeStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /**
     * The author's page from the feed: follow, unfollow, chat, report the user and blacklist them;
     * a video the author likes leads to its own author's page, and Back shows the author's again;
     * the page survives being turned and being left while its user info is on the way.
     */
    @Test
    public void followChatReportAndBlacklist() throws Exception {
        User me = Store.addUser("13800000001", "secret");
        User author = Store.addUser("13800000002", "secret");
        User bramble = Store.addUser("13800000003", "secret");
        HomeStore.like(author, HomeStore.addVideo(bramble, "bramble's video"));
        HomeStore.Video video = HomeStore.addVideo(author, "a video");
        HomeStore.like(me, video);
        AppDriver driver = new AppDriver();
        Screens.click(Screens.openFeed(driver, me), R.id.iv_author_avatar);
        Activity page = driver.settle();
        View root = page.getWindow().getDecorView();
        assertEquals(CuckooHomePageActivity.class, page.getClass());
        assertEquals(author.nickname, Screens.text(root, R.id.user_douyin_name));
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(java.util.Arrays.asList("作品  1", "喜欢  1")));

        Screens.click(root, R.id.btn_follow);
        driver.settle();
        assertTrue(HomeStore.follows(me, author.uid));
        assertEquals("取消关注", Screens.text(root, R.id.btn_follow));
        Screens.click(root, R.id.btn_follow);
        driver.settle();
        assertFalse(HomeStore.follows(me, author.uid));
        assertEquals(View.GONE, root.findViewById(R.id.sendmessage).getVisibility());
        Screens.click(root, R.id.btn_follow);
        driver.settle();

        Screens.click(root, R.id.home_page_share_iv);
        Screens.click(Screens.fragment(page, UserShareDialogFragment.class).getView(), R.id.iv_report);
        driver.settle();
        assertEquals(author.uid, VideoStore.reports().get(0).touid);
        Screens.click(root, R.id.home_page_share_iv);
        View sheet = Screens.fragment(page, UserShareDialogFragment.class).getView();
        assertEquals("添加黑名单", Screens.text(sheet, R.id.tv_add_black_list));
        Screens.click(sheet, R.id.rl_add_black_list);
        driver.settle();
        assertEquals("added to the blacklist", ShadowToast.getTextOfLatestToast());
        assertTrue(VideoStore.isBlack(me, author.uid));
        Field im = TIMFriendshipManager.class.getDeclaredField("blackList");
        im.setAccessible(true);
        assertTrue(((Set<?>) im.get(TIMFriendshipManager.getInstance())).contains("bugu_" + author.uid));
        Screens.click(root, R.id.sendmessage);
        Activity chat = driver.settle();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("bugu_" + author.uid, chat.getIntent().getStringExtra("identify"));
        assertEquals(page, driver.back());

        ViewPager tabs = root.findViewById(R.id.viewPager);
        tabs.setCurrentItem(1);
        driver.settle();
        View likes = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        Screens.row((RecyclerView) likes.findViewById(R.id.data_list_recyclerview), 0).performClick();
        Activity pager = driver.settle();
        Screens.click(Screens.fragment(pager, VideoFragment.class).getView(), R.id.iv_author_avatar);
        Activity other = driver.settle();
        assertEquals(bramble.nickname, Screens.text(other.getWindow().getDecorView(), R.id.user_douyin_name));
        driver.back();
        assertEquals(page, driver.back());
        assertEquals(author.nickname, Screens.text(root, R.id.user_douyin_name));

        // Turned while its share sheet is open, then left before the user info comes again.
        Screens.click(root, R.id.home_page_share_iv);
        synchronized (Store.class) { // the server answers once the page has been turned
            driver.controller().recreate();
        }
        driver.back();
    }
}
