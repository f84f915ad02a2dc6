package com.torvavex.douyin.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.search.CuckooMainSearchActivity;
import com.torvavex.douyin.search.CuckooMainSearchResultActivity;
import com.torvavex.douyin.search.fragment.DiscoverLiveSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverUserSearchFragment;
import com.torvavex.douyin.search.fragment.DiscoverVideoSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.HomeStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /**
     * Search finds rooms, videos and users; a user is followed and unfollowed from the list; a video
     * opens the video pager, where its author deletes it through the share sheet; the home feed
     * drops that video, not the one it shows.
     */
    @Test
    public void searchFollowOpenAndDeleteVideo() {
        User me = Store.addUser("13800000001", "secret");
        User author = Store.addUser("13800000002", "secret");
        author.nickname = "cat lover";
        HomeStore.addLive(author, "cat room", 0);
        HomeStore.addVideo(author, "cat nap");
        HomeStore.addVideo(me, "cat dance");
        HomeStore.addVideo(author, "dog run");
        Screens.logIn(me);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        ((ViewPager) main.findViewById(R.id.roll_view_view_page)).setCurrentItem(3);
        driver.settle();
        ViewPager feed = Screens.fragment(main, HomeVideoListFragment.class).getView().findViewById(R.id.viewPager);
        assertEquals(3, feed.getAdapter().getCount());
        Screens.click(main.getWindow().getDecorView(), R.id.iv_index_search);
        Activity search = driver.settle();
        assertEquals(CuckooMainSearchResultActivity.class, search.getClass());
        EditText input = (EditText) ((ViewGroup) search.findViewById(R.id.search_view)).getChildAt(0);
        input.setText("cat");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle();

        assertEquals("cat room", Screens.text(list(search, DiscoverLiveSearchFragment.class), R.id.item_video_title));
        View user = list(search, DiscoverUserSearchFragment.class);
        assertEquals("cat lover", Screens.text(user, R.id.user_name));
        Screens.click(user, R.id.tv_follow);
        driver.settle();
        assertTrue(HomeStore.follows(me, author.uid));
        assertEquals("取消关注", Screens.text(list(search, DiscoverUserSearchFragment.class), R.id.tv_follow));
        Screens.click(list(search, DiscoverUserSearchFragment.class), R.id.tv_follow);
        driver.settle();
        assertFalse(HomeStore.follows(me, author.uid));

        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(1);
        list(search, DiscoverVideoSearchFragment.class).performClick();
        Activity pager = driver.settle();
        assertEquals(VideoListActivity.class, pager.getClass());
        ViewPager videos = pager.findViewById(R.id.vvp);
        assertEquals(2, videos.getAdapter().getCount());
        View page = Screens.fragment(pager, VideoFragment.class).getView();
        assertEquals("cat dance", Screens.text(page, R.id.video_title));
        Screens.click(page, R.id.reco_send);
        driver.settle();
        View sheet = Screens.fragment(pager, VideoShareDialogFragment.class).getView();
        Screens.click(sheet, R.id.rl_delete);
        Screens.confirm();
        driver.settle();
        assertEquals(0, me.video_sum);
        assertEquals(1, videos.getAdapter().getCount());
        assertEquals(Arrays.asList("dog run", "cat nap"), titles(feed));
    }

    /**
     * Searches go into the search screen's history, which it shows when it opens and clears. Its
     * first refresh asks for the second page of hot words, empty with two keywords.
     */
    @Test
    public void historyAndHotWords() {
        Screens.logIn(Store.addUser("13800000001", "secret"));
        AppDriver driver = new AppDriver();
        Screens.click(driver.launch().getWindow().getDecorView(), R.id.iv_index_search);
        EditText input = (EditText) ((ViewGroup) driver.settle().findViewById(R.id.search_view)).getChildAt(0);
        for (String key : new String[]{"dog", "cat"}) {
            input.setText(key);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            driver.settle();
        }
        Activity search = driver.start(new Intent(driver.current(), CuckooMainSearchActivity.class));
        RecyclerView history = search.findViewById(R.id.rv_main_search_list);
        assertEquals(2, history.getAdapter().getItemCount());
        Screens.click(search.getWindow().getDecorView(), R.id.hot_search_refresh_tv);
        driver.settle();
        assertEquals("暂时没有数据可以更新了", ShadowToast.getTextOfLatestToast());
        assertEquals("cat", Screens.text(Screens.row(history, 0), R.id.item_search_hot_history_title_tv));
        assertEquals("dog", Screens.text(Screens.row(history, 1), R.id.item_search_hot_history_title_tv));
        Screens.click(search.getWindow().getDecorView(), R.id.emptying_search_history);
        driver.settle();
        assertEquals(0, history.getAdapter().getItemCount());
        Screens.click(search.getWindow().getDecorView(), R.id.hot_search_refresh_tv);
        driver.settle();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /** The titles of the videos in the feed's pager, in order. */
    private static List<String> titles(ViewPager feed) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            Fragment page = ((FragmentStatePagerAdapter) feed.getAdapter()).getItem(i);
            titles.add(page.getArguments().<Video>getParcelable("video").getTitle());
        }
        return titles;
    }

    /** The first row of the list page of type. */
    private static View list(Activity activity, Class<? extends Fragment> type) {
        RecyclerView list = Screens.fragment(activity, type).getView().findViewById(R.id.data_list_recyclerview);
        return Screens.row(list, 0);
    }
}
