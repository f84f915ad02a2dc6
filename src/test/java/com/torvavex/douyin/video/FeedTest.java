package com.torvavex.douyin.video;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.CuckooIndexLiveListFragment;
import com.torvavex.douyin.fragment.CuckooRecommendTypeFragment;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.HomeStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /** A user without VIP (the gate stays in force) opens the home tab: rooms, then videos a page at a time. */
    @Test
    public void homePagesShowRoomsThenVideosWithLoadMore() {
        User me = Store.addUser("13800000001", "secret");
        User author = Store.addUser("13800000002", "secret");
        HomeStore.follow(me, author);
        HomeStore.addLiveType("news");
        HomeStore.addLive(author, "author room", HomeStore.addLiveType("music"));
        for (int i = 1; i <= 12; i++) HomeStore.addVideo(author, "video " + i);
        Screens.logIn(me);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();

        List<String> texts = driver.visibleTexts();
        assertTrue(texts.toString(), texts.contains("music") && texts.contains("author room") && texts.contains(author.nickname));
        assertTrue(Store.requests().containsAll(java.util.Arrays.asList("page/follow_list", "page/get_nearby_list", "page/get_live_list")));
        // Each category page asks for page 1 once: all rooms (one row, then load-more asks for
        // page 2) and the empty news page.
        assertEquals(3, java.util.Collections.frequency(Store.requests(), "page/get_live_list"));

        ((ViewPager) main.findViewById(R.id.roll_view_view_page)).setCurrentItem(3);
        driver.settle();
        ViewPager videos = Screens.fragment(main, HomeVideoListFragment.class).getView().findViewById(R.id.viewPager);
        assertEquals(10, videos.getAdapter().getCount());
        View first = Screens.fragment(main, HomeVideoFragment.class).getView();
        assertEquals("video 12", Screens.text(first, R.id.video_title));
        assertEquals(View.GONE, first.findViewById(R.id.iv_video_thumb).getVisibility());

        videos.setCurrentItem(9);
        driver.settle();
        assertEquals(12, videos.getAdapter().getCount());

        Screens.click(Screens.fragment(main, HomeVideoFragment.class).getView(), R.id.rl_music_pic);
        assertEquals(SameMusicVideoListActivity.class, driver.settle().getClass());
    }

    /** Room lists paged to their second page (followed rooms, all rooms) keep their rows when the home screen comes back. */
    @Test
    public void roomListsKeepTheirRowsWhenComingBack() {
        User me = Store.addUser("13800000001", "secret");
        for (int i = 10; i < 22; i++) {
            User host = Store.addUser("139000000" + i, "secret");
            HomeStore.follow(me, host);
            HomeStore.addLive(host, "room " + i, 0);
        }
        Screens.logIn(me);
        AppDriver driver = new AppDriver();
        driver.launch();
        RecyclerView followed = Screens.fragment(driver.current(), CuckooIndexLiveListFragment.class).getView().findViewById(R.id.data_list_recyclerview);
        RecyclerView all = Screens.fragment(driver.current(), CuckooRecommendTypeFragment.class).getView().findViewById(R.id.data_list_recyclerview);
        for (RecyclerView list : Arrays.asList(followed, all)) {
            Screens.row(list, 9);
            driver.settle();
            assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }

        // Back on the home screen each list starts again from its first page, and pages on once more.
        driver.controller().pause().resume();
        driver.settle();
        for (RecyclerView list : Arrays.asList(followed, all)) {
            assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
            Screens.row(list, 9);
            driver.settle();
            assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
    }
}
