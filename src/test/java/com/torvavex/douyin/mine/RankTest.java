package com.torvavex.douyin.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooHomePageActivity;
import com.torvavex.douyin.ui.CuckooRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import server.MineStore;
import server.Store;
import server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void topThreeGiversHeadTheRankAndTheirAvatarsOpenTheirPages() {
        Store.reset();
        User me = MineUi.logIn("13800000001");
        User[] givers = new User[4];
        int[] coins = {100, 300, 50, 10};
        for (int i = 0; i < givers.length; i++) {
            givers[i] = Store.addUser("1390000000" + i, "secret");
            givers[i].nickname = "Giver" + i;
            MineStore.contribute(givers[i], me, coins[i]);
        }
        MineStore.contribute(givers[2], me, 60);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();
        Activity rank = driver.start(new Intent(main, CuckooRankActivity.class));
        View root = rank.getWindow().getDecorView();

        assertEquals(Arrays.asList("Giver1", "Giver2", "Giver0"), Arrays.asList(MineUi.texts(root, R.id.rank_first_nickname_tv).get(0),
                MineUi.texts(root, R.id.rank_second_nickname_tv).get(0), MineUi.texts(root, R.id.rank_third_nickname_tv).get(0)));
        assertEquals(Collections.singletonList("300金票"), MineUi.texts(root, R.id.rank_first_coin_tv));
        assertEquals(Collections.singletonList("110金票"), MineUi.texts(root, R.id.rank_second_coin_tv));
        assertEquals(Collections.singletonList("Giver3"), MineUi.texts(root, R.id.item_rank_list_nickname_tv));

        MineUi.tap(driver, rank, R.id.rank_first_head_icon_civ);
        assertEquals(CuckooHomePageActivity.class, driver.current().getClass());
        assertEquals(givers[1].uid, CuckooApplication.getTouserid());
        assertTrue(Store.requests().containsAll(Arrays.asList("userinfo/video", "userinfo/likevideo")));
        MineUi.started(root, R.id.item_rank_list_head_civ);
        assertEquals(givers[3].uid, CuckooApplication.getTouserid());
    }
}
