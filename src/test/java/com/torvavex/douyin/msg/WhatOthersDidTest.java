package com.torvavex.douyin.msg;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooMsgFansActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.HomeStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The @me, comments, fans and praise lists, filled by what another user did. */
@RunWith(RobolectricTestRunner.class)
public class WhatOthersDidTest {

    private AppDriver driver;
    private User me;
    private User fan;

    @Before
    public void setUp() {
        Store.reset();
        driver = new AppDriver();
        me = Store.addUser("13800000001", "secret1");
        fan = Store.addUser("13800000002", "secret2");
        HomeStore.Video mine = HomeStore.addVideo(me, "My clip");
        VideoStore.addComment(fan, mine, "nice clip", "", "");
        HomeStore.Video theirs = HomeStore.addVideo(fan, "Fan clip");
        VideoStore.addComment(fan, theirs, "@" + me.nickname + " look", me.uid, me.nickname);
        VideoStore.likeComment(fan, VideoStore.addComment(me, theirs, "thanks", "", ""));
        HomeStore.like(fan, mine);
        HomeStore.follow(fan, me);
    }

    @Test
    public void commentsMentionsAndLikesListTheOtherUser() {
        Activity tab = Screens.messageTab(driver, me);

        Screens.click(tab.findViewById(R.id.iv_comment));
        driver.settle();
        List<String> comments = driver.visibleTexts();
        assertTrue(comments.contains("nice clip"));
        assertTrue(comments.contains(fan.nickname));
        assertFalse(comments.contains("@" + me.nickname + " look"));

        Screens.click(tab.findViewById(R.id.iv_at_me));
        driver.settle();
        List<String> mentions = driver.visibleTexts();
        assertTrue(mentions.contains("@" + me.nickname + " look"));
        assertFalse(mentions.contains("nice clip"));

        Screens.click(tab.findViewById(R.id.iv_praise));
        driver.settle();
        List<String> likes = driver.visibleTexts();
        assertTrue(likes.contains(fan.nickname));
        assertTrue(likes.contains("赞了你的作品") && likes.contains("赞了你的评论"));
    }

    @Test
    public void fanIsFollowedBackFromTheFansList() {
        Screens.click(Screens.messageTab(driver, me).findViewById(R.id.iv_fans));
        Activity fans = driver.settle();
        assertEquals(CuckooMsgFansActivity.class, fans.getClass());
        View row = Screens.row(fans, R.id.data_list_recyclerview, 0);
        assertEquals(fan.nickname, ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        TextView follow = row.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());

        Screens.click(follow);
        driver.settle();

        assertTrue(HomeStore.follows(me, fan.uid));
        row = Screens.row(fans, R.id.data_list_recyclerview, 0);
        assertEquals("取消关注", ((TextView) row.findViewById(R.id.tv_follow)).getText().toString());
    }
}
