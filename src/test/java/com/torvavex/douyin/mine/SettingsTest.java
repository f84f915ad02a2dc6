package com.torvavex.douyin.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.ui.CuckooSettingActivityNew;
import com.torvavex.douyin.ui.UserOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsOpenTheirPagesCacheIsClearedAndANewerVersionIsOffered() throws Exception {
        Store.reset();
        MineUi.logIn("13800000001");
        Store.setConfig("contact_us", "http://live-api.example/h5/contact");
        AppDriver driver = new AppDriver();
        Activity main = MineUi.mineTab(driver);
        File cached = new File(main.getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[4096]);
        MineUi.tap(driver, main, R.id.rl_setting);
        Activity settings = driver.current();
        assertEquals(CuckooSettingActivityNew.class, settings.getClass());
        assertEquals("V1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        View root = settings.getWindow().getDecorView();
        int[] rows = {R.id.ll_my_earn, R.id.ll_buy_host, R.id.rl_help_feed, R.id.rl_contact_us, R.id.rl_my_walet, R.id.rl_live_shop};
        String[] pages = {"waiting_earning", "host", "feedback", "contact", "coin", "car"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("http://live-api.example/h5/" + pages[i], MineUi.started(root, rows[i]).getStringExtra("url"));
        }
        Intent password = MineUi.started(root, R.id.rl_change_pass);
        assertEquals(FoundPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertTrue(password.getBooleanExtra("is_change_pass", false));
        assertEquals(UserOrderActivity.class.getName(), MineUi.started(root, R.id.rl_order).getComponent().getClassName());

        TextView cache = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0K", cache.getText().toString());
        MineUi.tap(driver, settings, R.id.rl_clear_clash);
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());

        MineUi.tap(driver, settings, R.id.rl_check_version);
        assertEquals("当前已是最新版本!", ShadowToast.getTextOfLatestToast());
        Store.setConfig("android_version", 2);
        MineUi.tap(driver, settings, R.id.rl_check_version);
        DialogFragment update = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("UPDATE");
        View close = update.getDialog().findViewById(R.id.tv_update_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        driver.settle();
        assertNull(((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("UPDATE"));
    }
}
