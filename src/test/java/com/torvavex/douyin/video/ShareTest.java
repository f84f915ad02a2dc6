package com.torvavex.douyin.video;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.dialog.MusicShareDialogFragment;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.main.video.SameMusicVideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Base64;

import server.HomeStore;
import server.RecordStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String MARK = "http://media.example/watermark.png";

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /** The share sheet of someone else's video: collect and uncollect, share, copy the link, save with the watermark. */
    @Test
    public void collectShareCopyAndSave() throws InterruptedException {
        User me = Store.addUser("13800000001", "secret");
        HomeStore.Video video = HomeStore.addVideo(Store.addUser("13800000002", "secret"), "a video");
        VideoStore.keepFile("video/" + video.vid + ".mp4", "video/mp4", "clip".getBytes());
        VideoStore.keepFile("watermark.png", "image/png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        Store.setConfig("video_watermark", MARK);
        AppDriver driver = new AppDriver();
        Screens.click(Screens.openFeed(driver, me), R.id.reco_send);
        driver.settle();
        VideoShareDialogFragment share = Screens.fragment(driver.current(), VideoShareDialogFragment.class);
        View sheet = share.getView();
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_delete).getVisibility());

        Screens.click(sheet, R.id.rl_collect);
        driver.settle();
        assertTrue(VideoStore.isFavorite(me, video.vid));
        assertEquals("已收藏", Screens.text(sheet, R.id.tv_share_video_collect));
        Screens.click(sheet, R.id.rl_collect);
        driver.settle();
        assertFalse(VideoStore.isFavorite(me, video.vid));

        assertEquals("http://live-api.example/h5/share?vid=" + video.vid + "&code=" + me.invite_code, share.getShareUrl());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        int toasts = ShadowToast.shownToastCount();
        Screens.click(sheet, R.id.ll_share_wechat);
        assertEquals(toasts, ShadowToast.shownToastCount());

        Screens.click(sheet, R.id.rl_copy_link);
        ClipboardManager clipboard = (ClipboardManager) share.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video.video_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The watermark was loaded before (it is in Glide's memory), so the save finds it at once.
        Bitmap[] mark = new Bitmap[1];
        Glide.with(share).asBitmap().load(MARK).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mark[0] = resource;
            }
        });
        for (int i = 0; i < 100 && mark[0] == null; i++) idle();
        Screens.click(sheet, R.id.ll_save_local);
        for (int i = 0; i < 100 && !"添加成功".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("TXVideo_"));
        assertEquals(4, saved[0].length());
    }

    /**
     * My works → the pager's music disc → the same-music list; its share sheet, on one's own
     * video: delete offered, collect and uncollect, copy the link, save, delete from the sheet still
     * there after the screen is turned (the pager drops it).
     */
    @Test
    public void musicSheetCollectsCopiesSavesAndDeletes() throws InterruptedException {
        User me = Store.addUser("13800000001", "secret");
        HomeStore.addVideo(me, "Walk");
        HomeStore.Video made = HomeStore.addVideo(me, "Dance");
        made.music_id = String.valueOf(RecordStore.addMusic(RecordStore.addMusicType("Pop"), "Sunny Day", "Ann").m_id);
        VideoStore.keepFile("video/" + made.vid + ".mp4", "video/mp4", "clip".getBytes());
        Screens.logIn(me);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        Screens.click(main.getWindow().getDecorView(), R.id.mine_tab);
        driver.settle();
        RecyclerView works = Screens.fragment(main, MinePageVideoFragment.class).getView().findViewById(R.id.data_list_recyclerview);
        Screens.row(works, 0).performClick();
        Activity pager = driver.settle();
        ViewPager videos = pager.findViewById(R.id.vvp);
        assertEquals(2, videos.getAdapter().getCount());
        Screens.click(Screens.fragment(pager, VideoFragment.class).getView(), R.id.rl_music_pic);
        Activity same = driver.settle();
        assertEquals(SameMusicVideoListActivity.class, same.getClass());
        Screens.click(same.getWindow().getDecorView(), R.id.share);
        driver.settle();
        MusicShareDialogFragment share = Screens.fragment(same, MusicShareDialogFragment.class);
        View sheet = share.getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.delete_layout).getVisibility());

        Screens.click(sheet, R.id.rl_collect);
        driver.settle();
        assertTrue(VideoStore.isFavorite(me, made.vid));
        assertEquals("已收藏", Screens.text(sheet, R.id.tv_collect));
        Screens.click(sheet, R.id.rl_collect);
        driver.settle();
        assertFalse(VideoStore.isFavorite(me, made.vid));
        assertEquals("收藏", Screens.text(sheet, R.id.tv_collect));

        Screens.click(sheet, R.id.rl_copy_link);
        ClipboardManager clipboard = (ClipboardManager) same.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(made.video_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(sheet, R.id.iv_save_local);
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        assertEquals(4, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + made.vid + ".mp4").length());

        Screens.click(same.getWindow().getDecorView(), R.id.share);
        driver.settle();
        driver.controller().recreate(); // turned while the share sheet is open
        same = driver.settle();
        Screens.click(Screens.fragment(same, MusicShareDialogFragment.class).getView(), R.id.iv_delete);
        driver.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.video_sum);
        assertEquals(1, videos.getAdapter().getCount());
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) same.findViewById(R.id.recy)).getAdapter()).getData().isEmpty());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
