package com.torvavex.douyin.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.view.ItemListDialogFragment;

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
public class FeedActionsTest {

    private User me;
    private User author;
    private HomeStore.Video video;
    private AppDriver driver;

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.reset();
        me = Store.addUser("13800000001", "secret");
        author = Store.addUser("13800000002", "secret");
        video = HomeStore.addVideo(author, "a video");
        driver = new AppDriver();
    }

    /** The heart likes and unlikes; a double tap only likes; the count follows the server. */
    @Test
    public void likeUnlikeAndDoubleTap() {
        View page = Screens.openFeed(driver, me);

        Screens.click(page, R.id.reco_dislike);
        driver.settle();
        assertEquals("1", Screens.text(page, R.id.reco_dislike_num));
        assertTrue(HomeStore.likes(me, video));
        Screens.click(page, R.id.reco_dislike);
        driver.settle();
        assertEquals("0", Screens.text(page, R.id.reco_dislike_num));
        assertFalse(HomeStore.likes(me, video));

        Screens.doubleTap(page.findViewById(R.id.rl_back));
        driver.settle();
        Screens.doubleTap(page.findViewById(R.id.rl_back));
        driver.settle();
        assertEquals("1", Screens.text(page, R.id.reco_dislike_num));
        assertEquals(1, video.follow_num);
    }

    /** Following the author hides the button; the comment sheet adds, likes and deletes comments, and comes back when the screen is turned. */
    @Test
    public void followAndComment() {
        VideoStore.addComment(author, video, "first!", "", "");
        View page = Screens.openFeed(driver, me);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_follow_author).getVisibility());
        Screens.click(page, R.id.ll_follow_author);
        driver.settle();
        assertTrue(HomeStore.follows(me, author.uid));
        assertEquals(View.GONE, page.findViewById(R.id.ll_follow_author).getVisibility());

        Screens.click(page, R.id.reco_talks);
        driver.settle();
        View sheet = Screens.fragment(driver.current(), ItemListDialogFragment.class).getView();
        RecyclerView list = sheet.findViewById(R.id.list);
        assertEquals("1条评论", Screens.text(sheet, R.id.tv_comment_num));
        Screens.click(Screens.row(list, 0), R.id.comment_like);
        driver.settle();
        assertEquals("1", Screens.text(Screens.row(list, 0), R.id.item_comment_num));

        ((EditText) sheet.findViewById(R.id.et_comment)).setText("nice");
        Screens.click(sheet, R.id.tv_send);
        driver.settle();
        assertEquals("2条评论", Screens.text(sheet, R.id.tv_comment_num));
        assertEquals("2", Screens.text(page, R.id.reco_talks_num));
        assertEquals("nice", Screens.text(Screens.row(list, 0), R.id.item_common_body));

        Screens.row(list, 0).findViewById(R.id.comment_layout).performLongClick();
        Screens.confirm();
        driver.settle();
        assertEquals("1条评论", Screens.text(sheet, R.id.tv_comment_num));
        assertEquals(1, video.comment_count);

        driver.controller().recreate(); // turned while the sheet is open
        sheet = Screens.fragment(driver.settle(), ItemListDialogFragment.class).getView();
        assertEquals("1条评论", Screens.text(sheet, R.id.tv_comment_num));
    }
}
