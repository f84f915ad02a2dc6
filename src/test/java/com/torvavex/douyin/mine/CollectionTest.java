package com.torvavex.douyin.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.GoodInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import server.HomeStore;
import server.ShopStore;
import server.Store;
import server.User;
import server.VideoStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void pagesShowMyFavouriteVideosAndGoods() {
        Store.reset();
        User me = MineUi.logIn("13800000001");
        User other = Store.addUser("13800000002", "secret");
        HomeStore.Video old = HomeStore.addVideo(other, "Old");
        HomeStore.Video liked = HomeStore.addVideo(other, "Liked");
        HomeStore.addVideo(other, "Not kept");
        HomeStore.like(other, liked);
        VideoStore.setFavorite(me, old.vid, true);
        VideoStore.setFavorite(me, liked.vid, true);
        ShopStore.Good tea = ShopStore.addGood(null, "Tea", 0, "standard", 1990, 5);
        ShopStore.addGood(null, "Coffee", 0, "standard", 990, 5);
        tea.favorites.add(me.uid);
        AppDriver driver = new AppDriver();
        Activity main = driver.launch();

        FragmentActivity collection = (FragmentActivity) driver.start(new Intent(main, CuckooMyCollectionActivity.class));
        View videos = collection.getSupportFragmentManager().getFragments().get(0).getView();
        View goods = collection.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(Arrays.asList("1", "0"), MineUi.texts(videos, R.id.like_num));
        assertEquals(Collections.singletonList("Tea"), MineUi.texts(goods, R.id.item_title));
        assertEquals(Collections.singletonList("¥19.90"), MineUi.texts(goods, R.id.product_price_tv));

        Intent good = MineUi.started(goods, R.id.item_title);
        assertEquals(GoodInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals(String.valueOf(tea.gid), good.getStringExtra("gid"));
    }
}
