package com.torvavex.douyin.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavex.douyin.fragment.UserFollowAndFansFragment;
import com.torvavex.douyin.ui.CuckooMyAttributeActivity;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import server.HomeStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowAndFansTest {

    @Test
    public void listsShowFollowsAndFansAndAFanIsFollowedBack() {
        Store.reset();
        User me = MineUi.logIn("13800000001");
        User fan = Store.addUser("13800000002", "secret");
        User idol = Store.addUser("13800000003", "secret");
        fan.nickname = "Fan";
        idol.nickname = "Idol";
        HomeStore.follow(fan, me);
        HomeStore.follow(me, idol);
        AppDriver driver = new AppDriver();
        Activity main = MineUi.mineTab(driver);
        MineUi.tap(driver, main, R.id.ll_fans);
        Activity lists = driver.current();
        assertEquals(CuckooFollowAndFansActivity.class, lists.getClass());
        assertEquals(Arrays.asList("关注 1", "粉丝 1"), MineUi.texts(lists.getWindow().getDecorView(), R.id.title));

        View follows = page((FragmentActivity) lists, UserFollowAndFansFragment.INDEX_FOLLOW);
        View fans = page((FragmentActivity) lists, UserFollowAndFansFragment.INDEX_FANS);
        assertEquals(Collections.singletonList("Idol"), MineUi.texts(follows, R.id.user_name));
        assertEquals(Collections.singletonList("取消关注"), MineUi.texts(follows, R.id.tv_follow));
        assertEquals(Collections.singletonList("Fan"), MineUi.texts(fans, R.id.user_name));
        assertEquals(Collections.singletonList("关注"), MineUi.texts(fans, R.id.tv_follow));

        fans.findViewById(R.id.tv_follow).performClick();
        driver.settle();
        assertTrue(HomeStore.follows(me, fan.uid));
        assertEquals(Collections.singletonList("取消关注"), MineUi.texts(fans, R.id.tv_follow));
        assertEquals("关注 2", MineUi.texts(lists.getWindow().getDecorView(), R.id.title).get(0));
    }

    /**
     * The picker checks whether its rows fill the list before any row is on screen (here its first
     * answer fails); it still loads the next page when scrolled to the end of a refreshed page.
     */
    @Test
    public void mentionPickerLoadsTheNextPageAfterAFullPageOfTen() {
        Store.reset();
        User me = MineUi.logIn("13800000001");
        for (int i = 0; i < 12; i++) HomeStore.follow(me, Store.addUser("139000000" + (10 + i), "secret"));
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        Store.setFailing("user/get_new_follow", true);
        CuckooMyAttributeActivity picker = (CuckooMyAttributeActivity) driver.start(new Intent(main, CuckooMyAttributeActivity.class));
        RecyclerView list = picker.findViewById(R.id.rv_content_list);
        BaseQuickAdapter rows = (BaseQuickAdapter) list.getAdapter();
        assertEquals(0, rows.getData().size());

        Store.setFailing("user/get_new_follow", false);
        picker.onRefresh();
        driver.settle();
        assertEquals(10, rows.getData().size());
        list.scrollToPosition(rows.getItemCount() - 1);
        driver.settle();
        assertEquals(12, rows.getData().size());
    }

    private static View page(FragmentActivity lists, int type) {
        for (Fragment page : lists.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt(UserFollowAndFansFragment.INDEX_VIDEO_TYPE) == type) return page.getView();
        }
        throw new AssertionError("no page " + type);
    }
}
