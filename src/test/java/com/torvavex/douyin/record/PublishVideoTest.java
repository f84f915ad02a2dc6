package com.torvavex.douyin.record;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordNewActivity;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.ui.CuckooMusicSelectActivity;
import com.torvavex.douyin.ui.PushShortVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.HomeStore;
import server.RecordStore;
import server.ShopStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    private User me;
    private AppDriver driver;

    @Before
    public void setUp() {
        Store.reset();
        me = Store.addUser("13800000001", "secret");
        AppDriver.logIn(me);
        driver = new AppDriver();
    }

    /**
     * Centre button, pick music in the recorder, record, then publish with a category, a mention
     * and a good: uploads, video/add with the track, feed and my page.
     */
    @Test
    public void recordedVideoIsPublishedWithTypeMentionAndGood() {
        me.is_shop = 1;
        User friend = Store.addUser("13800000002", "secret");
        friend.nickname = "Friend";
        HomeStore.follow(me, friend);
        ShopStore.Good good = ShopStore.addGood(ShopStore.addShop(me, "My shop"), "Red scarf", 1990, "one size", 1990, 5);
        int funny = RecordStore.addVideoType("Funny");
        RecordStore.Music sunny = RecordStore.addMusic(RecordStore.addMusicType("Pop"), "Sunny Day", "Ann");
        Activity main = driver.launch();

        RecordUi.tap(driver, main, R.id.sign_iv);
        Activity recorder = RecordUi.tap(driver, main, R.id.dialog_short_video_ll);
        Activity music = RecordUi.tapText(driver, recorder, "音乐");
        assertEquals(CuckooMusicSelectActivity.class, music.getClass());
        RecyclerView tracks = music.findViewById(R.id.data_list_recyclerview);
        RecordUi.tapRow(driver, tracks, 1, R.id.music_select_btn);
        RecordUi.tapRow(driver, tracks, 1, R.id.music_select_btn);
        shadowOf(recorder).receiveResult(music.getIntent(), shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        Activity push = driver.settle();
        assertEquals(PushShortVideoActivity.class, push.getClass());
        ActivityController<? extends Activity> pushScreen = driver.controller();
        ((TextView) push.findViewById(R.id.et_title)).setText("My first clip ");

        RecordUi.tap(driver, push, R.id.ll_btn_select_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Funny", RecordUi.text(push, R.id.tv_select_type));

        Activity follows = RecordUi.tap(driver, push, R.id.push_video_friend_tv);
        RecordUi.tapRow(driver, follows.findViewById(R.id.rv_content_list), 0, 0);
        pushScreen.restart().resume();
        assertEquals("My first clip @Friend ", RecordUi.text(push, R.id.et_title));

        Activity goods = RecordUi.tap(driver, push, R.id.ll_btn_select_god);
        RecyclerView goodList = goods.findViewById(R.id.data_list_recyclerview);
        RecordUi.tapRow(driver, goodList, 0, R.id.tv_status);
        pushScreen.restart().resume();
        assertTrue(RecordUi.text(push, R.id.tv_select_god).endsWith("Red scarf"));

        RecordUi.tap(driver, push, R.id.ll_btn_push);
        Activity last = RecordUi.settleUntil(driver, () -> driver.current() instanceof CuckooMainActivity);

        assertEquals(CuckooMainActivity.class, last.getClass());
        List<String> asked = Store.requests();
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("tools/qiniutoken", "video/add")));
        HomeStore.Video video = RecordStore.published().get(0);
        assertEquals("My first clip @Friend ", video.title);
        assertEquals(friend.uid, video.at_uid);
        assertEquals(good.gid, video.gid);
        assertEquals(funny, video.type_id);
        assertEquals(String.valueOf(sunny.m_id), video.music_id);
        assertEquals(1, me.video_sum);
        assertTrue(driver.visibleTexts().contains("My first clip @Friend "));
        assertTrue(ShadowToast.showedToast(last.getString(R.string.publish_success)));
        RecordUi.tap(driver, last, R.id.mine_tab);
        assertTrue(driver.visibleTexts().contains("作品 1"));
    }

    /** When the storage refuses the upload, nothing is published and the screen closes with a toast. */
    @Test
    public void failedUploadPublishesNothing() {
        Store.setFailing("", true);
        Activity recorder = driver.start(new Intent(RuntimeEnvironment.getApplication(), TCVideoRecordNewActivity.class));
        Activity push = RecordUi.tapText(driver, recorder, "录制");
        assertEquals(PushShortVideoActivity.class, push.getClass());

        RecordUi.tap(driver, push, R.id.ll_btn_push);
        RecordUi.settleUntil(driver, push::isFinishing);

        assertTrue(push.isFinishing());
        assertTrue(ShadowToast.showedToast(push.getString(R.string.upload_failed)));
        assertFalse(Store.requests().contains("video/add"));
        assertEquals(0, me.video_sum);
    }
}
