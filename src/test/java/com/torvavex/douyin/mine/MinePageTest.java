package com.torvavex.douyin.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.mine.view.MinePageFragment;
import com.torvavex.douyin.main.mine.view.ProfileActivity;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import server.HomeStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @Test
    public void tabsShowMyVideosWithViewsAndLikedVideosWithLikesAndButtonsLeadOn() {
        Store.reset();
        User me = MineUi.logIn("13800000001");
        me.province = "2";
        me.city = "21";
        User other = Store.addUser("13800000002", "secret");
        HomeStore.addVideo(me, "Mine").viewed = 7;
        HomeStore.Video liked = HomeStore.addVideo(other, "Theirs");
        HomeStore.like(me, liked);
        HomeStore.like(other, liked);
        AppDriver driver = new AppDriver();
        FragmentActivity main = (FragmentActivity) MineUi.mineTab(driver);

        MinePageFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MinePageFragment) mine = (MinePageFragment) f;
        List<Fragment> pages = mine.getChildFragmentManager().getFragments();
        assertEquals(Collections.singletonList("7"), MineUi.texts(pages.get(0).getView(), R.id.like_num));
        assertEquals(Collections.singletonList("2"), MineUi.texts(pages.get(1).getView(), R.id.like_num));
        assertTrue(Store.requests().containsAll(java.util.Arrays.asList("user/video", "user/likevideo")));

        View page = mine.getView();
        assertEquals("广东省-广州市", ((TextView) page.findViewById(R.id.user_address)).getText().toString());
        Intent fans = MineUi.started(page, R.id.ll_fans);
        assertEquals(CuckooFollowAndFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(me.uid, fans.getStringExtra("uid"));
        assertTrue(fans.getBooleanExtra("isFans", false));
        assertEquals(false, MineUi.started(page, R.id.ll_follow).getBooleanExtra("isFans", true));
        assertEquals(CuckooWalletActivity.class.getName(), MineUi.started(page, R.id.ll_wallet).getComponent().getClassName());
        assertEquals(CuckooSettingActivityNew.class.getName(), MineUi.started(page, R.id.rl_setting).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), MineUi.started(page, R.id.ll_edit).getComponent().getClassName());
        Intent game = MineUi.started(page, R.id.iv_game);
        assertEquals(CuckooWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://live-api.example/h5/palace", game.getStringExtra("url"));
        assertEquals("http://live-api.example/h5/invite", MineUi.started(page, R.id.rl_invite_friends).getStringExtra("url"));
    }
}
