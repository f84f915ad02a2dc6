package com.torvavex.douyin.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.fragment.collect.MyCollectMusicFragment;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.PushShortVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.HomeStore;
import server.RecordStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {

    private User me;
    private AppDriver driver;
    private RecordStore.Music sunny;

    @Before
    public void setUp() {
        Store.reset();
        me = Store.addUser("13800000001", "secret");
        AppDriver.logIn(me);
        driver = new AppDriver();
        sunny = RecordStore.addMusic(RecordStore.addMusicType("Pop"), "Sunny Day", "Ann");
    }

    /** My kept music (the collection's third tab) lists the track; "use" downloads it, then records with it, and the video is published with it. */
    @Test
    public void keptTrackIsRecordedAndPublishedWithIt() {
        RecordStore.setFavorite(me, sunny.m_id, true);
        FragmentActivity collection = (FragmentActivity) driver.start(new Intent(driver.launch(), CuckooMyCollectionActivity.class));
        TextView tab = (TextView) ((ViewGroup) collection.findViewById(R.id.tablayout)).getChildAt(2);
        assertEquals("音乐", tab.getText().toString());
        tab.performClick();
        driver.settle();
        assertEquals(2, ((ViewPager) collection.findViewById(R.id.viewpager)).getCurrentItem());
        MyCollectMusicFragment mine = (MyCollectMusicFragment) collection.getSupportFragmentManager().getFragments().get(2);
        RecyclerView list = mine.getView().findViewById(R.id.data_list_recyclerview);
        assertEquals("Sunny Day", RecordUi.text(RecordUi.row(list, 0), R.id.music_name));
        assertEquals("00:30", RecordUi.text(RecordUi.row(list, 0), R.id.m_duration));
        assertEquals("下载", RecordUi.text(RecordUi.row(list, 0), R.id.music_select_btn));

        RecordUi.tapRow(driver, list, 0, R.id.music_select_btn);
        Activity push = RecordUi.tapRow(driver, list, 0, R.id.music_select_btn);
        assertEquals(PushShortVideoActivity.class, push.getClass());
        RecordUi.tap(driver, push, R.id.ll_btn_push);
        RecordUi.settleUntil(driver, () -> driver.current() instanceof CuckooMainActivity);

        HomeStore.Video video = RecordStore.published().get(0);
        assertEquals(String.valueOf(sunny.m_id), video.music_id);
        assertEquals("Sunny Day", video.music_name);
    }

    /** The list of videos made with a track shows them and the track; "use this music" opens the recorder, which records. */
    @Test
    public void sameMusicListShowsVideosAndRecords() {
        User author = Store.addUser("13800000002", "secret");
        HomeStore.Video made = HomeStore.addVideo(author, "Dance on Sunny Day");
        made.music_id = String.valueOf(sunny.m_id);
        Video video = new Video();
        video.setVid(made.vid);
        video.setMusic_id(made.music_id);

        Activity same = driver.start(new Intent(RuntimeEnvironment.getApplication(), SameMusicVideoListActivity.class).putExtra("video", video));
        RecordUi.row(same.findViewById(R.id.recy), 0);
        assertTrue(driver.visibleTexts().containsAll(Arrays.asList("Sunny Day", "Ann", "1人参与", "Dance on Sunny Day")));

        assertEquals(PushShortVideoActivity.class, RecordUi.tapText(driver, RecordUi.tap(driver, same, R.id.bt_ptk), "录制").getClass());
    }
}
