package com.torvavex.douyin.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.dialog.VideoShareDialogFragment;
import com.torvavex.douyin.ui.CuckooMyAttributeActivity;
import com.torvavex.douyin.ui.CuckooVideoPlayerActivity;
import com.torvavex.douyin.utils.IntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HomeStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
    }

    /**
     * The player shows and plays the video, likes and unlikes it (the count follows), adds a
     * comment that @s a followed user, then a plain one (the count follows); the share sheet of
     * one's own video, still there after the screen is turned, offers delete, which closes that player.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void playLikeAndCommentWithMention() {
        User me = Store.addUser("13800000001", "secret");
        User author = Store.addUser("13800000002", "secret");
        User friend = Store.addUser("13800000003", "secret");
        HomeStore.follow(me, friend);
        HomeStore.Video video = HomeStore.addVideo(author, "a video");
        VideoStore.addComment(author, video, "first!", "", "");
        Screens.logIn(me);
        AppDriver driver = new AppDriver();
        IntentUtils.toJumpVideoPlayActivity(driver.launch(), video.vid);
        Activity player = driver.settle();

        assertEquals(CuckooVideoPlayerActivity.class, player.getClass());
        assertEquals(author.nickname + ":a video", Screens.text(player.getWindow().getDecorView(), R.id.tv_music_title));
        assertEquals("关注", Screens.text(player.getWindow().getDecorView(), R.id.video_palyer_attribute_state_tv));
        BaseQuickAdapter<CommonBean, ?> comments = (BaseQuickAdapter<CommonBean, ?>) ((RecyclerView) player.findViewById(R.id.rv_content_list)).getAdapter();
        assertEquals("first!", comments.getData().get(0).getC_content());
        assertTrue(((VideoView) player.findViewById(R.id.video_view)).isPlaying());

        Screens.click(player.getWindow().getDecorView(), R.id.video_palyer_likes_iv);
        driver.settle();
        assertTrue(HomeStore.likes(me, video));
        assertEquals("1赞", Screens.text(player.getWindow().getDecorView(), R.id.tv_follow_name));
        Screens.click(player.getWindow().getDecorView(), R.id.video_palyer_likes_iv);
        driver.settle();
        assertFalse(HomeStore.likes(me, video));
        assertEquals("0赞", Screens.text(player.getWindow().getDecorView(), R.id.tv_follow_name));

        Screens.click(player.getWindow().getDecorView(), R.id.comment_at);
        Activity mention = driver.settle();
        assertEquals(CuckooMyAttributeActivity.class, mention.getClass());
        RecyclerView users = mention.findViewById(R.id.rv_content_list);
        Screens.row(users, 0).performClick();
        EditText input = player.findViewById(R.id.comment_input);
        assertEquals("@" + friend.nickname + " ", input.getText().toString());
        input.append("look");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        driver.settle();
        assertEquals(friend.uid, VideoStore.comments(video.vid).get(0).at_uid);
        assertEquals("@" + friend.nickname + " look", comments.getData().get(0).getC_content());
        input.setText("plain");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        driver.settle();
        assertEquals("", VideoStore.comments(video.vid).get(0).at_uid);
        assertEquals("3评论", Screens.text(player.getWindow().getDecorView(), R.id.tv_common_num));

        IntentUtils.toJumpVideoPlayActivity(player, HomeStore.addVideo(me, "mine").vid);
        Activity own = driver.settle();
        Screens.click(own.getWindow().getDecorView(), R.id.video_palyer_share_iv);
        driver.settle();
        driver.controller().recreate(); // turned while the share sheet is open
        own = driver.settle();
        View sheet = Screens.fragment(own, VideoShareDialogFragment.class).getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rl_delete).getVisibility());
        Screens.click(sheet, R.id.rl_delete);
        Screens.confirm();
        driver.settle();
        assertTrue(own.isFinishing());
        assertFalse(player.isFinishing());
    }
}
