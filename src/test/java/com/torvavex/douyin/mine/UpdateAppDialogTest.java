package com.torvavex.douyin.mine;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.torvavex.douyin.AppDriver;
import com.torvavex.douyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppDialogTest {

    @Test
    public void updateButtonOpensTheDownloadInTheBrowser() {
        Store.reset();
        MineUi.logIn("13800000001");
        Store.setConfig("android_version", 2);
        Store.setConfig("android_url", "http://app.example/download/douyin.apk");
        FragmentActivity main = (FragmentActivity) new AppDriver().launch();

        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UPDATE");
        Intent browser = MineUi.started(update.getDialog().getWindow().getDecorView(), R.id.tv_update_update);

        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app.example/download/douyin.apk", browser.getDataString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UPDATE"));
    }
}
